/*
 * Lists courses from a title and a JSON string left in static fields of CourseListHelper before
 * this screen opens. processLogic sets the page title, parses the JSON into a CourseTitleBean and
 * replaces the adapter items, and each RefreshCourseListEvent on the bus repeats this. onDestroy
 * unsubscribes and resets the helper, so the static data must be set again before the next launch.
 */
package com.nj.baijiayun.module_main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_main.event.RefreshCourseListEvent;
import com.nj.baijiayun.module_main.helper.CourseListHelper;
import com.nj.baijiayun.module_public.bean.CourseTitleBean;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

@Route(path = "/main/course_list")
public class CourseListActivity extends BaseAppActivity {
    private RecyclerView recyclerView;
    private BaseMultipleTypeRvAdapter adapter;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_course_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        adapter = Module_publicAdapterHelper.getMain_courseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        RxBus.getInstanceBus().registerRxBus(this, RefreshCourseListEvent.class, refreshCourseListEvent -> {
            // Null is passed because processLogic never reads the bundle; it reparses whatever
            // CourseListHelper holds now.
            processLogic(null);
        });
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        try {
            // The title is set before parsing, so it stays even when the JSON turns out to be
            // malformed.
            setPageTitle(CourseListHelper.name);
            CourseTitleBean courseTitleBean = new Gson().fromJson(CourseListHelper.listString, CourseTitleBean.class);
            if (courseTitleBean != null) {
                adapter.addAll(courseTitleBean.getList(), true);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(this);
        // Clears the shared static title and list after unsubscribing, so no later refresh event
        // can reparse stale data.
        CourseListHelper.reset();
    }
}
