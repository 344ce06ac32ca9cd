package com.seldenix.cleaner.titlebar;

import android.view.View;

/**
 * Callbacks for the three tappable parts of the title bar; each receives the title bar view
 * itself.
 */
public interface OnTitleBarListener {

    /**
     * 左项被点击
     *
     * @param titleBar               标题栏
     */
    void onLeftClick(View titleBar);

    /**
     * 标题被点击
     *
     * @param titleBar               标题栏
     */
    void onTitleClick(View titleBar);

    /**
     * 右项被点击
     *
     * @param titleBar               标题栏
     */
    void onRightClick(View titleBar);
}
