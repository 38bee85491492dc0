package com.quarador.cloudcuisine.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.MyApplication;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers shared by the screens. Two throttles share a 1000 ms window but keep separate
 * static timestamps, one for clicks and one for payments. The other helpers read the status bar
 * height and app version, compare versions and check the foreground activity. They also build JSON
 * request bodies, gate screens behind login and verification, load images with Glide, colour label
 * text and keep a live character counter.
 */
public class Common {

    // 两次点击间隔不能少于1000ms
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static, so the timestamp is shared by every caller on every screen: a click accepted on one
     * screen blocks a click on another within the next second.
     */
    private static long lastClickTime;
    private static long lastPayTime;

    /**
     * @return true 可以点击
     */
    public static boolean isFastClick() {
        // The first call always passes, because the timestamp starts at 0. With clicks at 5000 ms
        // and 5600 ms, the second is refused and leaves the timestamp at 5000, so a click at 6100
        // passes.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    /**
     * 支付防重复，单独计时
     */
    public static boolean isFastPay() {
        // Uses its own timestamp, so an ordinary click just before does not block a payment.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPayTime < MIN_DELAY_TIME) {
            return false;
        }
        lastPayTime = currentTime;
        return true;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the resource is absent, and the height then falls back to
        // 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static String getVersion() {
        Context context = MyApplication.getContext();
        try {
            // A missing package entry yields an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return -1 version1小于version2，0 相等，1 大于
     */
    public static int compareVersion(String version1, String version2) {
        // Every dot-separated part has to be a decimal integer. Anything else, including an empty
        // string, makes parseInt throw NumberFormatException.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        // A missing part counts as 0, so "1.2" equals "1.2.0". Parts compare numerically, so
        // "1.10" against "1.9" returns 1 because 10 > 9.
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 判断某个Activity是否在前台
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, and only its top activity's class name is
        // compared, so className must be fully qualified.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        return list != null && !list.isEmpty() && list.get(0).topActivity != null
                && className.equals(list.get(0).topActivity.getClassName());
    }

    public static RequestBody getRequestBody(String json) {
        // Sends the given string as the body with a JSON, UTF-8 content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static String listToString(List<String> list) {
        // Joins with commas and no spaces, e.g. ["a","b"] gives "a,b".
        return TextUtils.join(",", list);
    }

    /**
     * 需要登录且认证通过才能进入的页面
     */
    public static boolean Jump(Activity activity) {
        // Login is checked first, then verification. If not logged in, the login screen opens and
        // the method returns false.
        if (!(boolean) SPUtils.get("is_login", false)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        // "0" shows a pending-verification toast. "2", or "-1" for a missing key, opens the
        // verification screen. Any other stored value lets the caller proceed.
        String auth = (String) SPUtils.get("is_auth", "-1");
        if (auth.equals("0")) {
            ToastUtils.showShort("认证中，如有问题请联系客服");
            return false;
        }
        if (auth.equals("2") || auth.equals("-1")) {
            activity.startActivity(new Intent(activity, AuthenticationActivity.class));
            return false;
        }
        return true;
    }

    public static void glide(ImageView imageView, String url) {
        // The same logo image serves as placeholder while loading and as fallback on error.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_login_logo).error(R.mipmap.icon_login_logo))
                .into(imageView);
    }

    public static void glide5(ImageView imageView, String url) {
        // Delegates unchanged to glide.
        glide(imageView, url);
    }

    /**
     * 标签灰色，内容深色
     */
    public static CharSequence getShopDes(Context context, String content, String label) {
        // label has to be a prefix of content and no longer than it, or setSpan throws. For
        // example, label "Price: " in "Price: 12" greys the first 7 characters and darkens the
        // rest.
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color999999)),
                0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color333333)),
                label.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 限制输入长度并显示已输入字数
     */
    public static void setRecordsLength(EditText editText, final TextView tvNum, final String max) {
        // max has to parse as an int. setFilters replaces any filters already on the field, and
        // the counter starts from the current text, e.g. 15 characters with max "200" shows
        // "15/200".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(max))});
        tvNum.setText(editText.getText().length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every change, including deletions.
                tvNum.setText(s.length() + "/" + max);
            }
        });
    }
}
