/*
 * Builds the login agreement text with its first 《…》 title shown in the app's main color.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_public.R;

public class LoginHelper {

    /**
     * 获得事项后的高亮协议
     *
     * @param context context
     */
    public static CharSequence getProtocalString(Context context) {
        String protocalString = context.getString(R.string.public_login_protocol);

        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_main_color));
        SpannableString spannableString;

        int start_index = protocalString.indexOf("《");
        int end_index = protocalString.indexOf("》");

        spannableString = new SpannableString(protocalString);
        // end_index + 1 includes the closing mark, so 同意《用户协议》 spans 2 to 8. The resource must
        // contain 《 before 》, or the range is invalid.
        spannableString.setSpan(fcs, start_index, end_index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }
}
