/*
 * Dagger module that registers LiveDetailActivity as an activity-scoped entry in the live
 * feature's injection graph.
 */
package com.example.module_live;

import com.example.module_live.ui.livedetail.LiveDetailActivity;
import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Module;

@Module
public abstract class LiveBindingModule {

    @ActivityScoped
    abstract LiveDetailActivity liveDetailActivity();
}
