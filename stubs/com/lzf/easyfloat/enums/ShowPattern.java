/*
 * Stand-in for EasyFloat's show pattern (com.lzf.easyfloat, not served): when a window shows.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
