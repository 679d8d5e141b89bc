/*
 * Writes a solid red 40x40 PNG to the cache directory and loads it through ImageLoader's
 * circle-cropping bitmap chain into a BitmapTarget that collects each result. It polls until the
 * result arrives. The centre pixel must stay red and a corner must turn fully transparent.
 */
package com.nj.baijiayun.imageloader.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.request.transition.Transition;
import com.nj.baijiayun.imageloader.target.BitmapTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * NATIVE graphics mode gives bitmaps real pixel data, which the getPixel checks need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void circleBitmapLeavesTheCornersClear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels are exactly Color.RED.
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Bitmap> loaded = new ArrayList<>();
        ImageLoader.with(app).asBitmap().load(file).asCircle().into(new BitmapTarget() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                loaded.add(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // The load runs off the test thread, so the loop sleeps 20 ms and then idles the main
        // looper. It stops once a bitmap arrives or after 250 rounds, about 5 s.
        for (int i = 0; i < 250 && loaded.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one delivery is expected; a second callback would also fail this check.
        assertEquals(1, loaded.size());
        Bitmap circle = loaded.get(0);
        assertEquals(Color.RED, circle.getPixel(20, 20));
        // The corner (0,0) lies outside the circle, so its alpha must be 0, while (20,20) at the
        // centre keeps the source colour.
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
    }
}
