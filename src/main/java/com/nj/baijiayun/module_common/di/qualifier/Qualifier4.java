/*
 * Qualifier carrying no meaning of its own; it tells apart bindings of the same type.
 */
package com.nj.baijiayun.module_common.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Qualifier4 {
}
