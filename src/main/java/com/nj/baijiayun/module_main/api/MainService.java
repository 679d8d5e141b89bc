/*
 * The HTTP endpoints of the main module as a Retrofit interface (MainApiModule creates it on the
 * default Retrofit): the splash's app config and article, binding WeChat, the home feed (banners,
 * public courses, course groups), the catalogue's filters and the user centre.
 */
package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_main.bean.res.AppArticleInfoResponse;
import com.nj.baijiayun.module_main.bean.res.AppConfigResponse;
import com.nj.baijiayun.module_main.bean.res.BindWXResponse;
import com.nj.baijiayun.module_main.bean.res.CourseClassifyResponse;
import com.nj.baijiayun.module_main.bean.res.CourseTypeResponse;
import com.nj.baijiayun.module_main.bean.res.HomeBannerResponse;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;
import com.nj.baijiayun.module_public.bean.response.MainCourseResponse;
import com.nj.baijiayun.module_public.bean.response.PublicCourseResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MainService {

    @GET("api/app/article/{id}")
    Observable<AppArticleInfoResponse> getArticleInfo(@Path("id") int id);

    @GET("api/app/appConfig")
    Observable<AppConfigResponse> getAppInfo();

    @FormUrlEncoded
    @POST("api/app/bindWeiXin")
    Observable<BindWXResponse> getBindWeiXin(@Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("type") int type);

    @GET("api/app/banner")
    Observable<HomeBannerResponse> getBanner();

    @GET("api/app/publicCourse")
    Observable<PublicCourseResponse> getPublicCourse();

    @GET("api/app/homeCourse")
    Observable<MainCourseResponse> getHomeCourse();

    @GET("api/app/courseType")
    Observable<CourseTypeResponse> getCourseType();

    @GET("api/app/courseClassify")
    Observable<CourseClassifyResponse> getCourseClassify();

    @GET("api/app/userCenter")
    Observable<UserCenterResponse> getUserCenter();
}
