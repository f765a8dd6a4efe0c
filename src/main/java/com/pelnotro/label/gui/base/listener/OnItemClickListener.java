/*
 * Single-method callback that receives one item of type T.
 */
package com.pelnotro.label.gui.base.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
