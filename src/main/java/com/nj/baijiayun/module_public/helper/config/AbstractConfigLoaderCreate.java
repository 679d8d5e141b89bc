/*
 * Factory contract: subclasses supply the loader that produces SystemWebConfigBean configuration.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;

/**
 * 获取配置加载器的工厂类
 */
public abstract class AbstractConfigLoaderCreate {
    public abstract AbstractConfigLoader<SystemWebConfigBean> getSystemConfigLoader();
}
