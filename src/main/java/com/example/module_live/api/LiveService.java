/*
 * Retrofit endpoint declarations for the live module. Each method returns an RxJava Observable
 * that emits the parsed response type.
 */
package com.example.module_live.api;

import com.example.module_live.bean.im.SendMsgParam;
import com.example.module_live.bean.response.CourseResponse;
import com.example.module_live.bean.response.LiveInfoResponse;
import com.example.module_live.bean.response.SendMsgResponse;
import com.example.module_live.bean.response.TopNewsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveService {
    /**
     * Course and period ids go as form fields, which is why FormUrlEncoded is required alongside
     * Field.
     */
    @POST("api/app/user/post_enter_live_room")
    @FormUrlEncoded
    Observable<LiveInfoResponse> enterLiveRoom(@Field("course_id") int course_id, @Field("period_id") int period_id);

    /**
     * The SendMsgParam body is serialized by the Retrofit instance's converter and sent with an
     * explicit JSON content type.
     */
    @Headers({"Content-type:application/json"})
    @POST("Ys.Pb.Live.ServiceHttp/SendTextMsg")
    Observable<SendMsgResponse> sendTextMsg(@Body SendMsgParam param);

    /**
     * The leading slash makes this path resolve from the host root of the base URL, unlike the
     * other relative paths.
     */
    @GET("/api/pc/course/get_course_recommend_list")
    Observable<CourseResponse> getCourse(@Query("course_id") int course_id);

    @GET("api/public/live/get_top_comment_list")
    Observable<TopNewsResponse> getTopNews(@Query("room_id") String room_id);


}
