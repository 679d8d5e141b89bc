/*
 * The course backend's Retrofit interface: the learn page (detail, outline, share, pops, comment,
 * gifts, play tokens), a lesson's content, homework and bookmarks, the detail page (detail,
 * comments, a system course's courses, orders) and the user's own courses. Each method returns an
 * Observable that sends its request when subscribed.
 */
package com.nj.baijiayun.module_course.api;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.response.CommentResponse;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.response.CourseDetailResponse;
import com.nj.baijiayun.module_course.bean.response.GiftResponse;
import com.nj.baijiayun.module_course.bean.response.LearnDetailResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.response.PopResponse;
import com.nj.baijiayun.module_course.bean.response.RecordResponse;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_course.bean.response.WorkResponse;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.module_course.bean.wx.SysCourseBean;
import com.nj.baijiayun.module_public.bean.MyCourseTypeBean;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.module_public.temple.BaseListPageResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseService {
    @GET("api/app/course/get_my_study_course_info")
    Observable<LearnDetailResponse> getLearnDetal(@Query("course_id") int courseId);

    /**
     * The outline: chapters with their periods under "info", or the periods alone under "app_info".
     */
    @FormUrlEncoded
    @POST("api/app/course/post_chapter_info")
    Observable<OutLineResponse> getCourseChapter(@Field("id") int courseId);

    @GET("api/app/course/get_one_chapter_info")
    Observable<CourseChapterResponse> getOneChapterInfo(@Query("period_id") int periodId, @Query("course_id") int courseId);

    @GET("api/app/work/get_work_list")
    Observable<WorkResponse> getWorkList(@Query("chapter_id") int chapterId);

    /**
     * The user's bookmarks of a period; tab type 0 is every type.
     */
    @GET("api/app/course/get_course_tab")
    Observable<RecordResponse> getRecordList(@Query("course_basis_id") int courseId, @Query("period_id") int periodId, @Query("tab_type") int tabType);

    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    Observable<BjyTokensRes> getBjyVideoToken(@Field("chapter_id") String chapterId, @Field("course_stage") int courseStage);

    @GET("api/app/course/get_share_info")
    Observable<ShareResponse> getShareData(@Query("course_id") int courseId);

    @GET("api/app/course/get_pop_info")
    Observable<PopResponse> getPopInfo(@Query("course_id") int courseId);

    @FormUrlEncoded
    @POST("api/app/course/post_comment")
    Observable<BaseResponse> addCourseComment(@Field("grade") int grade, @Field("content") String content, @Field("course_id") int courseId, @Field("type") int type);

    @GET("api/app/course/get_gift")
    Observable<GiftResponse> getGift(@Query("course_id") int courseId);

    @GET("api/app/work/check_work_comment_status")
    Observable<BaseResponse> checkWorkStatus(@Query("chapter_id") int chapterId, @Query("work_id") int workId);

    /**
     * The detail page's course with its coupons, the room of a free live lesson and whether it is
     * live now.
     */
    @GET("api/app/course/get_course_detail")
    Observable<CourseDetailResponse> getCourseDetail(@Query("course_id") int courseId);

    @GET("api/app/course/get_comment_list")
    Observable<CommentResponse> getComment(@Query("course_id") int courseId, @Query("page") int page, @Query("limit") int limit);

    /**
     * The courses a system course holds.
     */
    @GET("api/app/course/get_sys_course")
    Observable<BaseResponse<SysCourseBean>> getSysCourse(@Query("course_id") int courseId);

    /**
     * An order of a paid course; its order_number goes to the payment.
     */
    @FormUrlEncoded
    @POST("api/app/order/createOrder")
    Observable<BaseResponse<JsonObject>> createOrder(@Field("shop_id") int shopId);

    @GET("api/app/user/get_my_course_type")
    Observable<BaseResponse<List<MyCourseTypeBean>>> getMyCourseType();

    /**
     * The user's courses of one type, 0 for every type, a page at a time.
     */
    @GET("api/app/user/get_my_course")
    Observable<BaseListPageResponse<MyCourseBean>> getMyCourse(@Query("course_type") int courseType, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("api/app/user/remove_my_course")
    Observable<BaseResponse> removeCourse(@Field("course_id") int courseId);
}
