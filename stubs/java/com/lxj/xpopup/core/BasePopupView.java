// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup): a popup is this view shown in a Dialog.
// Its content is built and onCreate() runs the first time it is shown.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    protected Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Puts the popup's content into this view. */
    protected abstract void initPopupContent();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            initPopupContent();
            onCreate();
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    /**
     * Closes the Dialog at once, while the library plays its exit animation first.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
