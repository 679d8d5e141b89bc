/*
 * A Glide target that receives the loaded image as a Bitmap; callers implement onResourceReady
 * and onLoadCleared.
 */
package com.nj.baijiayun.imageloader.target;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;

public abstract class BitmapTarget extends CustomTarget<Bitmap> {
}
