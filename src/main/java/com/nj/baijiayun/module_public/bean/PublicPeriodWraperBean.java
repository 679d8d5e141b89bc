package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class PublicPeriodWraperBean {
    private List<PublicPeriodBean> info;
    
    public List<PublicPeriodBean> getInfo() {
        return info;
    }
}
