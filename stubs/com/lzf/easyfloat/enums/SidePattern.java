/*
 * Stand-in for EasyFloat's side pattern (the library is not served): RESULT_SIDE moves a dragged
 * window to the nearer left or right edge when the drag ends.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_SIDE
}
