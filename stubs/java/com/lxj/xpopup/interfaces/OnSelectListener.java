// Stand-in for com.lxj.xpopup.interfaces.OnSelectListener (XPopup): told which line of a list
// popup was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
