/*
 * Keeps the transparent title-bar style but gives both side items the theme's touch-feedback
 * background.
 */
package com.seldenix.cleaner.titlebar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class TitleBarRippleStyle extends TitleBarTransparentStyle {

    public TitleBarRippleStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getLeftBackground() {
        TypedValue typedValue = new TypedValue();
        // When the theme defines the attribute, its resource id (with references followed) becomes
        // the drawable. A theme without it falls back to the transparent style's background.
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
            return getDrawable(typedValue.resourceId);
        }
        return super.getLeftBackground();
    }

    @Override
    public Drawable getRightBackground() {
        return getLeftBackground();
    }
}
