/*
 * Dagger module that sets up an ActivityScoped subcomponent for ChangePhoneNewActivity with
 * ChangePhoneNewModule. Its builder is placed in the injector factory map so injection can be
 * resolved for that activity.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.ChangePhoneNewModule;
import com.nj.baijiayun.module_public.ui.ChangePhoneNewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent.class)
public abstract class PublicBindingModule_SetChnagePhoneNewActivity {
    /**
     * Private, because the module exists only for its declarations.
     */
    private PublicBindingModule_SetChnagePhoneNewActivity() {
    }

    /**
     * Makes the ChangePhoneNewActivity builder the factory entry in the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChangePhoneNewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangePhoneNewActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = ChangePhoneNewModule.class)
    public interface ChangePhoneNewActivitySubcomponent extends AndroidInjector<ChangePhoneNewActivity> {

        /**
         * Has no members of its own; the inherited builder contract covers it.
         */
        abstract class Builder extends AndroidInjector.Builder<ChangePhoneNewActivity> {

        }
    }

}
