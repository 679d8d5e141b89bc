/*
 * Dagger module of the batch download screen: includes DownloadApiModule for the service and
 * supplies the course id from the launching intent. The presenter is a concrete class with an
 * injectable constructor, so it needs no binding here.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.api.DownloadApiModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = {DownloadApiModule.class})
public abstract class NewDownloadListModule {

    @ActivityScoped
    @Provides
    static int providerCourseId(NewDownloadListActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("courseId", 0);
    }
}
