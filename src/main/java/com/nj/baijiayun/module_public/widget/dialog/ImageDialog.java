/*
 * Shows one image in a dialog with a close icon. The caller supplies the image URL and both click
 * actions.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.R;

public class ImageDialog extends Dialog {
    private ImageView iv_close;
    private ImageView iv_image;


    public ImageDialog(Context context) {
        super(context);
        // A transparent window background leaves only the layout's own shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_image_dialog);
        iv_close = findViewById(R.id.iv_close);
        iv_image = findViewById(R.id.iv_image);

    }

    /**
     * Hands the URL to ImageLoader for the image view, with scale(3) passed as given.
     */
    public void setImage(String imageUrl) {
        ImageLoader.with(getContext()).load(imageUrl).scale(3).into(iv_image);
    }

    public void setImageClick(View.OnClickListener onClickListener) {
        iv_image.setOnClickListener(onClickListener);
    }

    /**
     * No close handler is set by default, so the close icon does nothing until this is called.
     */
    public void setCloseClick(View.OnClickListener onClickListener) {
        iv_close.setOnClickListener(onClickListener);
    }
}
