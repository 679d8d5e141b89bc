/*
 * Stand-in for RichText's configuration: the HTML goes into the TextView through the framework's
 * Html; each image shows as a plain placeholder (images are not fetched) and a tap on it goes to
 * the image listener with all image addresses; a tap on a link goes to the link listener.
 */
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;
        private OnImageClickListener imageClickListener;
        private OnUrlClickListener urlClickListener;
        private boolean showBorder = true;

        RichTextConfigBuild(String source) {
            this.source = source == null ? "" : source;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            imageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            urlClickListener = listener;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        /**
         * Ties the text to an owner, so that RichText.recycle() lets it go.
         */
        public RichTextConfigBuild bind(Object tag) {
            RichText.bound.add(tag);
            return this;
        }

        public void into(TextView textView) {
            int size = (int) (textView.getTextSize() * 4);
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, url -> {
                // showBorder only picks the placeholder's shade here; RichText draws a border
                // around each image when it is on.
                Drawable placeholder = new ColorDrawable(showBorder ? Color.GRAY : Color.LTGRAY);
                placeholder.setBounds(0, 0, size, size);
                return placeholder;
            }, null));
            List<String> images = new ArrayList<>();
            for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
                int position = images.size();
                images.add(image.getSource());
                setClick(text, image, () -> {
                    if (imageClickListener != null) imageClickListener.imageClicked(images, position);
                });
            }
            for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                setClick(text, link, () -> {
                    // The flag the listener returns is ignored, and nothing else opens the link,
                    // whereas RichText opens the link itself when the listener returns false.
                    if (urlClickListener != null) urlClickListener.urlClicked(link.getURL());
                });
                text.removeSpan(link);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        private static void setClick(SpannableStringBuilder text, Object span, Runnable action) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.run();
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
