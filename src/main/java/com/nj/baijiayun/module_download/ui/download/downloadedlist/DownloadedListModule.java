/*
 * Dagger module of the downloaded-lessons screen: includes DownloadApiModule for the service and
 * supplies the course id from the launching intent. The presenter is a concrete class with an
 * injectable constructor, so it needs no binding here.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.api.DownloadApiModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = {DownloadApiModule.class})
public abstract class DownloadedListModule {

    @ActivityScoped
    @Provides
    static int providerCourseId(DownloadedListActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("courseId", 0);
    }
}
