/*
 * Dagger module defining the ActivityScoped subcomponent that injects CancellationReasonActivity
 * using CancellationReasonModule. Binding its builder into the injector factory map makes that
 * subcomponent available when the activity requests injection.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.CancellationReasonModule;
import com.nj.baijiayun.module_public.ui.CancellationReasonActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetCancellationReasonActivity.CancellationReasonActivitySubcomponent.class)
public abstract class PublicBindingModule_SetCancellationReasonActivity {
    /**
     * Private so this module of declarations cannot be instantiated.
     */
    private PublicBindingModule_SetCancellationReasonActivity() {
    }

    /**
     * The map entry's factory is the subcomponent builder, bound here without a hand-written
     * implementation.
     */
    @Binds
    @IntoMap
    @ActivityKey(CancellationReasonActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CancellationReasonActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = CancellationReasonModule.class)
    public interface CancellationReasonActivitySubcomponent extends AndroidInjector<CancellationReasonActivity> {

        /**
         * Declares nothing beyond what AndroidInjector.Builder already provides.
         */
        abstract class Builder extends AndroidInjector.Builder<CancellationReasonActivity> {

        }
    }
}
