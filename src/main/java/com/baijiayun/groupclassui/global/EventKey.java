/*
 * Keys of the room router's subjects and stored values that the toolbar windows publish on.
 */
package com.baijiayun.groupclassui.global;

public enum EventKey {
    DrawColorChange, IsChangedPaintColor, DrawTextSizeChange, GraphDrawEnable, CustomGraphWidthChange
}
