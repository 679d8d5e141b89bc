/*
 * Retrofit endpoint definitions for the download module, where each call returns an Observable
 * that emits the parsed response once subscribed. getCourseChapter posts the course id as a form
 * field, while the other three send their ids as query parameters on GET requests.
 */
package com.nj.baijiayun.module_download.api;

import com.nj.baijiayun.module_download.res.ChapterResponse;
import com.nj.baijiayun.module_download.res.CourseDetailResponse;
import com.nj.baijiayun.module_download.res.DownloadCourseResponse;
import com.nj.baijiayun.module_download.res.LearningResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DownloadService {
    /**
     * 获取课程信息
     */
    @FormUrlEncoded
    @POST("api/app/course/post_chapter_info")
    Observable<ChapterResponse> getCourseChapter(@Field("id") int id);

    /**
     * 根据课程id获取课程信息结构
     * @param course_id
     */
    @GET("api/app/course/get_my_study_course_info")
    Observable<CourseDetailResponse> getCourseInfo(@Query("course_id")int course_id);

    /**
     * Fetches one period's data with period_id and course_id as query parameters; the ids here are
     * ints, unlike the strings getLearningState takes.
     */
    @GET("api/app/course/get_one_chapter_info")
    Observable<DownloadCourseResponse> getOneChapterInfo(@Query("period_id") int period_id, @Query("course_id")int course_id);

    /**
     * 获取课程学习进度
     */
    @GET("api/app/course/get_learning_state")
    Observable<LearningResponse> getLearningState(@Query("course_id") String course_id, @Query("chapter_id")String chapter_id);
}
