/*
 * The one place the settings loaders are kept, so each kind of settings is fetched once.
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;

import io.reactivex.Observable;

public class ConfigLoaderManager extends AbstractConfigLoaderCreate {
    private static final ConfigLoaderManager instance = new ConfigLoaderManager();

    private final AbstractConfigLoader<SystemWebConfigBean> systemConfigLoader = new AbstractConfigLoader<SystemWebConfigBean>() {
        @Override
        protected Observable<BaseResponse<Object>> request() {
            return NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class).getSystemConfig()
                    .<BaseResponse<Object>>map(response -> response);
        }

        @Override
        protected Class<SystemWebConfigBean> configClass() {
            return SystemWebConfigBean.class;
        }
    };

    public static ConfigLoaderManager get() {
        return instance;
    }

    @Override
    public AbstractConfigLoader<SystemWebConfigBean> getSystemConfigLoader() {
        return systemConfigLoader;
    }
}
