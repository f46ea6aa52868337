/*
 * Callback interface that receives one int position when a selection is made.
 */
package com.dorleza.azhelps.ui.adapter;

public interface OnPositionSelectedListener {
    void onSelected(int position);
}
