/*
 * The base of list fragments whose presenter is injected; it adds nothing to BaseAppFragment yet.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

public abstract class BaseRecycleFragment<T extends BasePresenter> extends BaseAppFragment<T> {
}
