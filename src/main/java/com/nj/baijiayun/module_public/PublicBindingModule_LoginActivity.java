/*
 * Dagger module that gives LoginActivity its own ActivityScoped subcomponent, configured by
 * LoginModule. The subcomponent's builder is bound into the injector factory map, which is how
 * injection locates it for that activity.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.LoginModule;
import com.nj.baijiayun.module_public.ui.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class PublicBindingModule_LoginActivity {
    /**
     * Private, since this declaration-only module is never constructed.
     */
    private PublicBindingModule_LoginActivity() {
    }

    /**
     * Adds the LoginActivity builder as a factory entry in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = LoginModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        /**
         * Empty body; the inherited builder contract is enough.
         */
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        }
    }
}
