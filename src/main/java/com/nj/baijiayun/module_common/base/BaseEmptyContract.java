/*
 * Declares an abstract Presenter that adds nothing to BasePresenter, giving an empty presenter
 * type.
 */
package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

public interface BaseEmptyContract {
    abstract class Presenter extends BasePresenter {
    }
}
