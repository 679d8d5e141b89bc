/*
 * Marks the second task String, so DemoPresenter's taskId2 receives the "99" binding.
 */
package com.nj.baijiayun.module_common.demo;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Local {
}
