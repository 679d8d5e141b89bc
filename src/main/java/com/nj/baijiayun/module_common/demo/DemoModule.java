/*
 * Supplies the demo bindings. DemoPresenter serves as the contract's presenter, and two String
 * values are told apart only by their @Remote and @Local qualifiers.
 */
package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DemoModule {

    @Binds
    @ActivityScoped
    abstract DemoContract.Presenter presenter(DemoPresenter presenter);

    /**
     * The activity parameter is unused by the body, but it ties this binding to the activity's
     * scope.
     */
    @Provides
    @Remote
    @ActivityScoped
    static String provideTaskId(DemoActivity activity) {
        return "112";
    }

    @Provides
    @Local
    @ActivityScoped
    static String provideTaskId2(DemoActivity activity) {
        return "99";
    }

}
