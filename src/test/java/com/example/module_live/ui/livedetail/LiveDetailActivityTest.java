/*
 * Runs LiveDetailActivity under Robolectric against an in-process ClassroomServer, signed in
 * through the public login API before each test. Each test first rewrites a lesson period's play
 * times in the server's state, then opens the screen with courseId and periodId extras and pumps
 * the main looper until the views have settled. Room events are injected as group custom messages
 * sent through the IM manager. The app receives them the way it would receive a teacher's
 * messages, and the tests assert on views, popups, dialogs and started intents. signIn and stop
 * share the server, the current controller and the classroom.server system property.
 */
package com.example.module_live.ui.livedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_html.h5localcache.H5CacheConstans;
import com.example.module_html.h5localcache.H5CacheService;
import com.example.module_html.h5localcache.utils.SPUtils;
import com.example.module_live.R;
import com.example.module_live.bean.CourseBean;
import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.helper.LinkClickSpan;
import com.example.module_live.ui.im.event.RcvSysMsgEvent;
import com.example.module_live.ui.view.BoardWebView;
import com.example.module_live.ui.view.CourseDialog;
import com.example.module_live.ui.view.TXLivePlayerView;
import com.example.module_live.ui.view.WebViewDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_public.NetWorkProvider;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ClassroomServer;

/**
 * The live room against the server stand-in (started in-process, the app pointed at it by
 * classroom.server), with the LiteAV and IM stand-ins, signed in as the data file's first user. The
 * screen is injected by the app's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    /**
     * Created fresh for each test from the data file; schedule edits its state() before enter, so
     * the screen loads the edited times.
     */
    private ClassroomServer server;
    /**
     * The activity under test; stop() destroys only this one, so a test that opens several screens
     * destroys each earlier one itself before reassigning the field.
     */
    private ActivityController<LiveDetailActivity> controller;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = new ClassroomServer(Paths.get("stubs/server/data.json"));
        // start(0) returns the address that the app's network layer is told to use through this
        // property; it is set before the provider is registered and before the login call goes
        // out.
        System.setProperty("classroom.server", server.start(0));
        NetMgr.getInstance().registerProvider(new NetWorkProvider(false));
        // blockingFirst makes the login synchronous, so AccountHelper holds the account before any
        // screen is built; aSentMessageReachesTheRoomAndShowsOnce relies on it when it expects
        // user id 1 in sent messages.
        AccountHelper.getInstance().login(NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .login("86", "13800000001", "123456", 1, "1").blockingFirst().getData());
    }

    @After
    public void stop() {
        // Destroys whatever screen the test left open, then drains the looper so its teardown
        // callbacks run while the server is still up.
        if (controller != null) controller.pause().stop().destroy();
        idle();
        server.stop();
        System.clearProperty("classroom.server");
        // Drops the RxBus registration that aSentMessageReachesTheRoomAndShowsOnce keys on this
        // test instance.
        RxBus.getInstanceBus().unSubscribe(this);
    }

    /** Moves the period's times so that the lesson is live, not started or over. */
    private void schedule(int periodId, long startFromNow, long endFromNow) {
        // The period's play times are in whole seconds since the epoch, so milliseconds are
        // divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // period(periodId) yields an array, and the object at index 2 is the one whose start_play
        // and end_play are rewritten.
        JsonObject period = server.state().period(periodId)[2];
        // For example, schedule(1001, -600, 3600) gives a lesson that began ten minutes ago and
        // ends in an hour, so it is live.
        period.addProperty("start_play", now + startFromNow);
        period.addProperty("end_play", now + endFromNow);
    }

    private LiveDetailActivity enter(int courseId, int periodId) {
        // setup() runs create, start and resume, so the screen starts its loading requests right
        // away.
        controller = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent().putExtra("courseId", courseId).putExtra("periodId", periodId)).setup();
        LiveDetailActivity activity = controller.get();
        // The title is filled from the server's answer, so non-empty text marks that the page data
        // has arrived.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_title)).length() > 0);
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the main looper, including callbacks that background threads
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Allows up to 10 seconds; on timeout the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idles between checks so responses that were posted to the main thread can update the
            // views, and sleeps 10 ms so background work can progress.
            idle();
            SystemClock.sleep(10);
        }
        // One more pass flushes work posted by the same step that made the condition true.
        idle();
    }

    /** What the teacher's console puts into the room's group; returns the message id the app keeps. */
    private static String teacherSays(String roomId, String type, String text, String action) {
        // Builds the JSON body the app parses for room messages, with the anchor role and the
        // teacher nick used throughout these tests.
        MsgBody body = new MsgBody();
        body.type = type;
        body.text = text;
        body.action = action;
        body.nick = "李老师";
        body.role = "ANCHOR";
        // The message is serialized with Gson and sent as UTF-8 bytes to the room's group; the
        // app's listener picks it up.
        String id = V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), roomId, 0, null);
        idle();
        // Keeps only the text after the last hyphen; an id ending in -42, say, gives 42, which
        // aRecallRemovesTheMessage sends back to name the message.
        return id.substring(id.lastIndexOf('-') + 1);
    }

    private static RecyclerView.Adapter<?> chat(Activity activity) {
        // The chat list's adapter; its item count is the number of chat rows the screen holds.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void enteringALiveRoomShowsItsStateAndPlays() {
        // 7230 seconds is 2 hours 0 minutes 30 seconds, so the countdown's hours field reads 02;
        // the extra 30 seconds keep it at 02 while the test runs.
        schedule(1003, 7230, 9000);
        LiveDetailActivity waiting = enter(1, 1003);
        // The countdown fills in after the title, so the test waits for it separately.
        waitFor(() -> text(waiting, R.id.tv_h).length() > 0);
        assertEquals("第3讲", text(waiting, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(waiting, R.id.live_status_layout));
        assertEquals(View.VISIBLE, visibility(waiting, R.id.ll_countdown));
        assertEquals("02", text(waiting, R.id.tv_h));
        // A lesson that has not started shows the status layout and does not play.
        assertFalse(((TXLivePlayerView) waiting.findViewById(R.id.playView)).videoPlayer.isPlaying());
        // Closed here because the controller field is about to be reused for the next screen.
        controller.pause().stop().destroy();

        // Started two hours ago and ended an hour ago, so the screen shows its end marker.
        schedule(1004, -7200, -3600);
        LiveDetailActivity ended = enter(1, 1004);
        assertEquals(View.VISIBLE, visibility(ended, R.id.tv_end));
        controller.pause().stop().destroy();

        // Built directly instead of through enter, because the condition here is the purchase
        // toast, not the title.
        controller = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent().putExtra("courseId", 8).putExtra("periodId", 1029)).setup();
        waitFor(() -> "请先购买课程".equals(ShadowToast.getTextOfLatestToast()));
        // Course 8 is not owned by the signed-in user, so the bottom input bar stays hidden.
        assertEquals(View.GONE, visibility(controller.get(), R.id.rl_bottom));
        controller.pause().stop().destroy();

        // Started ten minutes ago and still running, so the stream plays and the loading view is
        // gone.
        schedule(1001, -600, 3600);
        LiveDetailActivity live = enter(1, 1001);
        TXLivePlayerView player = live.findViewById(R.id.playView);
        assertEquals(View.GONE, visibility(live, R.id.live_status_layout));
        assertTrue(player.videoPlayer.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.ll_loading).getVisibility());
        assertEquals("标清", text(live, R.id.tv_quality));
        assertEquals("1人在线", text(live, R.id.tv_join_num));
        assertEquals(View.GONE, visibility(live, R.id.tv_teacher_status));
        assertEquals(View.VISIBLE, visibility(live, R.id.edit_input));

        // The label follows OnlineSum, not OnlineNums: 12500 is shown in units of ten thousand
        // with one decimal, giving 1.3.
        teacherSays("room1001", "liveSystemNotice", "{\"OnlineNums\":3,\"OnlineSum\":12500}", "onlineNums");
        assertEquals("1.3万人在线", text(live, R.id.tv_join_num));
        // anchorStopPush carries no text; it alone makes the end marker appear and stop the
        // player.
        teacherSays("room1001", "liveSystemNotice", null, "anchorStopPush");
        assertEquals(View.VISIBLE, visibility(live, R.id.tv_end));
        assertFalse(player.videoPlayer.isPlaying());
    }

    @Test
    public void aSentMessageReachesTheRoomAndShowsOnce() {
        schedule(1001, -600, 3600);
        LiveDetailActivity activity = enter(1, 1001);
        List<String> received = new ArrayList<>();
        // Records every group custom message as "groupId payload", so the test sees exactly what
        // the app sent to the room.
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] data) {
                received.add(groupID + " " + new String(data, StandardCharsets.UTF_8));
            }
        });
        List<MsgBody> systemMessages = new ArrayList<>();
        // Keyed on the test instance, which stop() unsubscribes afterwards.
        RxBus.getInstanceBus().registerRxBus(this, RcvSysMsgEvent.class, e -> systemMessages.add(e.getMsgBody()));

        ((EditText) activity.findViewById(R.id.edit_input)).setText("老师好");
        activity.findViewById(R.id.tv_send).performClick();
        // Sending goes out through the IM layer and comes back through the listener, so the test
        // waits rather than asserting at once.
        waitFor(() -> !received.isEmpty());

        // Strips the "room1001 " prefix that the listener added, leaving the JSON body.
        MsgBody sent = new Gson().fromJson(received.get(0).substring("room1001 ".length()), MsgBody.class);
        assertEquals("老师好", sent.text);
        // The sender's user id and nick come from the account signed in during signIn.
        assertEquals(1, sent.userId);
        assertEquals("小明", sent.nick);
        // The sender's own message appears exactly once in the chat, and the empty hint is hidden.
        assertEquals(1, chat(activity).getItemCount());
        assertEquals(View.GONE, visibility(activity, R.id.tv_empty));

        // leaving and coming back to the screen joins the room again, with the one listener
        controller.pause().stop().restart().resume();
        idle();
        teacherSays("room1001", "liveSystemNotice", null, "roomForbid");
        assertEquals(1, systemMessages.size());
        // roomForbid shows the forbidden notice and hides the input box.
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_room_forbid));
        assertEquals(View.GONE, visibility(activity, R.id.edit_input));
    }

    @Test
    public void teacherOnlyFilterQualityAndFullScreen() {
        schedule(1001, -600, 3600);
        LiveDetailActivity activity = enter(1, 1001);
        // A plain member's message with user id 2 is sent straight to the group; the idle inside
        // the following teacherSays call lets both arrive.
        MsgBody member = new MsgBody();
        member.type = "text";
        member.text = "我听懂了";
        member.role = "MEMBER";
        member.userId = 2;
        V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(member).getBytes(StandardCharsets.UTF_8), "room1001", 0, null);
        teacherSays("room1001", "text", "很好", null);
        assertEquals(2, chat(activity).getItemCount());

        // The filter toggles teacher-only mode: two rows become the one anchor row, and a second
        // click restores both.
        activity.findViewById(R.id.iv_filter).performClick();
        idle();
        assertEquals(1, chat(activity).getItemCount());
        assertEquals("很好", ((MsgBody) ((BaseRecyclerAdapter<?>) chat(activity)).getItem(0)).text);
        activity.findViewById(R.id.iv_filter).performClick();
        idle();
        assertEquals(2, chat(activity).getItemCount());

        TXLivePlayerView player = activity.findViewById(R.id.playView);
        activity.findViewById(R.id.tv_quality).performClick();
        idle();
        // The quality popup is read from a private field and used as a PopupWindow.
        Object pop = field(activity, "qualityPop", Object.class);
        RecyclerView qualities = ((android.widget.PopupWindow) pop).getContentView().findViewById(R.id.recyclerView);
        // A RecyclerView creates its rows only during layout, and the popup's content is never
        // laid out by a window here, so the test measures and lays it out itself before reading
        // children.
        qualities.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        qualities.layout(0, 0, 600, qualities.getMeasuredHeight());
        assertEquals(3, qualities.getAdapter().getItemCount());
        // Picking the third of three options switches the label and restarts the stream on the
        // room's URL with the _720 suffix.
        qualities.getChildAt(2).performClick();
        idle();
        assertEquals("超清", text(activity, R.id.tv_quality));
        assertEquals("rtmp://127.0.0.1/live/room1001_720", field(player, "url", String.class));
        assertTrue(player.videoPlayer.isPlaying());

        // The click only asks for landscape; Robolectric does not rotate, so the qualifier change
        // and configurationChange supply the turn.
        activity.findViewById(R.id.iv_full_screen).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape the title bar, bottom bar and pinned-message bar are hidden and the
        // landscape top bar is shown.
        assertEquals(View.GONE, visibility(activity, R.id.rl_title));
        assertEquals(View.GONE, visibility(activity, R.id.rl_bottom));
        assertEquals(View.GONE, visibility(activity, R.id.rl_msg));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_landscape_top));
        // The landscape back button asks for portrait, which the next two lines again carry out by
        // hand.
        activity.findViewById(R.id.iv_landscape_back).performClick();
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_title));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_bottom));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_msg));
    }

    @Test
    public void aRecallRemovesTheMessage() {
        schedule(1001, -600, 3600);
        LiveDetailActivity activity = enter(1, 1001);
        // The id of the first message is kept so the recall can name it.
        String first = teacherSays("room1001", "text", "先看第一页", null);
        teacherSays("room1001", "text", "再看第二页", null);
        assertEquals(2, chat(activity).getItemCount());

        // The recall names its target through the text field; only that message is removed.
        teacherSays("room1001", "liveSystemNotice", first, "recall");

        assertEquals(1, chat(activity).getItemCount());
        assertEquals("再看第二页", ((MsgBody) ((BaseRecyclerAdapter<?>) chat(activity)).getItem(0)).text);
    }

    @Test
    public void pinnedMessagesAndTheAnnouncementLink() throws Exception {
        schedule(1001, -600, 3600);
        LiveDetailActivity activity = enter(1, 1001);
        // The pinned-message bar appears once the room's pinned list has loaded; the data file
        // holds one pinned entry.
        waitFor(() -> visibility(activity, R.id.rl_msg) == View.VISIBLE);
        assertEquals("1", text(activity, R.id.tv_num));
        assertEquals("铅笔和素描纸都可以", text(activity, R.id.tv_msg));

        String top = "{\"type\":\"text\",\"text\":\"今晚作业：画三个立方体\",\"role\":\"ANCHOR\",\"nick\":\"李老师\"}";
        // set_top carries the pinned message itself as a JSON string in top_data, under id 7; the
        // count goes to 2 and the bar shows the new entry.
        teacherSays("room1001", "businessText", new Gson().toJson(Map.of("type", "set_top", "top_data_id", "7", "top_data", top)), null);
        assertEquals("2", text(activity, R.id.tv_num));
        assertEquals("今晚作业：画三个立方体", text(activity, R.id.tv_msg));
        activity.findViewById(R.id.rl_msg).performClick();
        idle();
        // The field is read as Object, so getContentView is called reflectively to reach the
        // popup's list.
        RecyclerView pinned = ((View) field(activity, "topMsgPop", Object.class).getClass().getMethod("getContentView").invoke(field(activity, "topMsgPop", Object.class))).findViewById(R.id.recyclerView);
        // Laid out by hand for the same reason as the quality list, so that row 1 exists as a
        // child.
        pinned.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        pinned.layout(0, 0, 1080, pinned.getMeasuredHeight());
        // The row at child 1 shows the quoted question it answers, taken from the data file's
        // pinned entry.
        assertEquals("需要准备什么工具？", ((TextView) pinned.getChildAt(1).findViewById(R.id.tv_quote)).getText().toString());

        // cancel_top with the same id 7 removes it, so the count and the shown text go back to the
        // first pinned entry.
        teacherSays("room1001", "businessText", "{\"type\":\"cancel_top\",\"top_data_id\":\"7\"}", null);
        assertEquals("1", text(activity, R.id.tv_num));
        assertEquals("铅笔和素描纸都可以", text(activity, R.id.tv_msg));

        TextView announcement = activity.findViewById(R.id.tv_announcement);
        String link = "https://m.site.example/handout";
        Spanned shown = (Spanned) announcement.getText();
        // The link inside the announcement is the first underlined range, and the test checks that
        // the range covers exactly the link text.
        UnderlineSpan underline = shown.getSpans(0, shown.length(), UnderlineSpan.class)[0];
        assertEquals(link, shown.subSequence(shown.getSpanStart(underline), shown.getSpanEnd(underline)).toString());
        // Clicking the announcement opens the link in a WebViewDialog, which is dismissed before
        // the chat check.
        announcement.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebViewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A chat message that contains a course page URL with course_id=8 gets a clickable
        // LinkClickSpan.
        teacherSays("room1001", "text", "课件在 https://m.site.example/CourseShow?course_id=8 这里", null);
        // layoutChat makes the rows exist; the row at child 0 is expected to be this message.
        TextView row = layoutChat(activity).getChildAt(0).findViewById(R.id.tv_normal_msg);
        LinkClickSpan span = ((Spanned) row.getText()).getSpans(0, row.length(), LinkClickSpan.class)[0];
        // Clicking the span starts a course screen with the courseId taken from the URL, here 8.
        span.onClick(row);
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(8, next.getIntExtra("courseId", 0));
    }

    @Test
    public void theGoodsDialogBuysTheChosenCourse() {
        schedule(1001, -600, 3600);
        LiveDetailActivity activity = enter(1, 1001);
        View pay = activity.findViewById(R.id.iv_pay);
        // The pay icon is shown for this lesson.
        assertEquals(View.VISIBLE, pay.getVisibility());

        View drag = activity.findViewById(R.id.dragView);
        // Its left, right, top and bottom are relative to its parent, so the averages give its
        // center in dragView's coordinates; for example, left 900 and right 1000 give x = 950.
        float x = (pay.getLeft() + pay.getRight()) / 2f;
        float y = (pay.getTop() + pay.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap that goes through
        // dragView's own touch handling, not through performClick.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The goods dialog appears only after its course list has loaded, so the test waits for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CourseDialog);

        CourseDialog dialog = (CourseDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Laid out by hand so its rows exist; 4000 px of height leaves room for the whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        CourseBean first = (CourseBean) ((BaseRecyclerAdapter<?>) list.getAdapter()).getItem(0);
        // The first item offered is course 5, priced 9.90.
        assertEquals(5, first.getCourse_id());
        assertEquals("9.90", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        // Choosing a course closes the dialog and starts that course's screen with courseId 5.
        list.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("courseId", 0));
    }

    @Test
    public void aWhiteboardRoomLoadsTheUnpackedLocalPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the cache service's unpacking on the test thread; the flag SPUtils.isUnpackRes is
        // then polled until the unpacked page is marked ready.
        new H5CacheServiceRunner().run(app);
        waitFor(SPUtils::isUnpackRes);
        // Period 1002 is a whiteboard lesson, set here to have begun ten minutes ago.
        schedule(1002, -600, 3600);

        LiveDetailActivity activity = enter(1, 1002);
        BoardWebView board = activity.findViewById(R.id.wb_white_board);
        String page = H5CacheConstans.getWebviewIndexPath(app);
        assertTrue(new File(page).isFile());
        // The board loads the unpacked local index page through a file: URL.
        assertEquals("file:" + page, board.getUrl());
        TXLivePlayerView player = activity.findViewById(R.id.playView);
        // In a whiteboard room the player is moved into ll_player, which is shown and playing.
        assertTrue(player.getParent() == activity.findViewById(R.id.ll_player));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_player));
        assertTrue(player.videoPlayer.isPlaying());

        // The page's JavaScript bridge is called from a background thread, as a WebView calls it,
        // with an init request naming its success and failure callbacks.
        Thread bridge = new Thread(() -> board.new JavascriptInterface(app).whiteboardHandler("{\"action\":\"init\",\"success\":\"onInit\",\"fail\":\"onFail\"}"));
        bridge.start();
        bridge.join();
        assertEquals("the page's answer waits for the main thread", "file:" + page, board.getUrl());
        // Once the main looper runs, the board evaluates the success callback with JSON that
        // includes the room id.
        idle();
        assertTrue(board.getUrl(), board.getUrl().startsWith("javascript:onInit({"));
        assertTrue(board.getUrl().contains("\"room_id\":\"room1002\""));
    }

    @Test
    public void aWhiteboardRoomNotLiveYetKeepsThePlayerHiddenWhenTurned() {
        // The lesson starts in about two hours, so it is not live.
        schedule(1002, 7230, 9000);
        LiveDetailActivity activity = enter(1, 1002);
        // The player container stays hidden in portrait, after turning to landscape and after
        // turning back.
        assertEquals(View.GONE, visibility(activity, R.id.ll_player));
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, visibility(activity, R.id.ll_player));
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.GONE, visibility(activity, R.id.ll_player));
    }

    /** Runs H5CacheService's work the way the system runs an IntentService. */
    static class H5CacheServiceRunner extends H5CacheService {
        void run(Application app) {
            // Subclassing reaches the protected onHandleIntent, and calling it directly does the
            // service's work on the caller's thread with no service started.
            onHandleIntent(new Intent(app, H5CacheService.class));
        }
    }

    /** Gives the route a destination that only records the start, for paths whose screens are elsewhere. */
    @SuppressWarnings("unchecked")
    private static RecyclerView layoutChat(Activity activity) {
        // Lays the chat list out 1080 px wide and at most 4000 px tall, so its rows exist as
        // children.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Reads a private field by name, starting from the owner's runtime class.
     */
    private static <T> T field(Object owner, String name, Class<T> type) {
        return field(owner, owner.getClass(), name, type);
    }

    private static <T> T field(Object owner, Class<?> start, String name, Class<T> type) {
        // Walks up the superclasses, so a field declared in a parent class is also found.
        for (Class<?> c = start; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // type.cast throws ClassCastException when the value is not of the requested type.
                return type.cast(f.get(owner));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }
}
