/*
 * Stand-in for EasyFloat's side pattern (com.lzf.easyfloat, not served): where a dragged window
 * settles.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_SIDE
}
