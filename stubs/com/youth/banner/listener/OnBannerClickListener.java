/*
 * Stand-in for Banner 1.4's old click listener (the library is not served): the tapped page's
 * position counts from 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
