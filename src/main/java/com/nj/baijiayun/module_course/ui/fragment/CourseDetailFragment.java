/*
 * A web-view fragment for course detail content that defers almost everything to its base class.
 * Its one addition is load, which stores new content and then triggers a reload.
 */
package com.nj.baijiayun.module_course.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.nj.baijiayun.module_public.temple.BaseAppWebViewFragment;

import java.util.Map;

public class CourseDetailFragment extends BaseAppWebViewFragment {

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void registerListener() {
        super.registerListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing the root view's background here, after the base setup has run, lets whatever
        // sits behind the fragment show through.
        getConvertView().setBackground(null);
    }

    public void load(String data){
        // Stores the content in the inherited data field first, so loadUrl runs with the new value
        // already in place.
        this.data=data;
        loadUrl();
    }
    @Override
    public Map<String, String> configParams(Map<String, String> map) {
        return super.configParams(map);
    }
    @Override
    public void loadUrl(){
        super.loadUrl();
    }
}
