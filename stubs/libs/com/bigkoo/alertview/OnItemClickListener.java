/*
 * Stand-in for Android-AlertView's click listener (com.bigkoo:alertview, not served here).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
