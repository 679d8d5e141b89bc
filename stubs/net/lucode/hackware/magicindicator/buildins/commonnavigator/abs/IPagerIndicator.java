/*
 * Stand-in for MagicIndicator's IPagerIndicator: the mark under the titles, given the titles'
 * bounds and the pager's scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<Rect> dataList);
}
