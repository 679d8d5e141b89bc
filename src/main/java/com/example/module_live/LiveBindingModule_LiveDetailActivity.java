/*
 * Connects LiveDetailActivity to dagger-android. A subcomponent marked ActivityScoped and built
 * from LiveDetailModule injects the activity. Its Builder is bound into the multibound map of
 * AndroidInjector factories, which dagger-android consults per activity.
 */
package com.example.module_live;

import android.app.Activity;

import com.example.module_live.ui.livedetail.LiveDetailActivity;
import com.example.module_live.ui.livedetail.LiveDetailModule;
import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent.class)
public abstract class LiveBindingModule_LiveDetailActivity {
	/**
	 * The private constructor means the module is never instantiated, and Dagger reads only its
	 * abstract declarations.
	 */
	private LiveBindingModule_LiveDetailActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(LiveDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
			LiveDetailActivitySubcomponent.Builder builder);

	@ActivityScoped
	@Subcomponent(modules = LiveDetailModule.class)
	public interface LiveDetailActivitySubcomponent extends
			AndroidInjector<LiveDetailActivity> {
		abstract class Builder extends AndroidInjector.Builder<LiveDetailActivity> {}
	}
}
