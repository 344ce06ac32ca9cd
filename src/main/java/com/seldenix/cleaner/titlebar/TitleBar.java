/*
 * Builds a three-item title bar in code: a back icon pinned to the start, a single-line title
 * centred over the whole width, and an icon pinned to the end that stays empty until setRightIcon
 * is called. All three items share one click handler, which tells them apart by identity and
 * passes the bar itself on to the listener. The title is read from the layout attribute once, at
 * construction, and can be replaced later with setTitle.
 */
package com.seldenix.cleaner.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.titlebar.style.TitleBarRippleStyle;

/**
 * A bar with a back item on the left, a title in the middle and an item on the right. The title
 * can be set from the layout with app:title. Each tap goes to the OnTitleBarListener with the
 * bar itself.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final ImageView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarRippleStyle style = new TitleBarRippleStyle(context);
        // 12 dp turned into pixels for the current screen density, for example 24 px at density 2;
        // the float result is truncated to int.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        mLeftView = new ImageView(context);
        mLeftView.setImageResource(R.mipmap.back);
        mLeftView.setPadding(padding, padding, padding, padding);
        mLeftView.setBackground(style.getLeftBackground());
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        // Added after the left item, so a long centred title draws over it; FrameLayout does not
        // narrow the title to leave room for the side items.
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine();
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        mRightView = new ImageView(context);
        mRightView.setPadding(padding, padding, padding, padding);
        mRightView.setBackground(style.getRightBackground());
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Asks only for the title attribute, so it sits at index 0. Without that attribute getText
        // gives null and the title stays empty. The array must be recycled once it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        mTitleView.setText(array.getText(0));
        array.recycle();

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set, or after it is set to null, are dropped.
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(this);
        } else if (v == mTitleView) {
            mListener.onTitleClick(this);
        } else if (v == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public OnTitleBarListener getOnTitleBarListener() {
        return mListener;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setRightIcon(Drawable drawable) {
        mRightView.setImageDrawable(drawable);
    }

    public View getRightView() {
        return mRightView;
    }
}
