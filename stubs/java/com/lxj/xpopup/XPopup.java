// Stand-in for com.lxj.xpopup.XPopup (XPopup): the builder of the popups the code shows.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attach popup opens below. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** The app passes no icons. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new AttachListPopupView(context, atView, data, selectListener);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Returns the popup as it is, while the library first hands it the builder's settings.
            return popupView;
        }
    }
}
