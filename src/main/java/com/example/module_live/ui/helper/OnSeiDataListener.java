/*
 * Callback interface that receives SEI data as a string through one method.
 */
package com.example.module_live.ui.helper;

public interface OnSeiDataListener {
    void onSeiData(String s);
}
