/*
 * Shows the record web page in a web-view fragment and reloads it whenever a successful payment is
 * broadcast. initView loads the address from configUrl once the base view is set up, and
 * registerListener adds an observer on the "pay_success" channel tied to this fragment's
 * lifecycle.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewFragment;

public class AppointCourseRecordFragment extends BaseAppWebViewFragment {


    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_h5;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        loadUrl();
    }


    @Override
    public void registerListener() {
        super.registerListener();
        LiveDataBus.get().with("pay_success", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // The Boolean may be null, so it is checked before unboxing; null or false leaves
                // the page as it is.
                if (isSuccess != null && isSuccess) {
                    loadUrl();
                }
            }
        });
    }

    @Override
    public String configUrl() {
        return ConstsH5Url.getRecord();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    public boolean needMultipleStatus() {
        return false;
    }
}
