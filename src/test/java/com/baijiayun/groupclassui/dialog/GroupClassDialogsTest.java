/*
 * Drives each group-class dialog on a Robolectric activity by clicking its views by resource id,
 * then checks what the dialog shows and which listener callbacks it fires, in order. Every
 * callback appends a word to the shared calls list, and assertCalls compares the whole list. A
 * test that uses two dialogs therefore sees both dialogs' calls in one sequence. isShowing after a
 * click tells whether the dialog dismissed itself or left that to its listener.
 */
package com.baijiayun.groupclassui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupClassDialogsTest {

    private Activity activity;
    /**
     * Filled by the listener lambdas in call order. JUnit makes a new test instance for each test,
     * so the list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before any dialog is built on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        // findViewById returns null for an id that is not in the dialog's layout, so a wrong id
        // fails the test with a NullPointerException instead of passing silently.
        dialog.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        // The cast fails with a ClassCastException if the id does not name a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    private void assertCalls(String... expected) {
        // Both order and count matter: an expected ["report", "exit"] does not match ["exit",
        // "report"] or ["report", "exit", "exit"].
        assertEquals(Arrays.asList(expected), calls);
    }

    @Test
    public void closeBrowserLeavesClosingToItsListenerAndCancelCloses() {
        CloseBrowserDialog dialog = new CloseBrowserDialog(activity);
        dialog.setOnCloseListener(() -> calls.add("close"));
        dialog.show();
        // Close reports to the listener, but the dialog is expected to still be showing
        // afterwards, so dismissing is up to the listener; only cancel dismisses.
        click(dialog, R.id.window_close_browser_btn_close);
        assertCalls("close");
        assertTrue(dialog.isShowing());
        click(dialog, R.id.window_close_browser_btn_cancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cloudRecordReportsTheChosenRecordingAndCloses() {
        CloudRecordRestartDialog dialog = new CloudRecordRestartDialog(activity);
        dialog.show();
        // The callback is set after show(), and the test expects the callback in place at click
        // time to be the one called.
        dialog.setCallback(new CloudRecordRestartDialog.OnCloudRecordDialogListener() {
            @Override
            public void startNewRecord() {
                calls.add("new");
            }

            @Override
            public void continueCurrentRecord() {
                calls.add("continue");
            }
        });
        click(dialog, R.id.window_cloud_record_continue_record);
        assertCalls("continue");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitOffersTheReportToATeacherOnlyAndReportsBothExits() {
        ExitDialog teacher = new ExitDialog(activity);
        // With a teacher and report enabled, the label uses the teacher string and both the report
        // and the exit clicks reach the listener; neither click dismisses.
        teacher.setUserType(LPConstants.LPUserType.Teacher);
        teacher.enableReport(true);
        teacher.setOnExitListener(new ExitDialog.OnExitListener() {
            @Override
            public void onExit() {
                calls.add("exit");
            }

            @Override
            public void onExitExp() {
                calls.add("report");
            }
        });
        teacher.show();
        assertEquals(activity.getString(R.string.interactive_class_exit_teacher_exp), text(teacher, R.id.window_exit_label));
        click(teacher, R.id.window_exit_exp_btn);
        click(teacher, R.id.window_exit_close_btn);
        assertCalls("report", "exit");
        assertTrue(teacher.isShowing());

        ExitDialog student = new ExitDialog(activity);
        // Report is enabled for the student too, yet the report button is expected to be GONE, so
        // the user type decides and not enableReport alone. Cancel dismisses even though no
        // listener is set.
        student.setUserType(LPConstants.LPUserType.Student);
        student.enableReport(true);
        student.show();
        assertEquals(activity.getString(R.string.interactive_class_exit_student_label), text(student, R.id.window_exit_label));
        assertEquals(View.GONE, visibility(student, R.id.window_exit_exp_btn));
        click(student, R.id.window_exit_close_cancel);
        assertFalse(student.isShowing());
    }

    @Test
    public void kickOutConfirmsWithTheUsersNameOrNotifiesTheKickedUser() {
        KickOutTipsDialog confirm = new KickOutTipsDialog(activity);
        // In the confirm type, the label is kick_out_tips with "Lin" filled into its placeholder,
        // and the notify button is hidden.
        confirm.setDialogType(KickOutTipsDialog.KICK_OUT_CONFIRM);
        confirm.setUserName("Lin");
        confirm.setKickOutListener(() -> calls.add("kick"));
        confirm.show();
        assertEquals(activity.getString(R.string.kick_out_tips, "Lin"), text(confirm, R.id.window_kick_out_label));
        assertEquals(View.GONE, visibility(confirm, R.id.window_kicked_out_notify_btn));
        click(confirm, R.id.window_kick_out_btn);
        assertCalls("kick");
        assertFalse(confirm.isShowing());

        KickOutTipsDialog notify = new KickOutTipsDialog(activity);
        // The notify type needs no name: the confirm button row is hidden, and the notify button
        // fires the same kick-out listener. calls therefore holds the earlier "kick" and then
        // "kicked".
        notify.setDialogType(KickOutTipsDialog.KICK_OUT_NOTIFY);
        notify.setKickOutListener(() -> calls.add("kicked"));
        notify.show();
        assertEquals(activity.getString(R.string.kicked_out_tips), text(notify, R.id.window_kick_out_label));
        assertEquals(View.GONE, visibility(notify, R.id.confirm_btn_ll));
        click(notify, R.id.window_kicked_out_notify_btn);
        assertCalls("kick", "kicked");
        assertFalse(notify.isShowing());
    }

    @Test
    public void networkTipsShowsItsTextAndReportsTheButton() {
        // The text passed to the constructor is expected verbatim in the tips view.
        NetworkTipsDialog dialog = new NetworkTipsDialog(activity, "poor network");
        dialog.setOnConfirmListener(() -> calls.add("ok"));
        dialog.show();
        assertEquals("poor network", text(dialog, R.id.window_network_tips_text));
        click(dialog, R.id.window_network_tips_btn);
        assertCalls("ok");
    }

    @Test
    public void reLoginAdaptsToTheRoomErrorAndReportsReEnterOrBack() {
        // One listener is shared by both dialogs, so the final assertCalls sees the calls of both
        // in order.
        ReLoginDialog.OnReEnterRoomListener listener = new ReLoginDialog.OnReEnterRoomListener() {
            @Override
            public void back() {
                calls.add("back");
            }

            @Override
            public void reEnter(boolean canRepeat) {
                calls.add("reEnter " + canRepeat);
            }
        };
        ReLoginDialog conflict = new ReLoginDialog(activity);
        // Error code -39 is expected to switch the dialog to the titled conflict layout: a visible
        // title, the conflict tip instead of the error's message, and the back button relabelled.
        // Clicking re-enter here records "reEnter false".
        conflict.setError(new LPError(-39, ""));
        conflict.setOnReEnterRoomListener(listener);
        conflict.show();
        assertEquals(activity.getString(R.string.interactive_class_teacher_in), text(conflict, R.id.window_text_title));
        assertEquals(View.VISIBLE, visibility(conflict, R.id.window_text_title));
        assertEquals(activity.getString(R.string.interactive_class_login_conflict_tip), text(conflict, R.id.window_text_label));
        assertEquals(activity.getString(R.string.interactive_class_i_know), text(conflict, R.id.window_backward_btn));
        click(conflict, R.id.window_reenter_btn);

        ReLoginDialog closed = new ReLoginDialog(activity);
        // With code -23, the error's own message becomes the label and the re-enter button is
        // hidden, leaving only back.
        closed.setError(new LPError(-23, "room closed"));
        closed.setOnReEnterRoomListener(listener);
        closed.show();
        assertEquals("room closed", text(closed, R.id.window_text_label));
        assertEquals(View.GONE, visibility(closed, R.id.window_reenter_btn));
        click(closed, R.id.window_backward_btn);
        assertCalls("reEnter false", "back");
    }
}
