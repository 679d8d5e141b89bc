package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.ForgetPwdContract;
import com.nj.baijiayun.module_public.mvp.presenter.ForgetPwdPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = PublicApiModule.class)
public abstract class ForgetPwdModule {


    @ActivityScoped
    @Binds
    abstract ForgetPwdContract.Presenter presenter(ForgetPwdPresenter presenter);
}
