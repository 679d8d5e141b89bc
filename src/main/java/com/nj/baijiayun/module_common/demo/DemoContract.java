/*
 * Defines the presenter contract the demo activity relies on, adding test().
 */
package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

public interface DemoContract {
    abstract class Presenter extends BasePresenter{

        abstract void test();
    }

}
