/*
 * Extends the shared list presenter for course list responses with four setters: course type,
 * order, VIP flag and attribute value id.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.temple.AbstractListPresenter;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;

public interface CourseContract {
    abstract class Presenter extends AbstractListPresenter<CourseListRes> {
        public abstract void setCourseType(int courseType);

        public abstract void setOrderBy(int orderBy);

        public abstract void setVip(int isVip);

        public abstract void setAttrValId(String attrValId);
    }
}
