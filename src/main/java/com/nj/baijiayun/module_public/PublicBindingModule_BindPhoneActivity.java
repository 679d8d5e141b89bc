/*
 * Dagger module that declares the subcomponent injecting BindPhoneActivity, scoped with
 * ActivityScoped and built from BindPhoneModule. It registers that subcomponent's builder in the
 * injector factory map, so Android injection can find it for this activity.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.BindPhoneModule;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.class)
public abstract class PublicBindingModule_BindPhoneActivity {
    /**
     * Private so the module cannot be instantiated; it only carries declarations.
     */
    private PublicBindingModule_BindPhoneActivity() {
    }

    /**
     * The subcomponent builder itself serves as the map's factory entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BindPhoneActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = BindPhoneModule.class)
    public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {

        /**
         * Left empty, because the builder needs no extra setters.
         */
        abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {

        }
    }

}
