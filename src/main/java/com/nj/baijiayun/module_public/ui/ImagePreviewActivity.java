/*
 * Shows one picture (extra "path": an address or a file) full screen through ImageLoader; a tap
 * closes it.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;

@Route(path = "/public/image_preview")
public class ImagePreviewActivity extends BaseAppActivity {

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_image_preview;
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar is hidden so the picture has the whole screen.
        hideToolBar();
        ImageView imageView = findViewById(R.id.iv_image);
        // The "path" extra goes to ImageLoader unchanged; a missing extra passes null.
        ImageLoader.with(this).load(getIntent().getStringExtra("path")).into(imageView);
        // A tap anywhere on the picture closes the screen.
        imageView.setOnClickListener(v -> finish());
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
