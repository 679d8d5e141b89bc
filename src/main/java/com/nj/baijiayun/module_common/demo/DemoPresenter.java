/*
 * Joins the two qualified task strings into one id at construction and logs that id at error level
 * whenever test runs.
 */
package com.nj.baijiayun.module_common.demo;

import android.util.Log;

import com.nj.baijiayun.module_common.mvp.BaseView;

import javax.inject.Inject;

public class DemoPresenter extends DemoContract.Presenter {

    private String id;

    @Inject
    DemoPresenter(@Remote String taskId, @Local String taskId2) {
        // This is string concatenation, not addition: "112" and "99" give "11299".
        this.id = taskId+taskId2;
    }

    @Override
    public void test(){
        Log.e("DemoPresenter", id + "----");
    }

    @Override
    public void takeView(BaseView mView) {
        this.mView = mView;
    }
}
