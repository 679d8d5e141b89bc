/*
 * The server stand-in's answers to module_main's MainService: the splash's app config and
 * articles, the home feed (banners, public courses, course groups), the catalogue's filter choices
 * and the user centre. Courses are given as the user's course lists give them (CourseInfo), so
 * whether one is bought follows the caller's account.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.State.holds;
import static server.State.num;
import static server.State.str;

public class MainEndpoints {
    /** How many courses of a group the home shows; the group's title holds them all for "more". */
    static final int HOME_GROUP_SHOWN = 6;
    static final int TYPE_PUBLIC_COURSE = 6;
    static final int LINK_COURSE = 1;

    private final State state;
    private final PublicEndpoints courses;

    public MainEndpoints(State state, PublicEndpoints courses) {
        this.state = state;
        this.courses = courses;
    }

    public void register(ClassroomServer server) {
        server.on("GET", "api/app/article/{id}", call -> {
            JsonObject article = state.find(state.list("articles"), "id", call.param("id"));
            if (article == null) throw new ApiError("文章不存在");
            return info(article);
        });
        server.on("GET", "api/app/appConfig", call -> info(state.section("app_config")));
        server.on("GET", "api/app/banner", this::banners);
        server.on("GET", "api/app/publicCourse", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : state.where(state.list("courses"), "course_type", TYPE_PUBLIC_COURSE)) {
                list.add(courses.myCourse(c, call.userOrNull()));
            }
            return info(list);
        });
        server.on("GET", "api/app/homeCourse", this::homeCourses);
        server.on("GET", "api/app/courseType", call -> list(state.list("course_types")));
        server.on("GET", "api/app/courseClassify", call -> list(state.list("course_attrs")));
        server.on("GET", "api/app/userCenter", call -> {
            JsonObject user = call.user();
            JsonObject centre = new JsonObject();
            centre.addProperty("nickname", str(user, "nickname"));
            centre.addProperty("avatar", str(user, "avatar"));
            centre.addProperty("mobile", str(user, "mobile"));
            centre.addProperty("course_num", user.has("courses") ? user.getAsJsonArray("courses").size() : 0);
            centre.addProperty("coupon_num", user.has("coupons") ? user.getAsJsonArray("coupons").size() : 0);
            return centre;
        });
    }

    private static JsonObject info(JsonElement value) {
        JsonObject data = new JsonObject();
        data.add("info", value);
        return data;
    }

    private static JsonObject list(JsonArray value) {
        JsonObject data = new JsonObject();
        data.add("list", value);
        return data;
    }

    /** The banners; one that links to a course tells whether the caller bought it, and its type. */
    private Object banners(Call call) {
        JsonObject user = call.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonElement e : state.list("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            if (num(banner, "link_type") == LINK_COURSE) {
                JsonObject course = state.course(Integer.parseInt(str(banner, "link_content")));
                banner.addProperty("course_type", num(course, "course_type"));
                banner.addProperty("is_buy", user != null && holds(user, "courses", num(course, "id")) ? 1 : 0);
            }
            list.add(banner);
        }
        return list;
    }

    /** Each home group: its title with all of its courses, and the first of them for the home. */
    private Object homeCourses(Call call) {
        JsonObject user = call.userOrNull();
        JsonArray groups = new JsonArray();
        for (JsonElement e : state.list("home_groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray all = new JsonArray();
            JsonArray shown = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("course_ids")) {
                JsonObject course = courses.myCourse(state.course(id.getAsInt()), user);
                all.add(course);
                if (shown.size() < HOME_GROUP_SHOWN) shown.add(course);
            }
            JsonObject title = new JsonObject();
            title.addProperty("name", str(group, "name"));
            title.add("list", all);
            JsonObject bean = new JsonObject();
            bean.add("title", title);
            bean.add("list", shown);
            groups.add(bean);
        }
        return info(groups);
    }
}
