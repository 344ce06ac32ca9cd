// Stand-in for com.lxj.xpopup.impl.AttachListPopupView (XPopup): a list of lines shown below the
// view it is attached to; a tap on a line tells the listener, if any, and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final View atView;
    private final String[] data;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, View atView, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.atView = atView;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            TextView line = new TextView(getContext());
            line.setText(data[i]);
            line.setPadding(padding, padding, padding, padding);
            final int position = i;
            line.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(line);
        }
        addView(list);
    }

    /**
     * Always opens below atView, starting at its left edge. The library opens the list above the
     * view when there is too little room below it.
     */
    @Override
    public BasePopupView show() {
        super.show();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = location[0];
            params.y = location[1] + atView.getHeight();
            window.setAttributes(params);
        }
        return this;
    }
}
