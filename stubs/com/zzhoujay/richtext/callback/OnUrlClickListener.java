/*
 * Stand-in for RichText's link-click callback; true when the tap was handled.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
