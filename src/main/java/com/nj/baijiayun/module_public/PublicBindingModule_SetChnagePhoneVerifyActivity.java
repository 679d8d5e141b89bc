/*
 * Dagger module declaring the ActivityScoped subcomponent that injects ChangePhoneVerifyActivity,
 * built from ChangePhoneVerifyModule. The subcomponent builder is entered into the injector
 * factory map so that activity's injection can be found.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.ChangePhoneVerifyModule;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetChnagePhoneVerifyActivity.ChangePhoneVerifyActivitySubcomponent.class)
public abstract class PublicBindingModule_SetChnagePhoneVerifyActivity {
    /**
     * Private so nobody constructs this declaration-only class.
     */
    private PublicBindingModule_SetChnagePhoneVerifyActivity() {
    }

    /**
     * Uses the subcomponent builder as the injector factory stored in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChangePhoneVerifyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangePhoneVerifyActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = ChangePhoneVerifyModule.class)
    public interface ChangePhoneVerifyActivitySubcomponent extends AndroidInjector<ChangePhoneVerifyActivity> {

        /**
         * Kept empty, since no extra builder setters are needed.
         */
        abstract class Builder extends AndroidInjector.Builder<ChangePhoneVerifyActivity> {

        }
    }

}
