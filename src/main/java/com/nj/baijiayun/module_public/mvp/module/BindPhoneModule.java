/*
 * Binds BindPhonePresenter as BindPhoneContract.Presenter, once per activity scope, so every
 * injection in that scope shares one instance. It also pulls in PublicApiModule's bindings.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.BindPhoneContract;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class BindPhoneModule {
    @ActivityScoped
    @Binds
    abstract BindPhoneContract.Presenter presenter(BindPhonePresenter presenter);
}
