// Stand-in for com.lxj.xpopup.core.CenterPopupView (XPopup): a popup in the middle of the screen
// holding the layout that getImplLayoutId() names.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        // Inflates straight into this view, without the library's centering container.
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
    }
}
