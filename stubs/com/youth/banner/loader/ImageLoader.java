/*
 * Stand-in for Banner 1.4's image loader (the library is not served): draws one item of the
 * carousel into its page's image view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
