/*
 * What the detail page loads: the course, its coupons, and for a free course with a live lesson on
 * now the lesson's room and that it is live.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;

import java.util.List;

public class CourseDetailBean {
    private PublicCourseDetailBean info;
    private List<PublicCouponBean> coupon;
    private int room_id;
    private int is_living;

    public PublicCourseDetailBean getInfo() {
        return info;
    }

    public List<PublicCouponBean> getCoupon() {
        return coupon;
    }

    public int getRoom_id() {
        return room_id;
    }

    public boolean isLiving() {
        return is_living == 1;
    }
}
