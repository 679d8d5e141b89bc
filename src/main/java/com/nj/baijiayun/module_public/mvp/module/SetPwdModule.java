/*
 * Binds SetPwdPresenter to SetPwdContract.Presenter with activity scope, so injections in one
 * activity share an instance. It includes PublicApiModule's bindings.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.SetPwdContract;
import com.nj.baijiayun.module_public.mvp.presenter.SetPwdPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class SetPwdModule {

    @ActivityScoped
    @Binds
    abstract SetPwdContract.Presenter presenter(SetPwdPresenter presenter);
}
