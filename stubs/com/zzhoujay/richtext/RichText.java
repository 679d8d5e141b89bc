/*
 * Stand-in for RichText (com.zzhoujay, not served): from(html) starts a configuration whose into()
 * renders the HTML into a TextView. recycle() forgets the texts bound to their owners since the
 * last recycle, and initCacheDir keeps the directory for fetched images.
 */
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichText {
    static final List<Object> bound = new ArrayList<>();
    static File cacheDir;

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static void recycle() {
        bound.clear();
    }
}
