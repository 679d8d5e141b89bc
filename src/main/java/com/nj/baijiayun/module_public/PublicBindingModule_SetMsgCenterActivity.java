/*
 * Dagger module that creates an ActivityScoped subcomponent using MsgCenterModule to inject
 * MsgCenterActivity. Its builder is bound into the injector factory map, so injection can locate
 * it for that activity.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.MsgCenterModule;
import com.nj.baijiayun.module_public.ui.MsgCenterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent.class)
public abstract class PublicBindingModule_SetMsgCenterActivity {
    /**
     * Private, because the module is never instantiated.
     */
    private PublicBindingModule_SetMsgCenterActivity() {
    }

    /**
     * Registers the MsgCenterActivity builder as a factory entry in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(MsgCenterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MsgCenterActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = MsgCenterModule.class)
    public interface MsgCenterActivitySubcomponent extends AndroidInjector<MsgCenterActivity> {

        /**
         * Adds nothing to the inherited AndroidInjector.Builder.
         */
        abstract class Builder extends AndroidInjector.Builder<MsgCenterActivity> {

        }
    }
}
