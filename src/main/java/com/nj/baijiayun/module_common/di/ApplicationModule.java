/*
 * Dagger module whose @Binds entry lets any request for Context be met by the Application
 * instance.
 */
package com.nj.baijiayun.module_common.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

//这个module可以提供全局单例供任何component容器使用
@Module
public abstract class ApplicationModule {
    @Binds
    abstract Context bindContext(Application application);
}
