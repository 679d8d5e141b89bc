/*
 * Scope annotation for fragment-level components; unlike ActivityScoped it limits use to types,
 * methods and parameters and is not @Documented.
 */
package com.nj.baijiayun.module_common.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {
}
