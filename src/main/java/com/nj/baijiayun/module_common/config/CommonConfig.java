/*
 * Holds constants shared across the common module.
 */
package com.nj.baijiayun.module_common.config;

public interface CommonConfig {
    /**
     * 默认每页加载个数
     */
    public static final int PAGE_LIMIT = 10;

}
