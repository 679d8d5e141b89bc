/*
 * The server stand-in's answers to the lesson player: one period's content (its video or audio as
 * Aliyun VOD ids with STS credentials, its text, its homework), the homework others handed in, the
 * user's bookmarks of a period by tab, and the media itself for the stand-in VOD service
 * (GET /vod/<vid>: as many bytes as the media lasts in milliseconds). What a period holds is in the
 * data file's "lessons" section, keyed by period id: video_id and length (ms) of a video, audio_id
 * and length of an audio, content (HTML), and work (the mini program's username and path, with the
 * works handed in). Saving learning time, bookmarking and uploads are PublicEndpoints'.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.State.holds;
import static server.State.num;
import static server.State.str;

public class PlayerEndpoints {
    static final String REGION = "cn-shanghai";
    /** work_status of a period with homework that the user has not handed in. */
    static final int WORK_OPEN = 2;
    static final String[] TAB_NAMES = {"全部", "重点", "疑问"};

    private final State state;

    public PlayerEndpoints(State state) {
        this.state = state;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/course/get_one_chapter_info", this::chapterInfo);
        server.on("GET", "api/app/work/get_work_list", this::works);
        server.on("GET", "api/app/course/get_course_tab", this::bookmarks);
    }

    /** The bytes of a video or audio id, or null when no lesson holds it. */
    public byte[] media(String vid) {
        for (Map.Entry<String, JsonElement> lesson : state.section("lessons").entrySet()) {
            JsonObject o = lesson.getValue().getAsJsonObject();
            if (vid.equals(str(o, "video_id")) || vid.equals(str(o, "audio_id"))) return new byte[num(o, "length")];
        }
        return null;
    }

    /** A period the caller may watch: a trial, signed in or not, or one whose course is theirs or free. */
    private JsonObject[] watchable(Call call, int periodId) {
        JsonObject[] found = state.period(periodId);
        if (found == null) throw new ApiError("课时不存在");
        if (num(found[2], "is_try_see") == 1) return found;
        if (!holds(call.user(), "courses", num(found[0], "id")) && !State.isFree(found[0])) throw new ApiError("请先购买课程");
        return found;
    }

    /** A media id with the STS credentials the player asks the VOD service with. */
    private JsonObject stsSource(String vid) {
        JsonObject media = new JsonObject();
        media.addProperty("video_id", vid);
        media.addProperty("source", 1);
        media.addProperty("accessKey", "STS." + state.randomHex(6));
        media.addProperty("secret", state.randomHex(8));
        media.addProperty("token", state.randomHex(16));
        media.addProperty("region", REGION);
        return media;
    }

    private Object chapterInfo(Call call) {
        JsonObject[] found = watchable(call, call.intParam("period_id", 0));
        JsonObject course = found[0];
        JsonObject period = found[2];
        JsonObject lesson = state.lesson(num(period, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("period_id", num(period, "id"));
        info.addProperty("parent_id", num(found[1], "id"));
        info.addProperty("course_id", num(course, "id"));
        info.addProperty("period_title", str(period, "title"));
        info.addProperty("chapter_title", str(found[1], "title"));
        info.addProperty("h5_img", str(course, "cover_img"));
        info.addProperty("cover_img", str(course, "cover_img"));
        info.addProperty("study_count", String.valueOf(num(course, "sales_num")));
        info.addProperty("course_type", num(course, "course_type"));
        info.addProperty("course_stage", num(course, "course_stage"));
        info.addProperty("is_today_study", 0);
        boolean video = lesson.has("video_id");
        boolean audio = !video && lesson.has("audio_id");
        info.addProperty("has_video", video ? 1 : 0);
        info.addProperty("has_audio", audio ? 1 : 0);
        if (video) info.add("video", stsSource(str(lesson, "video_id")));
        if (audio) {
            info.add("audio", stsSource(str(lesson, "audio_id")));
            info.addProperty("audio_path", state.baseUrl() + "/vod/" + str(lesson, "audio_id"));
        }
        info.addProperty("has_imageText", lesson.has("content") ? 1 : 0);
        info.addProperty("imageText", lesson.has("content") ? str(lesson, "content") : null);
        JsonObject work = lesson.getAsJsonObject("work");
        if (work != null) {
            JsonObject mine = call.userOrNull() == null ? null : state.find(State.listIn(work, "works"), "user_id", num(call.user(), "id"));
            info.addProperty("work_status", mine == null ? WORK_OPEN : 1);
            info.addProperty("work_username", str(work, "username"));
            info.addProperty("work_path", str(work, "path"));
            info.addProperty("work_path_v1", str(work, "path") + "&again=1");
            info.addProperty("is_restart", num(work, "is_restart"));
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("server_time", State.now());
        return data;
    }

    /** The works handed in for a period: the caller's, the others' and the others' chosen ones. */
    private Object works(Call call) {
        JsonObject[] found = watchable(call, call.intParam("chapter_id", 0));
        JsonObject work = state.lesson(num(found[2], "id")).getAsJsonObject("work");
        JsonArray handedIn = work == null ? new JsonArray() : State.listIn(work, "works");
        JsonObject data = new JsonObject();
        JsonArray others = new JsonArray();
        JsonArray chosen = new JsonArray();
        for (JsonElement e : handedIn) {
            JsonObject w = e.getAsJsonObject();
            if (call.userOrNull() != null && num(w, "user_id") == num(call.user(), "id")) {
                data.add("my_list", w);
            } else {
                others.add(w);
                if (num(w, "is_choice") == 1) chosen.add(w);
            }
        }
        data.add("other_list", others);
        data.add("other_adj_list", chosen);
        data.addProperty("complete_number", String.valueOf(handedIn.size()));
        return data;
    }

    /** The caller's bookmarks of a period, of one tab type (0 for all), by time; with each tab's count. */
    private Object bookmarks(Call call) {
        int periodId = call.intParam("period_id", 0);
        int tabType = call.intParam("tab_type", 0);
        List<JsonObject> marks = state.where(call.userOrNull() == null ? new JsonArray() : State.listIn(call.user(), "bookmarks"), "period_id", periodId);
        marks.sort(Comparator.comparingLong(m -> m.get("tab_second").getAsLong()));
        JsonArray tabs = new JsonArray();
        for (int type = 0; type < TAB_NAMES.length; type++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("name", TAB_NAMES[type]);
            tab.addProperty("tab_type", type);
            int count = 0;
            for (JsonObject m : marks) if (type == 0 || num(m, "tab_type") == type) count++;
            tab.addProperty("num", count);
            tabs.add(tab);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : marks) if (tabType == 0 || num(m, "tab_type") == tabType) list.add(m);
        JsonObject data = new JsonObject();
        data.add("all_tab", tabs);
        data.add("list", list);
        return data;
    }
}
