// Stand-in for the Android-PickerView library (not served here), written for this project: only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told which row of each column was chosen when the picker is confirmed (options3 is always 0 here). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
