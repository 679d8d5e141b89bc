/*
 * Image span that can center its drawable on the text's font box (ALIGN_FONTCENTER) as well as on
 * the line bottom or baseline. getSize reshapes the line's font metrics around the drawable's
 * height, and draw translates the canvas to place it.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomImageSpan extends ImageSpan {

    public static int ALIGN_FONTCENTER = 2;

    public CustomImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CustomImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CustomImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // By default the drawable's bottom sits on the line bottom; ALIGN_BASELINE lifts it by the
        // font descent.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
            //FontCenter的操作
            transY = (y + y + fm.ascent + fm.descent) / 2 - b.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line metrics span the drawable's height, shifted up by a quarter of the font
            // height: fontHeight 48 and drHeight 60 give ascent -42 and descent 18.
            int centerY = drHeight / 2 - fontHeight / 4;

            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.top = fm.ascent;
            fm.bottom = centerY;
            fm.descent = centerY;

        }

        return rect.right;
    }
}
