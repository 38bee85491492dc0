/*
 * Hides the soft keyboard for the window that holds the given EditText; the activity only supplies
 * the InputMethodManager.
 */
package com.quarador.cloudcuisine.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

    /**
     * 强制隐藏软键盘
     */
    public static void forcedHide(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if it was shown explicitly. An EditText that is not
        // attached has no window token, and then nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
