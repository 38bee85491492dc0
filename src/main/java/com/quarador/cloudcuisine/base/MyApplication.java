/*
 * Application entry that runs once per process. onCreate publishes itself through the static
 * mContext and instance, so code without a Context, such as ApiCallBack, can reach it. It then
 * applies the reflection tweak in closeAndroidPDialog and starts Bugly crash reporting.
 */
package com.quarador.cloudcuisine.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.tencent.bugly.crashreport.CrashReport;
import com.quarador.cloudcuisine.util.Common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends MultiDexApplication {


    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }
    private static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext and getInstance return null if called before onCreate
        // runs.
        mContext = this;
        instance = this;

        InitData();
        initUmeng();

        closeAndroidPDialog();


        // Tags crash reports with the channel, the trimmed version from Common.getVersion and the
        // package name before starting Bugly.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("ycpc");


        strategy.setAppVersion(Common.getVersion().trim());
        strategy.setAppPackageName("com.quarador.cloudcuisine");// 设置APP包名
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);// 如需关闭日志！







    }


    public static MyApplication getInstance() {
        return instance;
    }


    /**
     * Sets ActivityThread's mHiddenApiWarningShown flag to true through reflection, marking the
     * hidden-API warning as already shown. Each step sits in its own try, so a missing class or
     * field only prints a stack trace and startup continues.
     */
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUmeng(){


    }

    private void InitData(){


    }


}
