/*
 * Qualifier that tells same-typed bindings apart; runtime retention keeps it readable through
 * reflection.
 */
package com.nj.baijiayun.module_common.demo;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Medium {
}
