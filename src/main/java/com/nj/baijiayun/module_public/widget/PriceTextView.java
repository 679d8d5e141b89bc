/*
 * Shows a course price in a text view. A price of zero becomes a green 免费 label. Any other price
 * is formatted and then gets a small currency icon, fetched from the app config's price icon URL.
 * Both icon paths load the bitmap asynchronously and swap the text for a SpannableString whose ¥
 * character is covered by a 10dp ImageSpan, so the plain text stays on screen until the image
 * arrives. addPriceLogo drops stale loads by comparing the current text with the price it was
 * started for, while the two-String overload writes its result whenever its load ends.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.imageloader.target.BitmapTarget;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AppConfigManager;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.module_public.helper.PublicFormatHelper;
import com.nj.baijiayun.module_public.helper.TextSpanHelper;

/**
 * 动态修改金额字号
 * 支持展示logo
 */
public class PriceTextView extends AppCompatTextView {
    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zero is decided on the parsed long value, so any string PriceHelper parses to 0 shows the
     * free label. Each branch sets text size and colour itself, so a later call with a different
     * price overrides the styling the other branch left behind.
     */
    public void setPrice(String oldPriceStr, int smallTextSize) {
        long price = PriceHelper.parsePriceStr(oldPriceStr);
        if (price == 0) {
            setText("免费");

            setTextSize(13);
            setTextColor(Color.parseColor("#FF46BB36"));
            // Removes any compound drawables so nothing sits next to the free label.
            setCompoundDrawables(null,null,null,null);

        } else {
            setTextSize(18);
            setTextColor(ContextCompat.getColor(getContext(), R.color.common_main_color));

            String commonPrice = PublicFormatHelper.getPrice(PriceHelper.getCommonPrice(oldPriceStr));
            // The plain formatted price is set first; addPriceLogo replaces it with the iconified
            // version only if this exact string is still shown when the bitmap loads.
            setText(new SpannableStringBuilder(commonPrice).toString());
            addPriceLogo(commonPrice);
        }
    }

    /**
     * Delegates with a small text size of 12.
     */
    public void setPrice(String oldPriceStr) {
        setPrice(oldPriceStr, 12);
    }



    //添加价钱图片前缀
    public void setPriceDefaultAttr(String oldPriceStr) {
        String price = PublicFormatHelper.getPrice(PriceHelper.getCommonPrice(oldPriceStr));
        setText(price);
        addPriceLogo(price);
    }

    /**
     * 添加价钱图片前缀
     *
     * @param text         金额字符串
     * @param textFormater 拆分支付金额为两部分（如支付￥50）：支付￥  和  50
     *                     此处会插入一张图片
     */
    public void setPrice(String text, String textFormater) {
        if (text == null)
            return;
        String imgUrl = AppConfigManager.getAppConfig().getPriceIco();
        // Every occurrence of textFormater gets a ¥ in front: text 支付50 with textFormater 50
        // becomes 支付¥50, and that ¥ is the character the icon span later covers.
        String finalStr = text.replace(textFormater, "¥" + textFormater);
        // The view's text is not touched until the load finishes, so whatever was shown before
        // stays visible meanwhile.
        ImageLoader.with(getContext()).asBitmap().load(imgUrl)
                .into(new BitmapTarget() {

                    private boolean isFail = false;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable1 = bitmap2Drawable(resource);
                        drawable1.setBounds(0, 0, DensityUtil.dip2px(10), DensityUtil.dip2px(10));
                        ImageSpan imageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE);
                        // TextSpanHelper attaches the image span at the ¥ match in finalStr.
                        SpannableString obj = TextSpanHelper.matcherSearchKeyWord(finalStr, "¥", imageSpan);
                        setText(obj);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (!isFail) {
                            isFail = true;
                        }
                        // On failure the ¥ stays in the text as a plain character.
                        setText(finalStr);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 添加"¥"前缀logo
     */
    private void addPriceLogo(String price) {
        try {
            // RoundedCorners rounds the bitmap's corners with a 10-pixel radius before it is drawn
            // at the 10dp bounds set below.
            Glide.with(getContext()).asBitmap().load(AppConfigManager.getAppConfig().getPriceIco()).transform(new RoundedCorners(10))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Ignores the result once the text no longer equals the price this
                            // load was started for, for example after setPrice ran again with
                            // another value, so a slow load cannot overwrite a newer price.
                            if (resource == null || !TextUtils.equals(price, getText()))
                                return;
                            try {
                                Drawable drawable1 = bitmap2Drawable(resource);
                                drawable1.setBounds(0, 0, DensityUtil.dip2px(10), DensityUtil.dip2px(10));
                                // Prepends ¥ and lays the image over index 0 to 1, so a price of
                                // 50 shows as icon plus 50 while getText returns ¥50.
                                SpannableString message = new SpannableString("¥" + price);
                                ImageSpan imageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE);
                                message.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                setText(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // On failure nothing changes and the plain price text remains.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the view's resources so the drawable is scaled for the screen density.
     */
    Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(getContext().getResources(), bitmap);
    }
}
