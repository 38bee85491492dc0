/*
 * Collects activities in a single process-wide Stack; addActivity pushes onto it.
 */
package com.quarador.cloudcuisine.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class AppManager {

    /**
     * Stack is synchronized, so adds from different threads do not corrupt it.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
