/*
 * Wires the message-list screen. It binds the presenter to its contract and provides two strings
 * from the activity's launch intent: the "type" extra under @Qualifier1 and the "title" extra
 * under @Qualifier2. Each is kept once per activity scope.
 */
package com.nj.baijiayun.module_public.mvp.module;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_public.api.PublicApiModule;
import com.nj.baijiayun.module_public.mvp.contract.MsgListContract;
import com.nj.baijiayun.module_public.mvp.presenter.MsgListPresenter;
import com.nj.baijiayun.module_public.ui.MsgListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = PublicApiModule.class)
public abstract class MsgListModule {

    @ActivityScoped
    @Qualifier1
    @Provides
    static String providerType(MsgListActivity activity) {
        Intent intent = activity.getIntent();
        // A missing intent yields an empty string. A missing "type" extra instead gives null from
        // getStringExtra, which the factory's non-null check turns into an exception.
        if (intent == null) return "";
        return intent.getStringExtra("type");
    }

    @ActivityScoped
    @Qualifier2
    @Provides
    static String providerTitle(MsgListActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) return "";
        // Same fallbacks as the type provider, applied to the "title" extra.
        return intent.getStringExtra("title");
    }

    @ActivityScoped
    @Binds
    abstract MsgListContract.Presenter presenter(MsgListPresenter presenter);


}
