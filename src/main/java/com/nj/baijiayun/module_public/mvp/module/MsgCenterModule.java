/*
 * Binds MsgCenterPresenter as MsgCenterContract.Presenter with activity scope, so injections in
 * one activity share an instance. It includes PublicApiModule's bindings.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.MsgCenterContract;
import com.nj.baijiayun.module_public.mvp.presenter.MsgCenterPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class MsgCenterModule {

    @ActivityScoped
    @Binds
    abstract MsgCenterContract.Presenter presenter(MsgCenterPresenter presenter);

}
