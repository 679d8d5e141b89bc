/*
 * Declares the HTTP endpoints of the public module as a Retrofit interface. PublicApiModule turns
 * it into a live client with Retrofit.create, once on the default Retrofit and once on the upload
 * one. Each method returns an RxJava Observable that sends its request only when subscribed and
 * emits the parsed response type. @Field values go into a url-encoded form body, while @Query and
 * @Path values go into the URL, so a parameter's annotation decides where the server finds it.
 */
package com.nj.baijiayun.module_public.api;

import com.google.gson.JsonElement;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;
import com.nj.baijiayun.module_public.bean.response.AreaCodeRes;
import com.nj.baijiayun.module_public.bean.response.CalendarRecordResponse;
import com.nj.baijiayun.module_public.bean.response.CancellationInfoResponse;
import com.nj.baijiayun.module_public.bean.response.CancellationReasonResponse;
import com.nj.baijiayun.module_public.bean.response.CouponGetResponse;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.bean.response.MessageResponse;
import com.nj.baijiayun.module_public.bean.response.MsgCenterResponse;
import com.nj.baijiayun.module_public.bean.response.MsgListResponse;
import com.nj.baijiayun.module_public.bean.response.MsgStatusResponse;
import com.nj.baijiayun.module_public.bean.response.PayResponse;
import com.nj.baijiayun.module_public.bean.response.PaySuccessResponse;
import com.nj.baijiayun.module_public.bean.response.PublicBindWXResponse;
import com.nj.baijiayun.module_public.bean.response.PublicCourseResponse;
import com.nj.baijiayun.module_public.bean.response.PublicPeriodResponse;
import com.nj.baijiayun.module_public.bean.response.PublicUploadRes;
import com.nj.baijiayun.module_public.bean.response.QrCodeImgResponse;
import com.nj.baijiayun.module_public.bean.response.ShareTemplateResponse;
import com.nj.baijiayun.module_public.bean.response.SystemWebConfigResponse;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;
import com.nj.baijiayun.module_public.bean.response.VersionInfoResponse;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.module_public.helper.videoplay.res.OneToOneTokenRes;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash resolve against the Retrofit base URL, including any path segment
 * it carries. bindPhone starts with a slash and so resolves from the host root instead.
 */
public interface PublicService {

    @GET("api/app/area_code")
    Observable<AreaCodeRes> getAreaCode();

    /**
     * Four login methods share this endpoint and differ only in the credential fields they send.
     * This one sends a password and the next an SMS code. The two loginByThirdPlatform overloads
     * add an openid with either a password or an access token. Retrofit leaves a null String field
     * out of the form, while the int type is always sent.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> login(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("password") String pass,
                               @Field("type") int type, @Field("client") String client);

    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> loginByCode(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_code") String sms_code,
                                     @Field("type") int type, @Field("client") String client);

    /**
     * Both loginByThirdPlatform overloads take seven arguments, and the compiler tells them apart
     * only by where the int sits: fifth here, sixth in the next one. Reordering arguments at a
     * call site can therefore select the other form.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> loginByThirdPlatform(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_code") String sms_code,
                                              @Field("openid") String openid, @Field("type") int type, @Field("password") String password, @Field("client") String client);

    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> loginByThirdPlatform(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_code") String sms_code,
                                              @Field("openid") String openid, @Field("access_token") String openid_token,
                                              @Field("type") int type, @Field("client") String client);

    @GET("api/app/userInfo")
    Observable<UserInfoRes> getUserInfoNew();

    @FormUrlEncoded
    @POST("api/app/smsCode")
    Observable<BaseResponse> sendCode(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_type") String type);

    /**
     * Unlike sendCode, the code here is an int, so the form carries its decimal text.
     */
    @FormUrlEncoded
    @POST("api/app/validationSmsCode")
    Observable<BaseResponse> verifySmsCode(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_code") int sms_code, @Field("sms_type") String type);


    @FormUrlEncoded
    @POST("api/app/findpass")
    Observable<BaseResponse> findPwd(@Field("mobile") String mobile, @Field("new_pass") String new_pass, @Field("confirm_new_pass") String confirm_new_pass, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/app/password")
    Observable<BaseResponse> changePwd(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("password") String password, @Field("sms_code") String sms_code);

    @FormUrlEncoded
    @POST("/api/app/bindPhone")
    Observable<BaseResponse> bindPhone(@Field("area_code") String area_code, @Field("mobile") String mobile, @Field("sms_code") String sms_code);

    /**
     * The second argument goes out under the form key mobile, whatever its Java name.
     */
    @FormUrlEncoded
    @POST("api/app/rebind_phone")
    Observable<BaseResponse> rebindPhone(@Field("area_code") String area_code, @Field("mobile") String sms_code);

    @FormUrlEncoded
    @POST("api/app/bindWeiXin")
    Observable<PublicBindWXResponse> getBindWeiXin(@Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("type") int type);

    /**
     * The argument is sent as the version query parameter on the android-specific path.
     */
    @GET("api/app/getVersion/android")
    Observable<VersionInfoResponse> getVersionInfo(@Query("version") String versioncode);

    @FormUrlEncoded
    @POST("api/app/pay")
    Observable<PayResponse> getPayResponse(@Field("order_number") String order_number, @Field("type") String type);

    @GET("api/app/order/get_order_res")
    Observable<PaySuccessResponse> getOrderRes(@Query("orderId") String orderId);


    /**
     * Adding posts course, teacher and type ids as form fields. cancelCollect instead puts id and
     * type into the path of a PUT with no body fields. Both parse the data as a raw JsonElement,
     * so callers read it themselves.
     */
    @FormUrlEncoded
    @POST("api/app/collect")
    Observable<BaseResponse<JsonElement>> collect(@Field("course_basis_id") int courseid,@Field("teacher_id") int teacherid,@Field("type") int type);

    @PUT("api/app/collect/cancel/{id}/{type}")
    Observable<BaseResponse<JsonElement>> cancelCollect(@Path("id") int id, @Path("type") int type);

    /**
     * getCourseList has three overloads. This one posts limit, page and type to
     * post_course_list_v1. The two GET forms query courseBasis, one with only page and one with
     * the full filter set.
     */
    @FormUrlEncoded
    @POST("api/app/user/post_course_list_v1")
    Observable<PublicCourseResponse> getCourseList(@Field("limit") int limit, @Field("page") int page ,@Field("type") int type);

    /**
     * The two getQrCodeImg overloads hit different endpoints. With a template id the request goes
     * to the share-template path, and with only a URL it goes to getBase64. Both parse into
     * QrCodeImgResponse.
     */
    @FormUrlEncoded
    @POST("api/app/shareTemplate/sharePic")
    Observable<QrCodeImgResponse> getQrCodeImg(@Field("template_id") int template_id, @Field("url") String url);

    @FormUrlEncoded
    @POST("api/app/getBase64")
    Observable<QrCodeImgResponse> getQrCodeImg(@Field("url") String url);

    @Multipart
    @POST("api/app/public/img")
    Observable<PublicUploadRes> uploadPics(@Part MultipartBody.Part file, @Part MultipartBody.Part newFile);


    @GET("api/app/shareTemplate/list")
    Observable<ShareTemplateResponse> getShareTemplateList();

    @GET("api/app/message/get_read_start")
    Observable<MsgStatusResponse> getMsgStatus();

    /**
     * limit is an int form field, so it is always sent, even as 0. The same holds for readAll and
     * for getMsgList's limit and page.
     */
    @FormUrlEncoded
    @POST("api/app/message/get_message_type")
    Observable<MsgCenterResponse> getMsg(@Field("limit") int limit);

    /**
     * A null message_type is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/app/message/post_message_report")
    Observable<BaseResponse> msgTypeRead(@Field("message_type") String message_type);

    @FormUrlEncoded
    @POST("api/app/message/get_all_read")
    Observable<BaseResponse> readAll(@Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/app/message/getMessage")
    Observable<MsgListResponse> getMsgList(@Field("limit") int limit, @Field("page") int page, @Field("message_classify") String message_classify);

    @GET("api/app/close/get_close_type")
    Observable<CancellationReasonResponse> getCancellationReason();

    @GET("api/app/close/validationClose")
    Observable<BaseResponse> cancellationCheck(@Query("equipment_code") String equipment_code);

    @GET("api/app/close/get_close_user_service")
    Observable<CancellationInfoResponse> getCancellationInfo();

    /**
     * The five values go out in one form POST. The two int fields are always present, while a null
     * reason, version or equipment code is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/app/close/post_close")
    Observable<BaseResponse> cancellationConfirm(@Field("equipment_code") String equipment_code, @Field("logout_class") int logout_class, @Field("youshi_version") String youshi_version,
                                                 @Field("logout_type") int logout_type, @Field("logout_reason") String logout_reason);

    @GET("api/app/webSetting")
    Observable<AppConfigResponse> getAppConfig();

    @GET("api/app/get/config/system_webConfig")
    Observable<SystemWebConfigResponse> getSystemConfig();


    /**
     * The id is substituted into the path before a fixed last segment. A null id makes Retrofit
     * throw when the request is built, so nothing is sent.
     */
    @GET("api/app/oto/getLiveRoomCode/{oto_course_id}/1")
    Observable<OneToOneTokenRes> getBjyOneToOneToken(@Path("oto_course_id") String oto_course_id);

    /**
     * The values go out under the form keys, not the Java names: lesson_id is sent as chapter_id
     * and platform as course_stage.
     */
    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    Observable<BjyTokensRes> getBjyVideoTokenPublicCourse(@Field("chapter_id") String lesson_id, @Field("course_stage") int platform);

    @FormUrlEncoded
    @POST("api/app/course/record_learning_times")
    Observable<BaseResponse> saveLearnTime(@Field("type") String type, @Field("pack_time") String pack_time);


    /**
     * tab_second is a long, so it is sent without narrowing to int. canRecord posts the same
     * tab_second, course_basis_id and period_id without the type and image.
     */
    @FormUrlEncoded
    @POST("api/app/course/post_course_tab")
    Observable<BaseResponse> record(@Field("tab_second") long tab_second,
                                    @Field("tab_type") int tab_type, @Field("tab_img") String tab_img, @Field("course_basis_id") int course_basis_id, @Field("period_id") int period_id);

    /**
     * getCalendarPeroid and getCalendar take the same date and type query pair, but they call
     * different paths and parse into different response types.
     */
    @GET("api/app/course/get_study_list_v1")
    Observable<PublicPeriodResponse> getCalendarPeroid(@Query("date") String date, @Query("type") int type);


    @GET("api/app/user/get_calendar")
    Observable<CalendarRecordResponse> getCalendar(@Query("date") String date, @Query("type") int type);

    @FormUrlEncoded
    @POST("api/app/course/post_course_tab_del")
    Observable<BaseResponse> delRecord(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/app/course/is_add_tab")
    Observable<BaseResponse> canRecord(@Field("tab_second") long tab_second, @Field("course_basis_id") int course_basis_id, @Field("period_id") int period_id);

    @GET("api/contract/get")
    Observable<BaseResponse> getProtocol(@Query("params") String params);


    /**
     * The Java parameter aliud is sent under the form key type.
     */
    @FormUrlEncoded
    @POST("api/app/order/downOrder")
    Observable<BaseResponse> freeCourseJoinLearnedList(@Field("shop_id") int shop_id, @Field("type") int aliud);

    @FormUrlEncoded
    @POST("api/app/equipment/post_bound_equipment")
    Observable<BaseResponse> bingDevice(@Field("equipment_code") String equipment_code, @Field("equipment_id") int equipment_id, @Field("type") int type);


    @GET("api/app/userGetCoupon/{id}")
    Observable<CouponGetResponse> getCoupon(@Path("id") int id);

    @GET("api/app/courseBasis")
    Observable<CourseListRes> getCourseList(@Query("page") int page);

    /**
     * Every filter is a query parameter. Int values such as 0 are always appended, while a null
     * attr_val_id or keywords is dropped from the URL.
     */
    @GET("api/app/courseBasis")
    Observable<CourseListRes> getCourseList(@Query("course_type") int course_type, @Query("classify_id") int classify_id, @Query("attr_val_id") String attr_val_id,
                                            @Query("is_vip") int is_vip, @Query("keywords") String keywords, @Query("order_by") int order_by, @Query("page") int page);

    /**
     * The camel-case Java names are sent as the query keys chapter_id and work_id.
     */
    @GET("api/app/work/check_work_comment_status")
    Observable<BaseResponse> checkWorkStatus(@Query("chapter_id") int chapterId, @Query("work_id") int workId);


    /*获取消息未读数*/
    @FormUrlEncoded
    @POST("api/app/message/classifyMessage")
    Observable<MessageResponse> getMessageUnRead(@Field("time") String time);
}
