/*
 * A concrete empty presenter whose package-private @Inject constructor lets Dagger build it.
 */
package com.nj.baijiayun.module_common.base;

import javax.inject.Inject;

public class BaseEmptyPresenter extends BaseEmptyContract.Presenter {

    @Inject
    BaseEmptyPresenter() {

    }

}
