/*
 * Stand-in for ARouter's @Route annotation. It marks an activity with the path that navigation
 * looks up; unlike the library's, it is kept at run time, because the stand-in finds each route by
 * reading it from the classes the manifest declares.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
