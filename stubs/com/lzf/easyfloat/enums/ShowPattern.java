/*
 * Stand-in for EasyFloat's show pattern (the library is not served): ALL_TIME keeps the window over
 * every screen of the app, except the filtered ones.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
