/*
 * Raw SEI byte array with a toString that prints each byte as a signed decimal.
 */
package com.example.module_live.bean;

public class SeiData {
    public byte[] sei;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SeiData{");
        sb.append("sei=");
        if (sei == null) sb.append("null");
        else {
            sb.append('[');
            // A separator goes before every element except the first, so bytes 1 and -2 print as
            // [1, -2]; a null array prints as null.
            for (int i = 0; i < sei.length; ++i)
                sb.append(i == 0 ? "" : ", ").append(sei[i]);
            sb.append(']');
        }
        sb.append('}');
        return sb.toString();
    }
}
