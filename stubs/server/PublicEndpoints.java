/*
 * The server stand-in's answers to module_public's PublicService: accounts (password and SMS-code
 * login, user info, phone and WeChat binding, passwords, cancelling), messages, coupons, the
 * course lists, calendar and playback tokens, bookmarks, learning time, orders (always unpaid:
 * it stands in for the billing service too), settings and uploads. The JSON keys are those of the
 * beans the app parses them into.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.State.holds;
import static server.State.now;
import static server.State.num;
import static server.State.str;

public class PublicEndpoints {
    static final int CODE_SMS_WRONG = 6000200;
    static final int CODE_PHONE_IS_YOURS = 6000201;
    static final int CODE_PHONE_REBIND = 6000202;
    static final int CODE_WX_BOUND = 6000204;
    static final int PAGE_LIMIT = 10;
    static final int ORDER_UNPAID = 2;

    private final State state;
    /** The number each user proved with an SMS code but that belongs to another account. */
    private final Map<Integer, String> rebindable = new HashMap<>();

    public PublicEndpoints(State state) {
        this.state = state;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/area_code", call -> state.list("area_codes"));
        server.on("POST", "api/app/login", this::login);
        server.on("GET", "api/app/userInfo", call -> userInfo(call.user()));
        server.on("POST", "api/app/smsCode", call -> {
            if (call.param("mobile") == null) throw new ApiError("请输入手机号");
            state.sendSms(area(call), call.param("mobile"), call.param("sms_type"));
            return null;
        });
        server.on("POST", "api/app/validationSmsCode", call -> {
            checkSms(area(call), call.param("mobile"), call.param("sms_code"));
            return null;
        });
        server.on("POST", "api/app/findpass", this::findPassword);
        server.on("POST", "api/app/password", this::setPassword);
        server.on("POST", "/api/app/bindPhone", this::bindPhone);
        server.on("POST", "api/app/rebind_phone", this::rebindPhone);
        server.on("POST", "api/app/bindWeiXin", this::bindWeiXin);
        server.on("GET", "api/app/getVersion/android", call -> state.section("version"));
        server.on("POST", "api/app/pay", this::pay);
        server.on("GET", "api/app/order/get_order_res", call -> {
            JsonObject order = order(call.user(), call.param("orderId"));
            JsonObject res = new JsonObject();
            res.addProperty("status", ORDER_UNPAID);
            call.message("订单未支付");
            res.addProperty("shop_id", num(order, "shop_id"));
            res.addProperty("shop_type", num(order, "shop_type"));
            return res;
        });
        server.on("POST", "api/app/collect", this::collect);
        server.on("PUT", "api/app/collect/cancel/{id}/{type}", this::cancelCollect);
        server.on("POST", "api/app/user/post_course_list_v1", this::myCourses);
        server.on("POST", "api/app/shareTemplate/sharePic", call -> poster());
        server.on("POST", "api/app/getBase64", call -> poster());
        server.on("POST", "api/app/public/img", this::upload);
        server.on("GET", "api/app/shareTemplate/list", call -> state.list("share_templates"));
        server.on("GET", "api/app/message/get_read_start", call -> info(new JsonPrimitive(unread(call.user(), null).size())));
        server.on("POST", "api/app/message/get_message_type", this::messageCentre);
        server.on("POST", "api/app/message/post_message_report", call -> {
            List<JsonObject> unread = unread(call.user(), call.param("message_type"));
            if (!unread.isEmpty()) unread.get(0).addProperty("is_read", 1);
            return null;
        });
        server.on("POST", "api/app/message/get_all_read", call -> {
            for (JsonObject m : unread(call.user(), null)) m.addProperty("is_read", 1);
            return null;
        });
        server.on("POST", "api/app/message/getMessage", this::messages);
        server.on("POST", "api/app/message/classifyMessage", this::unreadByType);
        server.on("GET", "api/app/close/get_close_type", call -> info(state.list("cancellation_reasons")));
        server.on("GET", "api/app/close/validationClose", call -> {
            call.user();
            return null;
        });
        server.on("GET", "api/app/close/get_close_user_service", call -> info(state.list("cancellation_info")));
        server.on("POST", "api/app/close/post_close", this::cancelAccount);
        server.on("GET", "api/app/webSetting", call -> state.section("config"));
        server.on("GET", "api/app/get/config/system_webConfig", call -> state.section("system_config"));
        server.on("GET", "api/app/oto/getLiveRoomCode/{oto_course_id}/1", this::oneToOneRoom);
        server.on("POST", "api/app/appStudentRoomCode", this::playTokens);
        server.on("POST", "api/app/course/record_learning_times", this::saveLearnTime);
        server.on("POST", "api/app/course/post_course_tab", this::addBookmark);
        server.on("POST", "api/app/course/is_add_tab", call -> {
            if (bookmarkAt(call.user(), call) != null) throw new ApiError("该位置已添加过书签");
            return null;
        });
        server.on("POST", "api/app/course/post_course_tab_del", call -> {
            JsonArray marks = State.listIn(call.user(), "bookmarks");
            JsonObject mark = state.find(marks, "id", call.param("id"));
            if (mark == null) throw new ApiError("书签不存在");
            marks.remove(mark);
            return null;
        });
        server.on("GET", "api/app/course/get_study_list_v1", this::studyList);
        server.on("GET", "api/app/user/get_calendar", this::calendar);
        server.on("GET", "api/contract/get", call -> {
            JsonObject texts = new JsonObject();
            for (String name : String.valueOf(call.param("params")).split(",")) {
                texts.add(name, state.section("protocols").get(name));
            }
            return texts;
        });
        server.on("POST", "api/app/order/downOrder", this::joinFreeCourse);
        server.on("POST", "api/app/equipment/post_bound_equipment", call -> {
            JsonArray devices = State.listIn(call.user(), "devices");
            if (call.param("equipment_code") != null && state.find(devices, "equipment_code", call.param("equipment_code")) == null) {
                JsonObject device = new JsonObject();
                device.addProperty("equipment_code", call.param("equipment_code"));
                device.addProperty("type", call.intParam("type", 0));
                devices.add(device);
            }
            return null;
        });
        server.on("GET", "api/app/userGetCoupon/{id}", this::claimCoupon);
        server.on("GET", "api/app/courseBasis", this::catalogue);
        server.on("GET", "api/app/work/check_work_comment_status", call -> {
            call.user();
            if (state.period(call.intParam("chapter_id", 0)) == null) throw new ApiError("作业不存在");
            return null;
        });
    }

    // ---- accounts

    private static String area(Call call) {
        return call.param("area_code") == null ? "86" : call.param("area_code");
    }

    private void checkSms(String area, String mobile, String code) {
        if (!state.takeSms(area, mobile, code)) throw new ApiError(CODE_SMS_WRONG, "验证码错误或已失效");
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject info = renamed(user, "id", "id", "nickname", "nickname", "avatar", "avatar", "mobile", "mobile",
                "area_code", "area_code", "is_vip", "is_vip");
        info.addProperty("is_set_pwd", str(user, "password").isEmpty() ? 0 : 1);
        return info;
    }

    private JsonObject loginAnswer(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", state.issueToken(user));
        answer.add("user_info", userInfo(user));
        return answer;
    }

    /** Password, SMS code (which opens an account for a new number) or a bound WeChat openid. */
    private Object login(Call call) {
        String area = area(call);
        String mobile = call.param("mobile");
        if (call.param("openid") != null) {
            JsonObject user = state.find(state.list("users"), "wx_openid", call.param("openid"));
            if (user == null && call.param("sms_code") != null) {
                checkSms(area, mobile, call.param("sms_code"));
                user = userOrNew(area, mobile);
                user.addProperty("wx_openid", call.param("openid"));
            }
            if (user == null) throw new ApiError("该微信尚未绑定手机号");
            return loginAnswer(user);
        }
        if (call.param("sms_code") != null) {
            checkSms(area, mobile, call.param("sms_code"));
            return loginAnswer(userOrNew(area, mobile));
        }
        JsonObject user = mobile == null ? null : state.userByMobile(area, mobile);
        if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(call.param("password"))) {
            throw new ApiError("手机号或密码错误");
        }
        return loginAnswer(user);
    }

    private JsonObject userOrNew(String area, String mobile) {
        JsonObject user = state.userByMobile(area, mobile);
        if (user != null) return user;
        JsonArray users = state.list("users");
        user = new JsonObject();
        user.addProperty("id", state.nextId(users));
        user.addProperty("nickname", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("avatar", "");
        user.addProperty("mobile", mobile);
        user.addProperty("area_code", area);
        user.addProperty("is_vip", 0);
        user.addProperty("password", "");
        users.add(user);
        return user;
    }

    private Object findPassword(Call call) {
        JsonObject user = state.userByMobile(null, call.param("mobile"));
        if (user == null) throw new ApiError("该手机号未注册");
        if (call.param("new_pass") == null || !call.param("new_pass").equals(call.param("confirm_new_pass"))) {
            throw new ApiError("两次输入的密码不一致");
        }
        checkSms(str(user, "area_code"), call.param("mobile"), call.param("code"));
        user.addProperty("password", call.param("new_pass"));
        return null;
    }

    private Object setPassword(Call call) {
        JsonObject user = call.user();
        if (!str(user, "mobile").equals(call.param("mobile"))) throw new ApiError("手机号与当前账号不符");
        if (call.param("password") == null) throw new ApiError("请输入密码");
        checkSms(area(call), call.param("mobile"), call.param("sms_code"));
        user.addProperty("password", call.param("password"));
        return null;
    }

    private Object bindPhone(Call call) {
        JsonObject user = call.user();
        String area = area(call);
        String mobile = call.param("mobile");
        checkSms(area, mobile, call.param("sms_code"));
        JsonObject owner = state.userByMobile(area, mobile);
        if (owner == user) throw new ApiError(CODE_PHONE_IS_YOURS, "该手机号已是当前账号的手机号");
        if (owner != null) {
            rebindable.put(num(user, "id"), area + " " + mobile);
            throw new ApiError(CODE_PHONE_REBIND, "该手机号已绑定其他账号，是否换绑到当前账号？");
        }
        user.addProperty("area_code", area);
        user.addProperty("mobile", mobile);
        return null;
    }

    /** Moves a number proved by bindPhone from its other account to the caller's. */
    private Object rebindPhone(Call call) {
        JsonObject user = call.user();
        String area = area(call);
        String mobile = call.param("mobile");
        if (!(area + " " + mobile).equals(rebindable.remove(num(user, "id")))) throw new ApiError("请先验证该手机号");
        JsonObject owner = state.userByMobile(area, mobile);
        if (owner != null) owner.addProperty("mobile", "");
        user.addProperty("area_code", area);
        user.addProperty("mobile", mobile);
        return null;
    }

    private Object bindWeiXin(Call call) {
        JsonObject user = call.user();
        JsonObject owner = state.find(state.list("users"), "wx_openid", call.param("openid"));
        if (owner != null && owner != user) throw new ApiError(CODE_WX_BOUND, "该微信已绑定其他账号");
        user.addProperty("wx_openid", call.param("openid"));
        return new JsonObject();
    }

    private Object cancelAccount(Call call) {
        JsonObject user = call.user();
        JsonObject record = new JsonObject();
        record.addProperty("user_id", num(user, "id"));
        record.addProperty("logout_type", call.intParam("logout_type", 0));
        record.addProperty("logout_reason", call.param("logout_reason"));
        state.list("cancellations").add(record);
        state.list("users").remove(user);
        state.dropTokens(num(user, "id"));
        return null;
    }

    // ---- messages

    private List<JsonObject> messagesOf(JsonObject user, String type) {
        List<JsonObject> list = state.where(state.list("messages"), "user_id", num(user, "id"));
        if (type != null) list.removeIf(m -> !type.equals(str(m, "message_type")));
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("created_at").getAsLong()).reversed());
        return list;
    }

    private List<JsonObject> unread(JsonObject user, String type) {
        List<JsonObject> list = messagesOf(user, type);
        list.removeIf(m -> num(m, "is_read") == 1);
        return list;
    }

    private Object messageCentre(Call call) {
        JsonObject user = call.user();
        JsonArray info = new JsonArray();
        for (JsonElement e : state.list("message_types")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            List<JsonObject> all = messagesOf(user, str(type, "message_type"));
            type.addProperty("number", unread(user, str(type, "message_type")).size());
            type.addProperty("content", all.isEmpty() ? "" : str(all.get(0), "content"));
            type.addProperty("date", all.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(all.get(0).get("created_at").getAsLong() * 1000)));
            info.add(type);
        }
        return info(info);
    }

    /** A page of one type's messages; listing them marks them read. */
    private Object messages(Call call) {
        List<JsonObject> list = messagesOf(call.user(), call.param("message_classify"));
        JsonObject data = new JsonObject();
        data.add("list", State.page(list, call.intParam("page", 1), call.intParam("limit", PAGE_LIMIT)).stream()
                .peek(m -> m.addProperty("is_read", 1)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll));
        return data;
    }

    private Object unreadByType(Call call) {
        JsonObject user = call.user();
        long since = call.param("time") == null ? 0 : Long.parseLong(call.param("time"));
        JsonArray counts = new JsonArray();
        for (JsonElement e : state.list("message_types")) {
            String type = str(e.getAsJsonObject(), "message_type");
            List<JsonObject> unread = unread(user, type);
            unread.removeIf(m -> m.get("created_at").getAsLong() < since);
            JsonObject count = new JsonObject();
            count.addProperty("message_type", type);
            count.addProperty("number", unread.size());
            counts.add(count);
        }
        return counts;
    }

    /** The data shape of the *Data beans: {"info": value}. */
    private static JsonObject info(JsonElement value) {
        JsonObject data = new JsonObject();
        data.add("info", value);
        return data;
    }

    // ---- courses

    JsonArray teachers(JsonObject course) {
        JsonArray list = new JsonArray();
        if (course.has("teacher_ids")) {
            for (JsonElement id : course.getAsJsonArray("teacher_ids")) {
                list.add(state.find(state.list("teachers"), "teacher_id", id.getAsInt()));
            }
        }
        return list;
    }

    static List<JsonObject> periods(JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("chapters")) {
            for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("periods")) list.add(p.getAsJsonObject());
        }
        return list;
    }

    static boolean owns(JsonObject user, JsonObject course) {
        return user != null && holds(user, "courses", num(course, "id"));
    }

    boolean hasCoupon(JsonObject course) {
        return !state.where(state.list("coupons"), "course_id", num(course, "id")).isEmpty();
    }

    /** A catalogue course as PublicCourseBean reads it. */
    JsonObject catalogueCourse(JsonObject course, JsonObject user) {
        JsonObject bean = renamed(course, "id", "id", "title", "title", "course_type", "course_type", "price", "price",
                "underlined_price", "underlined_price", "is_vip", "is_vip", "discount", "discount", "start_play_date",
                "start_play_date", "end_play_date", "end_play_date", "sales_num", "sales_num", "cover_img", "cover_img");
        List<JsonObject> periods = periods(course);
        bean.addProperty("play_id", periods.isEmpty() ? 0 : num(periods.get(0), "id"));
        bean.addProperty("is_has_coupon", hasCoupon(course) ? 1 : 0);
        bean.addProperty("is_buy", owns(user, course) ? 1 : 0);
        bean.addProperty("total_periods", periods.size());
        bean.addProperty("real_course_num", periods.size());
        bean.add("teacher_list", teachers(course));
        return bean;
    }

    /** Seconds as the date text the lists print, "yyyy-MM-dd HH:mm". */
    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** A copy of the source's values under the names a bean reads: pairs of bean key, source key. */
    private static JsonObject renamed(JsonObject source, String... keys) {
        JsonObject bean = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) bean.add(keys[i], source.get(keys[i + 1]));
        return bean;
    }

    /** A course of the user's list as CourseInfo reads it. */
    JsonObject myCourse(JsonObject course, JsonObject user) {
        JsonObject bean = renamed(course, "course_id", "id", "course_title", "title", "course_price", "price",
                "course_underlined_price", "underlined_price", "course_type", "course_type", "course_cover_img", "cover_img",
                "course_stage", "course_stage", "registration_count", "sales_num");
        // CourseInfo's dates are text, as the course cards print them
        bean.addProperty("start_play_date", date(course.get("start_play_date").getAsLong()));
        bean.addProperty("end_play_date", date(course.get("end_play_date").getAsLong()));
        boolean live = false;
        for (JsonObject p : periods(course)) live |= liveStatus(p) == 2;
        bean.addProperty("course_menu_count", String.valueOf(periods(course).size()));
        bean.addProperty("start_live", live ? 1 : 0);
        bean.addProperty("is_start", live ? "1" : "0");
        bean.addProperty("is_buy", owns(user, course) ? "1" : "0");
        bean.addProperty("is_free", State.isFree(course) ? "1" : "0");
        // the cards print a free course's price "0" as 免费, and the public course's button its tag
        if (State.isFree(course)) bean.addProperty("course_price", "0");
        bean.addProperty("course_price_tag", State.isFree(course) ? "免费报名" : "¥" + str(course, "price"));
        if (course.has("sub_courses")) bean.addProperty("son_course_num", String.valueOf(course.getAsJsonArray("sub_courses").size()));
        bean.addProperty("is_has_coupon", hasCoupon(course) ? "1" : "0");
        bean.add("teacher_info", teachers(course));
        return bean;
    }

    /** 1 not started, 2 live, 3 over. */
    static int liveStatus(JsonObject period) {
        long now = now();
        return now < period.get("start_play").getAsLong() ? 1 : now <= period.get("end_play").getAsLong() ? 2 : 3;
    }

    private static boolean finished(JsonObject course) {
        long end = course.get("end_play_date").getAsLong();
        return end > 0 && end < now();
    }

    /** The user's courses: type 1 those still running, 0 those finished. */
    private Object myCourses(Call call) {
        JsonObject user = call.user();
        boolean running = call.intParam("type", 0) == 1;
        List<JsonObject> mine = new ArrayList<>();
        Map<Integer, Integer> perType = new HashMap<>();
        for (JsonElement e : state.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!owns(user, c) || finished(c) == running) continue;
            mine.add(myCourse(c, user));
            perType.merge(num(c, "course_type"), 1, Integer::sum);
        }
        JsonArray tags = new JsonArray();
        for (JsonElement e : state.list("course_types")) {
            JsonObject tag = e.getAsJsonObject().deepCopy();
            tag.addProperty("num", perType.getOrDefault(num(tag, "type"), 0));
            tags.add(tag);
        }
        JsonObject data = new JsonObject();
        data.add("info", State.page(mine, call.intParam("page", 1), call.intParam("limit", PAGE_LIMIT)).stream()
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll));
        data.add("type_tag", tags);
        return data;
    }

    /** The catalogue filtered by type, classify, attribute, vip and keywords; 0 or none means any. */
    private Object catalogue(Call call) {
        JsonObject user = call.userOrNull();
        int type = call.intParam("course_type", 0);
        int classify = call.intParam("classify_id", 0);
        String attr = call.param("attr_val_id");
        int vip = call.intParam("is_vip", 0);
        String keywords = call.param("keywords");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if ((type == 0 || num(c, "course_type") == type) && (classify == 0 || num(c, "classify_id") == classify)
                    && (attr == null || ("," + attr + ",").contains("," + str(c, "attr_val_id") + ","))
                    && (vip == 0 || num(c, "is_vip") == 1) && (keywords == null || str(c, "title").contains(keywords))) {
                found.add(c);
            }
        }
        int orderBy = call.intParam("order_by", 0);
        if (orderBy == 1) found.sort(Comparator.comparingLong((JsonObject c) -> c.get("start_play_date").getAsLong()).reversed());
        if (orderBy == 2) found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "sales_num")).reversed());
        if (orderBy == 3) found.sort(Comparator.comparingDouble((JsonObject c) -> Double.parseDouble(str(c, "price"))));
        if (orderBy == 4) found.sort(Comparator.comparingDouble((JsonObject c) -> -Double.parseDouble(str(c, "price"))));
        JsonArray list = new JsonArray();
        for (JsonObject c : State.page(found, call.intParam("page", 1), call.intParam("limit", PAGE_LIMIT))) {
            list.add(catalogueCourse(c, user));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A period as PublicPeriodBean reads it. */
    private static JsonObject periodBean(JsonObject course, JsonObject chapter, JsonObject period) {
        JsonObject bean = renamed(period, "periods_id", "id", "room_video_id", "room_id", "period_type", "period_type",
                "is_self_live", "is_self_live");
        // the lesson rows cut the time of day ("HH:mm") off the end of these texts, and print live_time after the day
        bean.addProperty("start_play_date", date(period.get("start_play").getAsLong()));
        bean.addProperty("end_play_date", date(period.get("end_play").getAsLong()));
        bean.addProperty("live_time", date(period.get("start_play").getAsLong()).substring(11) + "-" + date(period.get("end_play").getAsLong()).substring(11));
        // the rows open the lesson by chapter_id
        bean.addProperty("chapter_id", num(period, "id"));
        bean.addProperty("chapter_title", str(chapter, "title"));
        bean.addProperty("course_id", num(course, "id"));
        bean.addProperty("course_type", num(course, "course_type"));
        bean.addProperty("course_title", str(course, "title"));
        bean.addProperty("course_stage", num(course, "course_stage"));
        bean.addProperty("cover_img", str(course, "cover_img"));
        bean.addProperty("is_play_back", num(period, "is_playback") == 1 ? 1 : 2);
        bean.addProperty("live_status", liveStatus(period) - 1);
        bean.addProperty("is_open", "1");
        return bean;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** The periods of the user's courses that start on the day asked for. */
    private Object studyList(Call call) {
        JsonObject user = call.user();
        String date = String.valueOf(call.param("date"));
        JsonArray info = new JsonArray();
        for (JsonElement c : state.list("courses")) {
            if (!owns(user, c.getAsJsonObject())) continue;
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("periods")) {
                    if (day(p.getAsJsonObject().get("start_play").getAsLong()).equals(date)) {
                        info.add(periodBean(c.getAsJsonObject(), ch.getAsJsonObject(), p.getAsJsonObject()));
                    }
                }
            }
        }
        return info(info);
    }

    /** The days of the asked month on which one of the user's courses has a period (state 1). */
    private Object calendar(Call call) {
        JsonObject user = call.user();
        String month = String.valueOf(call.param("date"));
        month = month.length() >= 7 ? month.substring(0, 7) : month;
        List<String> days = new ArrayList<>();
        for (JsonElement c : state.list("courses")) {
            if (!owns(user, c.getAsJsonObject())) continue;
            for (JsonObject p : periods(c.getAsJsonObject())) {
                String day = day(p.get("start_play").getAsLong());
                if (day.startsWith(month) && !days.contains(day)) days.add(day);
            }
        }
        Collections.sort(days);
        JsonArray info = new JsonArray();
        for (String day : days) {
            JsonObject record = new JsonObject();
            record.addProperty("date", day);
            record.addProperty("state", 1);
            info.add(record);
        }
        return info(info);
    }

    /** Play tokens of a period: the caller must own its course, unless the course is free. */
    private Object playTokens(Call call) {
        JsonObject user = call.user();
        JsonObject[] found = state.period(call.intParam("chapter_id", 0));
        if (found == null) throw new ApiError("课时不存在");
        if (!owns(user, found[0]) && !State.isFree(found[0])) throw new ApiError("请先购买课程");
        JsonObject token = new JsonObject();
        JsonObject period = found[2];
        int status = liveStatus(period);
        token.addProperty("sub_type", num(period, "period_type") == 1 ? (status == 3 ? "playback" : "live") : "video");
        token.addProperty("token", state.randomHex(16));
        token.addProperty("room_id", str(period, "room_id"));
        if (num(period, "period_type") == 1 && status != 3) token.addProperty("type", "live");
        JsonObject data = new JsonObject();
        JsonArray tokens = new JsonArray();
        tokens.add(token);
        data.add("token_list", tokens);
        data.add("room_params", new JsonArray());
        return data;
    }

    private Object oneToOneRoom(Call call) {
        JsonObject course = state.course(call.intParam("oto_course_id", 0));
        if (course == null) throw new ApiError("课程不存在");
        if (!owns(call.user(), course)) throw new ApiError("请先购买课程");
        JsonObject room = new JsonObject();
        room.addProperty("sub_type", "oto");
        room.addProperty("token", state.randomHex(16));
        room.addProperty("room_id", str(course, "room_id"));
        return room;
    }

    private Object joinFreeCourse(Call call) {
        JsonObject user = call.user();
        JsonObject course = state.course(call.intParam("shop_id", 0));
        if (course == null) throw new ApiError("课程不存在");
        if (!State.isFree(course)) throw new ApiError("该课程需要购买");
        if (owns(user, course)) throw new ApiError("已加入学习");
        State.listIn(user, "courses").add(num(course, "id"));
        course.addProperty("sales_num", num(course, "sales_num") + 1);
        state.createOrder(user, course);
        return null;
    }

    private Object saveLearnTime(Call call) {
        JsonObject user = call.user();
        for (JsonElement e : JsonParser.parseString(String.valueOf(call.param("pack_time"))).getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("type", call.param("type"));
            State.listIn(user, "learning_records").add(record);
            user.addProperty("study_seconds", num(user, "study_seconds") + num(record, "time_length"));
        }
        return null;
    }

    private JsonObject bookmarkAt(JsonObject user, Call call) {
        for (JsonObject mark : state.where(State.listIn(user, "bookmarks"), "period_id", call.intParam("period_id", 0))) {
            if (str(mark, "tab_second").equals(call.param("tab_second"))) return mark;
        }
        return null;
    }

    private Object addBookmark(Call call) {
        JsonObject user = call.user();
        if (bookmarkAt(user, call) != null) throw new ApiError("该位置已添加过书签");
        JsonArray marks = State.listIn(user, "bookmarks");
        JsonObject mark = new JsonObject();
        mark.addProperty("id", state.nextId(marks));
        mark.addProperty("tab_second", Long.parseLong(call.param("tab_second")));
        mark.addProperty("tab_type", call.intParam("tab_type", 0));
        mark.addProperty("tab_img", call.param("tab_img"));
        mark.addProperty("course_basis_id", call.intParam("course_basis_id", 0));
        mark.addProperty("period_id", call.intParam("period_id", 0));
        mark.addProperty("created_at", now());
        marks.add(mark);
        return null;
    }

    private Object collect(Call call) {
        JsonObject user = call.user();
        JsonArray collects = State.listIn(user, "collects");
        JsonObject item = new JsonObject();
        item.addProperty("id", state.nextId(collects));
        item.addProperty("course_basis_id", call.intParam("course_basis_id", 0));
        item.addProperty("teacher_id", call.intParam("teacher_id", 0));
        item.addProperty("type", call.intParam("type", 0));
        collects.add(item);
        return item;
    }

    /** Removes the user's collects of that type whose course or teacher is the id. */
    private Object cancelCollect(Call call) {
        JsonObject user = call.user();
        int id = call.intParam("id", 0);
        int type = call.intParam("type", 0);
        JsonArray collects = State.listIn(user, "collects");
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject item : state.where(collects, "type", type)) {
            if (num(item, "course_basis_id") == id || num(item, "teacher_id") == id) gone.add(item);
        }
        if (gone.isEmpty()) throw new ApiError("未收藏");
        for (JsonObject item : gone) collects.remove(item);
        return new JsonObject();
    }

    private Object claimCoupon(Call call) {
        JsonObject user = call.user();
        JsonObject coupon = state.find(state.list("coupons"), "id", call.intParam("id", 0));
        if (coupon == null) throw new ApiError("优惠券不存在");
        int id = num(coupon, "id");
        if (holds(user, "coupons", id)) throw new ApiError("已领取过该优惠券");
        if (num(coupon, "stock") <= 0) throw new ApiError("优惠券已领完");
        coupon.addProperty("stock", num(coupon, "stock") - 1);
        State.listIn(user, "coupons").add(id);
        return coupon;
    }

    // ---- orders, billing stand-in

    private JsonObject order(JsonObject user, String number) {
        JsonObject order = state.find(state.list("orders"), "order_number", number);
        if (order == null || num(order, "user_id") != num(user, "id")) throw new ApiError("订单不存在");
        return order;
    }

    /** The payment parameters of an order for Alipay ("ali") or WeChat; no payment ever completes. */
    private Object pay(Call call) {
        JsonObject order = order(call.user(), call.param("order_number"));
        JsonObject pay = new JsonObject();
        if ("ali".equals(call.param("type"))) {
            // Alipay's app SDK expects a signed order string that carries the app id, method,
            // business content and signature. This stub's string holds only the trade number and
            // the amount, so it cannot start a real Alipay payment.
            pay.addProperty("response", "out_trade_no=" + str(order, "order_number") + "&total_amount=" + str(order, "price"));
        } else {
            JsonObject wx = new JsonObject();
            // WeChat Pay's app call needs the merchant's app id and partner id, plus a signature
            // computed over these fields. Here they are blank. The prepay id is also just the
            // order number, whereas a real prepay id comes from WeChat's order service.
            wx.addProperty("appid", "");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", str(order, "order_number"));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", state.randomHex(8));
            wx.addProperty("timestamp", String.valueOf(now()));
            wx.addProperty("sign", "");
            pay.addProperty("response", wx.toString());
        }
        return pay;
    }

    // ---- files

    private Object upload(Call call) throws IOException {
        call.user();
        if (call.files().isEmpty()) throw new ApiError("请选择文件");
        Map.Entry<String, byte[]> file = call.files().entrySet().iterator().next();
        String name = state.randomHex(8) + "_" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "");
        Files.write(state.uploadDir().resolve(name), file.getValue());
        JsonObject data = new JsonObject();
        data.addProperty("path", state.baseUrl() + "/uploads/" + name);
        return data;
    }

    /** The share poster as a base64 PNG: the renderer's stand-in gives a plain white card. */
    private Object poster() throws IOException {
        BufferedImage image = new BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject data = new JsonObject();
        data.addProperty("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        return data;
    }
}
