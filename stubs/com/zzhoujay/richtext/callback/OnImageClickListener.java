/*
 * Stand-in for RichText's image-click callback: every image address of the text and the tapped
 * one's position.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
