/*
 * A clickable text span that forwards taps to a listener, which may be null, and draws its text
 * blue.
 */
package com.seldenix.cleaner.fourth.splash

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickSpan(listener: View.OnClickListener?) : ClickableSpan() {
    private var mUnderLine = false
    private var mHighLightColor = Color.BLUE
    private var mClickListener: View.OnClickListener? = null

    init {
        mClickListener = listener
    }

    override fun onClick(widget: View) {
        mClickListener?.onClick(widget)
    }

    /**
     * Sets the paint directly, so the link is never underlined.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = mHighLightColor
        ds.isUnderlineText = mUnderLine
    }
}
