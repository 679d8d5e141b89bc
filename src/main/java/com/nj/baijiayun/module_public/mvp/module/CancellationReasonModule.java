/*
 * Binds CancellationReasonPresenter as the contract's Presenter with activity scope, so one
 * instance serves the whole screen. PublicApiModule's bindings are included alongside it.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.CancellationReasonContract;
import com.nj.baijiayun.module_public.mvp.presenter.CancellationReasonPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class CancellationReasonModule {


    @ActivityScoped
    @Binds
    abstract CancellationReasonContract.Presenter presenter(CancellationReasonPresenter presenter);
}
