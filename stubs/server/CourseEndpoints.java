/*
 * The server stand-in's answers to module_course's CourseService: a course's detail page (the
 * course with its coupons and a free live lesson on now, comments a page at a time, the courses a
 * system course holds, orders of paid courses), its outline of chapters and periods with the
 * user's progress, the learning page (the owned course, share data, pops, gifts, comments) and
 * the user's own courses by type; a period's content, homework and bookmarks are PlayerEndpoints'.
 * The course, chapter and period records are those of the data file that PublicEndpoints serves too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.State.num;
import static server.State.str;

/**
 * Binds each course route to a handler that reads the shared State and PublicEndpoints and returns
 * Gson trees. Every lookup by id goes through course(), so an unknown id ends the call with an
 * ApiError, and the learning page's handlers also throw when owns fails. outline turns each
 * chapter into a bean whose child array holds one section per period, with progress from
 * DownloadEndpoints.percent. comments reverses the stored array, so the comment that addComment
 * appends last is listed first. addComment and removeMyCourse change the course's comments array
 * and the user's courses array in place, so later calls on the same objects see the change.
 */
public class CourseEndpoints {
    private final State state;
    private final PublicEndpoints courses;

    public CourseEndpoints(State state, PublicEndpoints courses) {
        this.state = state;
        this.courses = courses;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/course/get_course_detail", this::detail);
        server.on("GET", "api/app/course/get_comment_list", this::comments);
        server.on("GET", "api/app/course/get_sys_course", this::systemCourses);
        server.on("POST", "api/app/order/createOrder", this::createOrder);
        server.on("POST", "api/app/course/post_chapter_info", call -> outline(course(call.intParam("id", 0)), call.userOrNull()));
        server.on("GET", "api/app/course/get_my_study_course_info", this::learnDetail);
        server.on("GET", "api/app/course/get_share_info", this::share);
        server.on("GET", "api/app/course/get_pop_info", this::pop);
        server.on("POST", "api/app/course/post_comment", this::addComment);
        server.on("GET", "api/app/course/get_gift", call -> {
            JsonObject gifts = new JsonObject();
            JsonObject course = course(call.intParam("course_id", 0));
            gifts.add("info", course.has("gifts") ? course.get("gifts") : new JsonArray());
            return gifts;
        });
        server.on("GET", "api/app/user/get_my_course_type", this::myCourseTypes);
        server.on("GET", "api/app/user/get_my_course", this::myCourses);
        server.on("POST", "api/app/user/remove_my_course", this::removeMyCourse);
    }

    private JsonObject course(int id) {
        JsonObject course = state.course(id);
        if (course == null) throw new ApiError("课程不存在");
        return course;
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    // ---- the detail page

    private Object detail(Call call) {
        JsonObject user = call.userOrNull();
        JsonObject course = course(call.intParam("course_id", 0));
        JsonObject info = courses.catalogueCourse(course, user);
        boolean owns = PublicEndpoints.owns(user, course);
        boolean free = State.isFree(course);
        List<JsonObject> periods = PublicEndpoints.periods(course);
        info.addProperty("is_buy", owns && !free ? 1 : 0);
        info.addProperty("is_join_study", owns && free ? 1 : 0);
        info.addProperty("is_free", free ? 1 : 0);
        info.addProperty("is_collect", user != null && !state.where(user.has("collects") ? user.getAsJsonArray("collects") : new JsonArray(), "course_basis_id", num(course, "id")).isEmpty() ? 1 : 0);
        info.addProperty("course_stage", num(course, "course_stage"));
        info.addProperty("register_num", num(course, "sales_num"));
        info.addProperty("course_details", "<p>" + str(course, "title") + "：课程介绍</p>");
        info.addProperty("article_info", "<p>购买须知：课程购买后可反复观看。</p>");
        info.addProperty("h5_img", str(course, "cover_img"));
        info.addProperty("discount_remaining_time", 0);
        info.addProperty("course_menu_count", course.has("sub_courses") ? course.getAsJsonArray("sub_courses").size() : 0);
        JsonObject data = new JsonObject();
        data.add("info", info);
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : state.where(state.list("coupons"), "course_id", num(course, "id"))) coupons.add(coupon);
        data.add("coupon", coupons);
        JsonObject living = null;
        for (JsonObject p : periods) {
            if (num(p, "period_type") == 1 && PublicEndpoints.liveStatus(p) == 2) living = p;
        }
        data.addProperty("room_id", living == null ? 0 : num(living, "id"));
        data.addProperty("is_living", free && living != null ? 1 : 0);
        return data;
    }

    private Object comments(Call call) {
        JsonObject course = course(call.intParam("course_id", 0));
        List<JsonObject> all = new ArrayList<>();
        if (course.has("comments")) {
            for (JsonElement e : course.getAsJsonArray("comments")) all.add(0, e.getAsJsonObject());
        }
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", PublicEndpoints.PAGE_LIMIT);
        JsonObject data = new JsonObject();
        data.addProperty("limit", limit);
        data.addProperty("total", all.size());
        data.addProperty("current_page", page);
        JsonArray list = new JsonArray();
        for (JsonObject c : State.page(all, page, limit)) list.add(c);
        data.add("list", list);
        return data;
    }

    private Object systemCourses(Call call) {
        JsonObject user = call.userOrNull();
        JsonObject course = course(call.intParam("course_id", 0));
        JsonArray list = new JsonArray();
        if (course.has("sub_courses")) {
            for (JsonElement id : course.getAsJsonArray("sub_courses")) list.add(courses.catalogueCourse(course(id.getAsInt()), user));
        }
        JsonObject data = new JsonObject();
        data.add("info", list);
        return data;
    }

    /** An order of a paid course the user has not bought; its payment never completes. */
    private Object createOrder(Call call) {
        JsonObject user = call.user();
        JsonObject course = course(call.intParam("shop_id", 0));
        if (State.isFree(course)) throw new ApiError("免费课程无需购买");
        if (PublicEndpoints.owns(user, course)) throw new ApiError("已购买该课程");
        JsonObject order = state.createOrder(user, course);
        order.addProperty("status", PublicEndpoints.ORDER_UNPAID);
        JsonObject data = new JsonObject();
        data.addProperty("order_number", str(order, "order_number"));
        return data;
    }

    // ---- outline

    /**
     * A period as SectionBean (and the batch download page's DownloadBean) reads it, with its
     * homework and the user's progress, from the learning times the players saved.
     */
    private JsonObject section(JsonObject course, JsonObject chapter, JsonObject period, JsonObject user) {
        JsonObject s = new JsonObject();
        int type = num(period, "period_type");
        long start = period.get("start_play").getAsLong();
        long end = period.get("end_play").getAsLong();
        s.addProperty("id", num(period, "id"));
        s.addProperty("title", str(period, "title"));
        s.addProperty("course_type", num(course, "course_type"));
        s.addProperty("course_id", num(course, "id"));
        s.addProperty("chapter_id", num(chapter, "id"));
        s.addProperty("parent_id", num(chapter, "id"));
        s.addProperty("period_type", type);
        s.addProperty("is_period_content", num(course, "course_type") == 4 ? 1 : 0);
        s.addProperty("is_open", 1);
        s.addProperty("is_try_see", num(period, "is_try_see"));
        s.addProperty("is_playback", num(period, "is_playback"));
        s.addProperty("start_play", start);
        s.addProperty("end_play", end);
        s.addProperty("live_start", PublicEndpoints.liveStatus(period) - 1);
        s.addProperty("time_text", type == 1 ? time(start, "MM-dd HH:mm") : "");
        // a video or audio lasts as long as its media (ms in the data file); a live period, its schedule
        JsonObject lesson = state.lesson(num(period, "id"));
        s.addProperty("duration", lesson.has("length") ? num(lesson, "length") / 1000 : end - start);
        s.addProperty("aliyun_video_id", type == 2 ? "vid" + num(period, "id") : "");
        for (String key : new String[]{"work_id", "work_status", "work_review", "work_username", "work_path"}) {
            if (period.has(key)) s.add(key, period.get(key));
        }
        s.addProperty("is_self_live", num(period, "is_self_live"));
        s.addProperty("learning_progress", user == null ? 0 : DownloadEndpoints.percent(user, num(course, "id"), num(period, "id")));
        return s;
    }

    private Object outline(JsonObject course, JsonObject user) {
        JsonArray chapters = new JsonArray();
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("id", num(chapter, "id"));
            bean.addProperty("title", str(chapter, "title"));
            JsonArray child = new JsonArray();
            for (JsonElement p : chapter.getAsJsonArray("periods")) child.add(section(course, chapter, p.getAsJsonObject(), user));
            bean.add("child", child);
            chapters.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("info", chapters);
        data.addProperty("course_outline", 1);
        data.addProperty("display_style", 1);
        return data;
    }

    // ---- the learning page

    private JsonObject ownedCourse(Call call) {
        JsonObject course = course(call.intParam("course_id", 0));
        if (!PublicEndpoints.owns(call.user(), course)) throw new ApiError("请先购买课程");
        return course;
    }

    private Object learnDetail(Call call) {
        JsonObject user = call.user();
        JsonObject course = ownedCourse(call);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(course, "id"));
        bean.addProperty("title", str(course, "title"));
        bean.addProperty("cover_img", str(course, "cover_img"));
        bean.addProperty("course_type", num(course, "course_type"));
        bean.addProperty("course_stage", num(course, "course_stage"));
        bean.addProperty("section_num", PublicEndpoints.periods(course).size());
        bean.addProperty("show_section_num", PublicEndpoints.periods(course).size());
        bean.add("teacher_list", courses.teachers(course));
        bean.addProperty("start_time", course.get("start_play_date").getAsLong());
        bean.addProperty("end_time", course.get("end_play_date").getAsLong());
        bean.addProperty("server_time", State.now());
        JsonObject mine = null;
        if (course.has("comments")) mine = state.find(course.getAsJsonArray("comments"), "uid", num(user, "id"));
        bean.addProperty("is_comment", mine == null ? 0 : 1);
        bean.addProperty("comment_content", mine == null ? "" : str(mine, "content"));
        bean.addProperty("comment_grade", mine == null ? 0 : num(mine, "grade"));
        bean.addProperty("guide_type", 1);
        bean.addProperty("is_welfare", course.has("gifts") ? 1 : 0);
        return bean;
    }

    private Object share(Call call) {
        JsonObject course = course(call.intParam("course_id", 0));
        JsonObject info = new JsonObject();
        info.addProperty("title", str(course, "title"));
        info.addProperty("content", "我正在学习《" + str(course, "title") + "》");
        info.addProperty("url", state.baseUrl() + "/course/" + num(course, "id"));
        info.addProperty("img", str(course, "cover_img"));
        return info;
    }

    private Object pop(Call call) {
        JsonObject course = course(call.intParam("course_id", 0));
        JsonObject pop = new JsonObject();
        pop.addProperty("success_title", "报名成功");
        pop.addProperty("success_subtitle", "扫码添加老师，领取学习资料");
        pop.addProperty("qrcode", str(course, "qrcode"));
        pop.addProperty("guide_text", "添加老师微信，加入《" + str(course, "title") + "》学习群");
        pop.addProperty("course_flag", 0);
        return pop;
    }

    /** The user's comment on an owned course; a later one replaces it. */
    private Object addComment(Call call) {
        JsonObject user = call.user();
        JsonObject course = ownedCourse(call);
        String content = call.param("content");
        if (content == null) throw new ApiError("请输入评价内容");
        if (!course.has("comments")) course.add("comments", new JsonArray());
        JsonArray comments = course.getAsJsonArray("comments");
        JsonObject old = state.find(comments, "uid", num(user, "id"));
        if (old != null) comments.remove(old);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", state.nextId(comments));
        comment.addProperty("uid", num(user, "id"));
        comment.addProperty("content", content);
        comment.addProperty("grade", call.intParam("grade", 5));
        comment.addProperty("created_at", State.now());
        comment.addProperty("nickname", str(user, "nickname"));
        comment.addProperty("avatar", str(user, "avatar"));
        comments.add(comment);
        return null;
    }

    // ---- the user's own courses

    private List<JsonObject> owned(JsonObject user, int type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (PublicEndpoints.owns(user, c) && (type == 0 || num(c, "course_type") == type)) mine.add(c);
        }
        return mine;
    }

    /** Every type of which the user has a course, after "全部" (type 0), with their counts. */
    private Object myCourseTypes(Call call) {
        JsonObject user = call.user();
        JsonArray tabs = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("type", 0);
        all.addProperty("name", "全部");
        all.addProperty("num", owned(user, 0).size());
        tabs.add(all);
        for (JsonElement e : state.list("course_types")) {
            int type = num(e.getAsJsonObject(), "type");
            int count = owned(user, type).size();
            if (count == 0) continue;
            JsonObject tab = e.getAsJsonObject().deepCopy();
            tab.addProperty("num", count);
            tabs.add(tab);
        }
        return tabs;
    }

    private Object myCourses(Call call) {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        List<JsonObject> mine = owned(user, call.intParam("course_type", 0));
        for (JsonObject c : State.page(mine, call.intParam("page", 1), call.intParam("limit", PublicEndpoints.PAGE_LIMIT))) {
            list.add(courses.myCourse(c, user));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private Object removeMyCourse(Call call) {
        JsonObject user = call.user();
        JsonObject course = course(call.intParam("course_id", 0));
        if (!PublicEndpoints.owns(user, course)) throw new ApiError("未加入该课程");
        user.getAsJsonArray("courses").remove(new com.google.gson.JsonPrimitive(num(course, "id")));
        return null;
    }
}
