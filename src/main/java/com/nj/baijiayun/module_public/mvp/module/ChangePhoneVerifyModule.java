/*
 * Wires the phone-change verification screen. It binds the presenter to its contract and provides,
 * under @Qualifier1, an int read from the activity's launch intent, both kept once per activity
 * scope.
 */
package com.nj.baijiayun.module_public.mvp.module;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneVerifyContract;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneVerifyPresenter;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = PublicApiModule.class)
public abstract class ChangePhoneVerifyModule {

    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerType(ChangePhoneVerifyActivity activity) {
        Intent intent = activity.getIntent();
        // A missing intent yields 0, and so does a missing "type" extra through getIntExtra's
        // default, so this never fails.
        if (intent == null) return 0;
        return intent.getIntExtra("type", 0);
    }

    @ActivityScoped
    @Binds
    abstract ChangePhoneVerifyContract.Presenter presenter(ChangePhoneVerifyPresenter presenter);
}
