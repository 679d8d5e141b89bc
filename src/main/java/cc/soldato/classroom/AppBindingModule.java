/*
 * Gathers the Dagger Android binding modules of the demo, public, course, live, download and main
 * feature modules into one module, so the app component can include them all through a single
 * reference.
 */
package cc.soldato.classroom;

import com.example.module_live.LiveBindingModule;
import com.nj.baijiayun.module_common.demo.DemoActivityBindingModule;
import com.nj.baijiayun.module_course.CourseBindingModule;
import com.nj.baijiayun.module_download.DownloadBindingModule;
import com.nj.baijiayun.module_main.MainBindingModule;
import com.nj.baijiayun.module_public.PublicBindingModule;

import dagger.Module;

@Module(includes = {
    DemoActivityBindingModule.class,
    PublicBindingModule.class,
    CourseBindingModule.class,
    LiveBindingModule.class,
    DownloadBindingModule.class,
    MainBindingModule.class
})
public abstract class AppBindingModule {

}
