/*
 * Puts images into text: a drawable at the head of a text view's text (the VIP and coupon marks
 * before a course title), and an image in place of a keyword (the price icon in place of "¥").
 */
package com.nj.baijiayun.module_public.helper;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.utils.DensityUtil;

public class TextSpanHelper {

    /**
     * @param sizeDp width and height of the image
     * @param holder text the image stands on, put before the view's text
     */
    public static void insertImgAtHead(TextView textView, int res, int sizeDp, String holder) {
        insertImgAtHead(textView, res, sizeDp, sizeDp, holder);
    }

    public static void insertImgAtHead(TextView textView, int res, int widthDp, int heightDp, String holder) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), res);
        drawable.setBounds(0, 0, DensityUtil.dip2px(widthDp), DensityUtil.dip2px(heightDp));
        SpannableString text = new SpannableString(holder + textView.getText());
        text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, holder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * The image takes the place of the first occurrence of the keyword.
     */
    public static SpannableString matcherSearchKeyWord(String text, String keyWord, ImageSpan imageSpan) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(keyWord);
        if (start >= 0) {
            spannableString.setSpan(imageSpan, start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
