/*
 * Collects one learning-time record: ids for the business, collection and chapter, plus playback
 * timing and progress. Setters return this so calls chain. Two setters derive values from earlier
 * ones, so set play_start_time before play_end_time, and set start_progress and the time length
 * before learning_progress. toString renders a one-element JSON-style array, and clear resets only
 * timing and progress.
 */
package com.nj.baijiayun.module_course.bean.wx;

import android.util.Log;

public class LearningTimeBean {
    public int business_type;
    public int business_id;
    public int collection_id;//上一级ID
    public int chapter_id;
    public long time_length;//观看时长 毫秒
    public long start_progress;//进度起始值
    public long learning_progress;//	学习结束进度
    public long total_progress;//	总进度(时长)
    public long play_start_time;//	点播或回放开始时间戳  毫秒
    public long play_end_time;//	点播或回放结束时间戳  毫秒


    public int getBusiness_id() {
        return business_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public LearningTimeBean setBusiness_type(int business_type) {
        this.business_type = business_type;
        return this;
    }

    public LearningTimeBean setCollectionId(int collection_id) {
        this.collection_id = collection_id;
        return this;
    }

    public LearningTimeBean setBusiness_id(int business_id) {
        this.business_id = business_id;
        return this;
    }

    public LearningTimeBean setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
        return this;
    }

    public LearningTimeBean setTime_length(long time_length) {
        this.time_length = time_length;
        return this;
    }

    public LearningTimeBean setStart_progress(long start_progress) {
        this.start_progress = start_progress;
        return this;
    }

    public long getPlay_start_time() {
        return play_start_time;
    }

    /**
     * A value of 0 or less falls back to start_progress plus time_length; for example
     * start_progress 5000 and time_length 60000 give 65000, so both must already be set.
     */
    public LearningTimeBean setLearning_progress(long learning_progress) {
        this.learning_progress = learning_progress;
        if (learning_progress <= 0) {
            this.learning_progress = start_progress + time_length;

        }
        return this;
    }

    public LearningTimeBean setTotal_progress(long total_progress) {
        this.total_progress = total_progress;
        return this;
    }

    public LearningTimeBean setPlay_start_time(long play_start_time) {
        this.play_start_time = play_start_time;
        return this;
    }

    /**
     * Derives time_length as end minus start; start 1000 and end 61000 give 60000. A start of 0 or
     * less is only logged, and the subtraction still runs, giving the whole end value.
     */
    public LearningTimeBean setPlay_end_time(long play_end_time) {
        this.play_end_time = play_end_time;
        if (this.play_start_time <= 0) {
            Log.e("szfdzf", "play_start_time  is 0");
        }
        this.time_length = play_end_time - this.play_start_time;
        return this;
    }

    public long getTime_length() {
        return time_length;
    }

    public long getLearning_progress() {
        return learning_progress;
    }

    @Override
    public String toString() {
        // Values are appended without quoting, which fits because every field is numeric.
        final StringBuffer sb = new StringBuffer("[{");
        sb.append("\"business_type\":").append(business_type);
        sb.append(", \"business_id\":").append(business_id);
        sb.append(", \"collection_id\":").append(collection_id);
        sb.append(", \"chapter_id\":").append(chapter_id);
        sb.append(", \"time_length\":").append(time_length);
        sb.append(", \"start_progress\":").append(start_progress);
        sb.append(", \"learning_progress\":").append(learning_progress);
        sb.append(", \"total_progress\":").append(total_progress);
        sb.append(", \"play_start_time\":").append(play_start_time);
        sb.append(", \"play_end_time\":").append(play_end_time);
        sb.append("}]");
        return sb.toString();
    }

    /**
     * business_type and the three ids keep their values; only the timing and progress fields
     * return to 0.
     */
    public void clear() {
        time_length = 0;
        start_progress = 0;
        learning_progress = 0;
        total_progress = 0;
        play_start_time = 0;
        play_end_time = 0;
    }
}
