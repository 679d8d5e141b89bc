/*
 * Registers a Dagger subcomponent that injects SetPwdActivity, so dagger.android can find its
 * injector factory by activity class when the activity asks to be injected. The subcomponent is
 * activity-scoped and takes its bindings from SetPwdModule.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.SetPwdModule;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent.class)
abstract public class PublicBindingModule_SetPwdActivity {

    private PublicBindingModule_SetPwdActivity() {
    }

    /**
     * Puts the subcomponent builder into the activity-keyed map of injector factories, under the
     * key SetPwdActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(SetPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            SetPwdActivitySubcomponent.Builder builder);

    @ActivityScoped
    @Subcomponent(modules = {SetPwdModule.class})
    public interface SetPwdActivitySubcomponent extends AndroidInjector<SetPwdActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SetPwdActivity> {
        }
    }
}
