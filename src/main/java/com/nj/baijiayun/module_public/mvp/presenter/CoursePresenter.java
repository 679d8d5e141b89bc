/*
 * Pages through the course catalogue (api/app/courseBasis) with the filters the screen has set:
 * course type, order, vip courses only and attribute values.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class CoursePresenter extends CourseContract.Presenter {
    @Inject
    PublicService publicService;

    private int courseType;
    private int orderBy;
    private int isVip;
    private String attrValId;

    @Inject
    CoursePresenter() {
    }

    @Override
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public void setVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    public void setAttrValId(String attrValId) {
        this.attrValId = attrValId;
    }

    @Override
    public Observable<CourseListRes> getListObservable(int page) {
        return publicService.getCourseList(courseType, 0, attrValId, isVip, null, orderBy, page);
    }

    @Override
    public List resultCovertToList(CourseListRes result) {
        return result.getData().getList();
    }
}
