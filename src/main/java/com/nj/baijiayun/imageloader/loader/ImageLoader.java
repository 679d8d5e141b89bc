/*
 * Loads images with Glide through a chain: with(context), load(source), then in any order
 * asCircle, rectRoundCorner(dp), scale(scaleType) and asBitmap, and finally into an ImageView or a
 * BitmapTarget. scale takes the number of the android:scaleType attribute (3 is fitCenter) and is
 * set on the ImageView, so that Glide fits the image the same way.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.nj.baijiayun.imageloader.target.BitmapTarget;

public class ImageLoader {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Object source;
        private boolean circle;
        private int roundCornerDp;
        private int scale = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(Object source) {
            this.source = source;
            return this;
        }

        public Builder asCircle() {
            circle = true;
            return this;
        }

        public Builder rectRoundCorner(int dp) {
            roundCornerDp = dp;
            return this;
        }

        public Builder scale(int scaleType) {
            scale = scaleType;
            return this;
        }

        /**
         * into(BitmapTarget) always decodes to a Bitmap; this call only marks the chain as such.
         */
        public Builder asBitmap() {
            return this;
        }

        public void into(ImageView imageView) {
            if (scale >= 0) {
                imageView.setScaleType(ImageView.ScaleType.values()[scale]);
            }
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(source);
            if (circle) {
                request = request.transform(new CircleCrop());
            } else if (roundCornerDp > 0) {
                request = request.transform(new CenterCrop(), new RoundedCorners(px(roundCornerDp)));
            }
            request.into(imageView);
        }

        public void into(BitmapTarget target) {
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(source);
            if (circle) {
                request = request.transform(new CircleCrop());
            } else if (roundCornerDp > 0) {
                request = request.transform(new RoundedCorners(px(roundCornerDp)));
            }
            request.into(target);
        }

        private int px(int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
