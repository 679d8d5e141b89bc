/*
 * The server stand-in's answers to module_live's LiveService: entering a live room (the lesson's
 * state follows its start and end times, the room its "live" settings in the data file), the
 * pinned messages of a room, the courses the room recommends, and chat messages, which it hands to
 * the room's group in the in-process IM so that every member's listener gets them. The IM lives in
 * the app's process, so chat reaches the app when the server runs in that process too.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static server.State.holds;
import static server.State.now;
import static server.State.num;
import static server.State.str;

public class LiveEndpoints {
    static final int NOT_STARTED = 1;
    static final int LIVING = 2;
    static final int ENDED = 4;
    static final String[] RESOLUTIONS = {"360", "540", "720"};

    private final State state;
    /** The users who entered each room. */
    private final Map<String, Set<Integer>> watchers = new HashMap<>();

    public LiveEndpoints(State state) {
        this.state = state;
    }

    public void register(ClassroomServer server) {
        server.on("POST", "api/app/user/post_enter_live_room", this::enterRoom);
        server.on("GET", "api/public/live/get_top_comment_list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject top : state.where(live().getAsJsonArray("top_comments"), "room_id", call.param("room_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("top_data_id", num(top, "top_data_id"));
                item.addProperty("top_data", top.get("top_data").toString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.on("GET", "api/pc/course/get_course_recommend_list", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("server_time", now());
            data.add("list", recommend(call.user(), call.intParam("course_id", 0)));
            return data;
        });
        server.on("POST", "Ys.Pb.Live.ServiceHttp/SendTextMsg", this::sendTextMsg);
    }

    private JsonObject live() {
        return state.section("live");
    }

    private Object enterRoom(Call call) {
        JsonObject user = call.user();
        JsonObject[] found = state.period(call.intParam("period_id", 0));
        if (found == null || num(found[0], "id") != call.intParam("course_id", 0)) throw new ApiError("直播不存在");
        JsonObject course = found[0];
        JsonObject period = found[2];
        if (!State.isFree(course) && !holds(user, "courses", num(course, "id"))) throw new ApiError("请先购买课程");
        String roomId = str(period, "room_id");
        Set<Integer> inRoom = watchers.computeIfAbsent(roomId, k -> new HashSet<>());
        inRoom.add(num(user, "id"));
        int liveState = now() < period.get("start_play").getAsLong() ? NOT_STARTED : now() < period.get("end_play").getAsLong() ? LIVING : ENDED;
        JsonObject teacher = state.find(state.list("teachers"), "teacher_id", course.getAsJsonArray("teacher_ids").get(0).getAsInt());

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("user_id", String.valueOf(num(user, "id")));
        userInfo.addProperty("nickname", str(user, "nickname"));
        userInfo.addProperty("avatar", str(user, "avatar"));
        userInfo.addProperty("role", "MEMBER");

        JsonObject courseInfo = new JsonObject();
        courseInfo.addProperty("course_id", num(course, "id"));
        courseInfo.addProperty("course_title", str(course, "title"));
        courseInfo.addProperty("period_id", num(period, "id"));
        courseInfo.addProperty("period_title", str(period, "title"));
        courseInfo.addProperty("teacher_id", str(teacher, "teacher_id"));
        courseInfo.addProperty("teacher_name", str(teacher, "teacher_name"));
        courseInfo.addProperty("teacher_room_state", liveState == LIVING ? 1 : 0);
        courseInfo.addProperty("is_course_recommend", recommend(user, num(course, "id")).size() > 0 ? 1 : 0);
        courseInfo.addProperty("course_live_state", liveState);

        JsonObject roomInfo = new JsonObject();
        roomInfo.addProperty("room_id", roomId);
        roomInfo.addProperty("room_name", str(course, "title") + " " + str(period, "title"));
        roomInfo.addProperty("app", str(live(), "app"));
        roomInfo.addProperty("live_start_time", period.get("start_play").getAsLong());
        roomInfo.addProperty("live_start_date", date(period.get("start_play").getAsLong()));
        roomInfo.addProperty("live_end_date", date(period.get("end_play").getAsLong()));
        roomInfo.addProperty("scene", "live");
        roomInfo.addProperty("sdk_app_id", num(live(), "sdk_app_id"));
        roomInfo.addProperty("userSigId", String.valueOf(num(user, "id")));
        // The userSig here is random hex rather than a signature; Tencent's IM service accepts a
        // UserSig only when it has been signed for that user ID with the app's secret key, so this
        // room info can log in only to an IM that does not check the signature.
        roomInfo.addProperty("userSig", state.randomHex(16));
        roomInfo.addProperty("state", String.valueOf(liveState));
        roomInfo.addProperty("room_version", listed("whiteboard_rooms", roomId) ? 2 : 3);
        roomInfo.addProperty("shut_all", listed("muted_rooms", roomId) ? "TRUE" : "FALSE");
        roomInfo.addProperty("camera", true);
        roomInfo.add("pull_flow_address", addresses(roomId));
        roomInfo.addProperty("watch_number", inRoom.size());

        JsonObject room = new JsonObject();
        room.add("user_info", userInfo);
        room.add("course_info", courseInfo);
        room.add("room_info", roomInfo);
        room.add("announcement_info", live().get("announcement"));
        room.addProperty("server_time", now());
        return room;
    }

    private boolean listed(String list, String roomId) {
        return live().has(list) && live().getAsJsonArray(list).contains(new com.google.gson.JsonPrimitive(roomId));
    }

    /** One stream per resolution, and the main stream, on the server's host. */
    private JsonObject addresses(String roomId) {
        String host = state.baseUrl() == null ? "127.0.0.1" : state.baseUrl().replaceFirst("^https?://", "").replaceFirst(":.*", "");
        JsonArray streams = new JsonArray();
        for (String resolution : RESOLUTIONS) {
            streams.add(stream("rtmp://" + host + "/live/" + roomId + "_" + resolution, resolution));
        }
        JsonObject address = new JsonObject();
        address.add("live_rtmp", streams);
        address.add("live_main_rtmp", stream("rtmp://" + host + "/live/" + roomId, "540"));
        return address;
    }

    private static JsonObject stream(String address, String resolution) {
        JsonObject stream = new JsonObject();
        stream.addProperty("address", address);
        stream.addProperty("resolution", resolution);
        return stream;
    }

    /** The paid courses other than this one that the user hasn't bought. */
    private JsonArray recommend(JsonObject user, int courseId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            int id = num(course, "id");
            if (id == courseId || State.isFree(course) || holds(user, "courses", id)) continue;
            int periods = 0;
            for (JsonElement chapter : course.getAsJsonArray("chapters")) periods += chapter.getAsJsonObject().getAsJsonArray("periods").size();
            JsonObject teacher = state.find(state.list("teachers"), "teacher_id", course.getAsJsonArray("teacher_ids").get(0).getAsInt());
            JsonObject bean = new JsonObject();
            bean.addProperty("course_id", id);
            bean.addProperty("course_title", str(course, "title"));
            bean.addProperty("course_type", num(course, "course_type"));
            bean.addProperty("course_price", cents(str(course, "price")));
            bean.addProperty("underlined_price", cents(str(course, "underlined_price")));
            bean.addProperty("start_play_date", date(course.get("start_play_date").getAsLong()));
            bean.addProperty("cover_img", str(course, "cover_img"));
            bean.addProperty("section_num", String.valueOf(periods));
            bean.addProperty("teacher_name", str(teacher, "teacher_name"));
            bean.addProperty("discount_end_time", 0);
            list.add(bean);
        }
        return list;
    }

    /** Stamps the sender on the message and puts it into the room's group. */
    private Object sendTextMsg(Call call) {
        JsonObject user = call.user();
        JsonObject param = JsonParser.parseString(call.body()).getAsJsonObject();
        String roomId = str(param, "room_id");
        if (!watchers.containsKey(roomId)) throw new ApiError("直播间不存在");
        if (listed("muted_rooms", roomId)) throw new ApiError("全体禁言中");
        JsonObject body = param.getAsJsonObject("body");
        body.remove("msgId");
        body.remove("isSelf");
        body.addProperty("userID", num(user, "id"));
        body.addProperty("nick", str(user, "nickname"));
        body.addProperty("avatar", str(user, "avatar"));
        body.addProperty("role", "MEMBER");
        body.addProperty("send_time", now());
        String msgId = V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), roomId, 0, null);
        JsonObject data = new JsonObject();
        data.addProperty("MsgSeq", Integer.parseInt(msgId.substring(msgId.lastIndexOf('-') + 1)));
        data.addProperty("MsgTime", now());
        return data;
    }

    private static int cents(String price) {
        return price.isEmpty() ? 0 : Math.round(Float.parseFloat(price) * 100);
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
