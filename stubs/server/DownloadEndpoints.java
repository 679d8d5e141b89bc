/*
 * The server stand-in's answer to module_download's DownloadService that no other part serves:
 * the caller's learning state of some periods of a course, worked out from the learning times the
 * players saved (the furthest point reached of each period's length). The course info and outline
 * that the batch download page reads are CourseEndpoints' (the same answers CourseService reads),
 * and one period's content, whose video the download queue fetches, is PlayerEndpoints'.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static server.State.holds;
import static server.State.num;

public class DownloadEndpoints {
    private final State state;

    public DownloadEndpoints(State state) {
        this.state = state;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/course/get_learning_state", this::learningState);
    }

    /** How far (0-100) the user got in a period, from the learning times saved for it. */
    static int percent(JsonObject user, int courseId, int periodId) {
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
        JsonObject course = state.course(call.intParam("course_id", 0));
        if (course == null) throw new ApiError("课程不存在");
        if (!holds(call.user(), "courses", num(course, "id")) && !State.isFree(course)) throw new ApiError("请先购买课程");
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
