/*
 * Supplies fully transparent backgrounds for the side items of a title bar, and resolves drawables
 * through the stored context.
 */
package com.seldenix.cleaner.titlebar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Item backgrounds of the title bar: fully transparent.
 */
public class TitleBarTransparentStyle {

    private final Context mContext;

    public TitleBarTransparentStyle(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Creates a new drawable on every call, so the left and right items never share one drawable
     * instance or its state.
     */
    public Drawable getLeftBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable getRightBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
