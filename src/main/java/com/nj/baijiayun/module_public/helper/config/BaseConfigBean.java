package com.nj.baijiayun.module_public.helper.config;

/**
 * 配置bean，基础必须实现的方法
 */
public interface BaseConfigBean {
    /**
     * 配置的版本号
     */
    long getVersion();
}
