/*
 * The server stand-in's answers to module_download's DownloadService: a course's info and its
 * outline as the batch download page reads them (chapters with their periods; a video period
 * carries its VOD id, which the download queue fetches), and the caller's learning state of some
 * periods, worked out from the learning times the players saved (the furthest point reached of
 * each period's length). One period's content (get_one_chapter_info) is PlayerEndpoints'.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static server.State.holds;
import static server.State.num;
import static server.State.str;

public class DownloadEndpoints {
    private final State state;

    public DownloadEndpoints(State state) {
        this.state = state;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/course/get_my_study_course_info", this::courseInfo);
        server.on("POST", "api/app/course/post_chapter_info", this::outline);
        server.on("GET", "api/app/course/get_learning_state", this::learningState);
    }

    /** A course the caller studies: theirs or free. */
    private JsonObject studied(Call call, int courseId) {
        JsonObject course = state.course(courseId);
        if (course == null) throw new ApiError("课程不存在");
        if (!holds(call.user(), "courses", courseId) && !State.isFree(course)) throw new ApiError("请先购买课程");
        return course;
    }

    private Object courseInfo(Call call) {
        JsonObject course = studied(call, call.intParam("course_id", 0));
        JsonObject info = new JsonObject();
        int periods = 0;
        for (JsonElement ch : course.getAsJsonArray("chapters")) periods += ch.getAsJsonObject().getAsJsonArray("periods").size();
        info.addProperty("id", num(course, "id"));
        info.addProperty("title", str(course, "title"));
        info.addProperty("cover_img", str(course, "cover_img"));
        info.addProperty("pc_img", str(course, "cover_img"));
        info.addProperty("course_type", num(course, "course_type"));
        info.addProperty("course_stage", num(course, "course_stage"));
        info.addProperty("start_time", num(course, "start_play_date"));
        info.addProperty("end_time", num(course, "end_play_date"));
        info.addProperty("section_num", periods);
        info.addProperty("show_section_num", periods);
        JsonObject type = state.find(state.list("course_types"), "type", num(course, "course_type"));
        info.addProperty("course_tag_info", type == null ? "" : str(type, "name"));
        JsonArray teachers = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("teacher_ids")) teachers.add(state.find(state.list("teachers"), "teacher_id", id.getAsInt()));
        info.add("teacher_list", teachers);
        info.addProperty("server_time", State.now());
        return info;
    }

    /** The course's chapters under "info", each period as DownloadBean reads it. */
    private Object outline(Call call) {
        JsonObject course = studied(call, call.intParam("id", 0));
        JsonArray chapters = new JsonArray();
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            JsonArray child = new JsonArray();
            for (JsonElement p : chapter.getAsJsonArray("periods")) child.add(period(call, course, chapter, p.getAsJsonObject()));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", num(chapter, "id"));
            bean.addProperty("title", str(chapter, "title"));
            bean.add("child", child);
            chapters.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("info", chapters);
        data.addProperty("course_outline", 1);
        data.addProperty("display_style", 1);
        return data;
    }

    private JsonObject period(Call call, JsonObject course, JsonObject chapter, JsonObject period) {
        JsonObject lesson = state.section("lessons").getAsJsonObject(String.valueOf(num(period, "id")));
        if (lesson == null) lesson = new JsonObject();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(period, "id"));
        bean.addProperty("title", str(period, "title"));
        bean.addProperty("course_id", num(course, "id"));
        bean.addProperty("course_type", num(course, "course_type"));
        bean.addProperty("chapter_id", num(chapter, "id"));
        bean.addProperty("parent_id", num(chapter, "id"));
        bean.addProperty("chapter_title", str(chapter, "title"));
        bean.addProperty("period_type", num(period, "period_type"));
        bean.addProperty("start_play", period.get("start_play").getAsLong());
        bean.addProperty("end_play", period.get("end_play").getAsLong());
        bean.addProperty("is_playback", num(period, "is_playback"));
        bean.addProperty("is_open", 1);
        boolean video = lesson.has("video_id");
        bean.addProperty("is_download", video ? 1 : 0);
        bean.addProperty("aliyun_video_id", video ? str(lesson, "video_id") : "");
        bean.addProperty("is_period_content", lesson.has("audio_id") ? 2 : lesson.has("content") && !video ? 1 : 0);
        long seconds = num(lesson, "length") / 1000;
        bean.addProperty("learning_time", seconds == 0 ? "" : String.format("%02d:%02d", seconds / 60, seconds % 60));
        bean.addProperty("learning_progress", percent(call.user(), num(course, "id"), num(period, "id")));
        return bean;
    }

    /** How far (0-100) the user got in a period, from the learning times saved for it. */
    private static int percent(JsonObject user, int courseId, int periodId) {
        int best = 0;
        for (JsonElement e : State.listIn(user, "learning_records")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "business_id") != courseId || num(r, "chapter_id") != periodId || num(r, "total_progress") <= 0) continue;
            best = Math.max(best, Math.min(100, num(r, "learning_progress") * 100 / num(r, "total_progress")));
        }
        return best;
    }

    /** The learning state of the listed periods (chapter_id: ids joined by commas) of a course. */
    private Object learningState(Call call) {
        JsonObject course = studied(call, call.intParam("course_id", 0));
        List<String> asked = Arrays.asList(String.valueOf(call.param("chapter_id")).split(","));
        JsonArray info = new JsonArray();
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("periods")) {
                int periodId = num(p.getAsJsonObject(), "id");
                if (!asked.contains(String.valueOf(periodId))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("course_basis_id", num(course, "id"));
                item.addProperty("period_id", periodId);
                item.addProperty("study_percent", percent(call.user(), num(course, "id"), periodId));
                info.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        return data;
    }
}
