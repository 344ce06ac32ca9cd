/*
 * A variant of TemplateView whose initView falls back to a second medium layout when the
 * gnt_template_type attribute is not set, then inflates the chosen layout into the view itself.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class TemplateView2 extends TemplateView {

    public TemplateView2(Context context) {
        super(context);
    }

    public TemplateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TemplateView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Reads the TemplateView styleable from the XML attributes, with no default style
        // attribute or resource.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TemplateView, 0, 0);

        try {
            templateType = styledAttributes.getResourceId(
                    R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view2);
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if reading the
            // resource id throws.
            styledAttributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as the view's own children.
        inflater.inflate(templateType, this);
    }
}
