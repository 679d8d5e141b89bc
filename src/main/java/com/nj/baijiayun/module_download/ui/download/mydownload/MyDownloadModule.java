/*
 * Wires the download screen. It binds the contract presenters to their concrete classes with
 * activity or fragment scope, includes DownloadApiModule for the service, and supplies the
 * starting tab index from the launching intent.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_download.api.DownloadApiModule;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = {DownloadApiModule.class})
public abstract class MyDownloadModule {

    @ActivityScoped
    @Binds
    abstract MyDownloadContract.Presenter presenter(MyDownloadPresenter presenter);

    @FragmentScoped
    @Binds
    abstract MyDownloadContract.DownloadedPresenter downloadedPresenter(MyDownloadedPresenter downloadedPresenter);

    @FragmentScoped
    @ContributesAndroidInjector
    abstract MyDownloadedFragment myDownloadedFragment();

    @ActivityScoped
    @Provides
    static int providerIndex(MyDownloadActivity activity) {
        // Returns 0, the downloaded tab, both when the activity has no intent and when the "index"
        // extra is missing; an intent carrying index 1 yields 1.
        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("index", 0);
    }


}
