/*
 * Shows a modal dialog with a title, an HTML body and two text buttons whose click handlers the
 * caller supplies. The constructor inflates the layout and looks up all four views, so every
 * setter works any time after construction. setContent parses the body with Html.fromHtml and then
 * swaps its web links for CustomUrlSpan.
 */
package com.nj.baijiayun.module_main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_main.R;

public class XieYiDialog extends Dialog {
    private TextView tv_title, tv_content, tv_no, tv_yes;

    public XieYiDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.main_xie_yi_dialog);
        // Touch-outside and back-key cancelling are both off, and this class never calls dismiss,
        // so the caller's yes/no listeners must close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_no = findViewById(R.id.tv_no);
        tv_yes = findViewById(R.id.tv_yes);
    }

    /**
     * This is an overload taking String, not an override. It writes into tv_title, while a
     * CharSequence or a resource id still goes to Dialog's own window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }


    public void setContent(String content) {
        tv_content.setText(Html.fromHtml(content));
        CharSequence text = tv_content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Replace web links with CustomUrlSpan so clicks are handled in-app
            for (URLSpan url : urls) {
                String link = url.getURL();
                if (link.indexOf("http://") == 0 || link.indexOf("https://") == 0) {
                    CustomUrlSpan cus = new CustomUrlSpan(getContext(), link);
                    style.setSpan(cus, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    style.removeSpan(url);
                }
            }
            tv_content.setText(style);
        }
    }

    public void setNoString(String value) {
        tv_no.setText(Html.fromHtml(value));
    }

    public void setYesString(String value) {
        tv_yes.setText(value);
    }

    public void setNoClickListener(View.OnClickListener listener) {
        tv_no.setOnClickListener(listener);
    }

    public void setYesClickListener(View.OnClickListener listener) {
        tv_yes.setOnClickListener(listener);
    }
}
