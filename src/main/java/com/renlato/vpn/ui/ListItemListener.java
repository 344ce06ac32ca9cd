/*
 * A generic click callback that a list can pass its rows' taps to.
 */
package com.renlato.vpn.ui;

import android.view.View;

/**
 * A tap on a list row, with the row's item and its position.
 */
public interface ListItemListener<T> {
    void onItemClick(View view, T item, int position);
}
