/*
 * Qualifier that keeps the upload Retrofit binding apart from the default one; injection points
 * must repeat it.
 */
package com.nj.baijiayun.module_common.di.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadQualifier {
}
