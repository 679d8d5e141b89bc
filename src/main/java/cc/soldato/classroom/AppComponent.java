/*
 * Singleton Dagger component that injects BjyApp; its builder binds the Application as an
 * instance, so ApplicationModule and the included binding modules can depend on it before build()
 * returns the injector.
 */
package cc.soldato.classroom;

import android.app.Application;

import com.nj.baijiayun.module_common.di.ApplicationModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class, AppBindingModule.class,
        AndroidSupportInjectionModule.class
})
public interface AppComponent extends AndroidInjector<BjyApp> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
