/*
 * The bindings of the sign-in screen: its presenter for the activity, the code and password
 * presenters for its two fragments, whose injectors it includes, and the API.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByCodePresenter;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByPwdPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter;

import dagger.Binds;
import dagger.Module;

@Module(includes = {PublicApiModule.class, LoginModule_LoginByCodeFragment.class, LoginModule_LoginByPwdFragment.class})
public abstract class LoginModule {

    @ActivityScoped
    @Binds
    abstract LoginContract.Presenter loginPresenter(LoginPresenter presenter);

    @FragmentScoped
    @Binds
    abstract LoginContract.BaseLoginByCodePresenter loginByCodePresenter(LoginByCodePresenter presenter);

    @FragmentScoped
    @Binds
    abstract LoginContract.BaseLoginByPwdPresenter loginByPwdPresenter(LoginByPwdPresenter presenter);
}
