/*
 * Marks the first task String, so DemoPresenter's taskId receives the "112" binding.
 */
package com.nj.baijiayun.module_common.demo;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Remote {

}
