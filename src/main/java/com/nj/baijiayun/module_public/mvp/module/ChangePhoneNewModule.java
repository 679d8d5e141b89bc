/*
 * Binds ChangePhoneNewPresenter to ChangePhoneNewContract.Presenter with activity scope, so
 * injections within one activity share an instance. It includes PublicApiModule's bindings.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneNewContract;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneNewPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class ChangePhoneNewModule {

    @ActivityScoped
    @Binds
    abstract ChangePhoneNewContract.Presenter presenter(ChangePhoneNewPresenter presenter);
}
