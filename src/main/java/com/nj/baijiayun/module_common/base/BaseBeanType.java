/*
 * A deprecated contract for objects that store and expose an integer bean type.
 */
package com.nj.baijiayun.module_common.base;

@Deprecated
public interface BaseBeanType {

    void setBeanType(int beanType);

    int getBeanType();

}
