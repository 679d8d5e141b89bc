/*
 * Dagger module giving MsgListActivity an ActivityScoped subcomponent configured by MsgListModule.
 * Its builder goes into the injector factory map, so that activity can be injected.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.mvp.module.MsgListModule;
import com.nj.baijiayun.module_public.ui.MsgListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent.class)
public abstract class PublicBindingModule_SetMsgListActivity {
    /**
     * Private since the module only holds declarations.
     */
    private PublicBindingModule_SetMsgListActivity() {
    }

    /**
     * Binds the MsgListActivity subcomponent builder as its map factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MsgListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MsgListActivitySubcomponent.Builder builder);


    @ActivityScoped
    @Subcomponent(modules = MsgListModule.class)
    public interface MsgListActivitySubcomponent extends AndroidInjector<MsgListActivity> {

        /**
         * Needs no members of its own beyond the inherited builder contract.
         */
        abstract class Builder extends AndroidInjector.Builder<MsgListActivity> {

        }
    }
}
