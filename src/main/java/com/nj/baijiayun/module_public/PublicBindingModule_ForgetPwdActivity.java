/*
 * Dagger module that declares an ActivityScoped subcomponent using ForgetPwdModule to inject
 * ForgetPwdActivity. It adds the subcomponent builder to the multibound map of injector factories
 * so that activity can be injected.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.ForgetPwdModule;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.class)
public abstract class PublicBindingModule_ForgetPwdActivity {
    /**
     * Private because the module holds only declarations and is never instantiated.
     */
    private PublicBindingModule_ForgetPwdActivity() {
    }

    /**
     * Registers the subcomponent builder as the injector factory in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(ForgetPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ForgetPwdActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = ForgetPwdModule.class)
    public interface ForgetPwdActivitySubcomponent extends AndroidInjector<ForgetPwdActivity> {

        /**
         * Needs no members of its own beyond the inherited builder contract.
         */
        abstract class Builder extends AndroidInjector.Builder<ForgetPwdActivity> {

        }
    }

}
