/*
 * Wraps text in a SpannableString with a first-line indent of start pixels over the whole text;
 * null or empty text gives a single space instead.
 */
package com.nj.baijiayun.basic.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;

public class TextViewUtils {
    public static SpannableString getSpannableString(String text, int start) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            // 首行缩进 start，其余行不缩进
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(start, 0);
            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        // Returns a single space rather than an empty string, so callers always receive non-empty
        // text.
        return new SpannableString(" ");
    }
}
