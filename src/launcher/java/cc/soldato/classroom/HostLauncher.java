/*
 * The host's part of a start, with Robolectric standing in for the device: Robolectric creates the
 * manifest's application; this launcher grants its install-time permissions, as the installer
 * would, and starts the manifest's launcher activity, or with
 * `launch.link` the activity whose filter takes that link, with the link as its data, as Android
 * would; keeps the activity stack as Android does (a started activity is created and resumed over
 * the one before, a finished one is destroyed and the one below resumed, a singleTask or singleTop
 * one already there gets the new intent); runs the main looper until the screens settle; taps, as
 * a user would, each view whose text `launch.tap` names (comma-separated, in order); then prints
 * the resumed activity with the visible text of its views and of its dialogs, and writes a PNG of
 * the screen to `launch.png`. scripts/start.sh runs it.
 */
package cc.soldato.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private final Set<ActivityController<?>> stopped = new HashSet<>();
    private Application app;

    @Test
    public void start() throws Exception {
        open(System.getProperty("launch.link", ""));
        for (String text : System.getProperty("launch.tap", "").split(",")) {
            if (text.isEmpty()) continue;
            System.out.println("tap: " + text);
            tap(text);
        }
        print();
    }

    /** Starts the app's launcher activity, or the one that takes the link when one is given. */
    void open(String link) throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the manifest's install-time (normal) permissions, which Robolectric leaves ungranted
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.FOREGROUND_SERVICE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
        launch(intent);
        settle();
    }

    void tap(String text) throws Exception {
        View view = find(text);
        if (view == null) throw new IllegalStateException("nothing on the screen shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** The open activities, the resumed one last. */
    List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<?> c : stack) activities.add(c.get());
        return activities;
    }

    private void launch(Intent intent) throws Exception {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName)) {
            System.out.println("(no screen of the app takes " + intent + ")");
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<?> existing = stack.get(i);
            boolean top = i == stack.size() - 1;
            if (existing.get().getClass().getName().equals(info.name)
                    && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && top)) {
                while (stack.size() > i + 1) remove(stack.size() - 1);
                if (stopped.remove(existing)) existing.restart();
                else existing.pause();
                existing.newIntent(intent).resume();
                return;
            }
        }
        ActivityController<?> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !stopped.contains(below)) below.pause();
        intent.setClassName(info.packageName, info.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null && stopped.add(below)) below.stop();
    }

    /** Ends the activity at index i; the one below, when it comes to the top, resumes. */
    private void remove(int i) {
        ActivityController<?> c = stack.remove(i);
        if (!stopped.remove(c)) c.pause().stop();
        c.destroy();
        if (i == stack.size() && i > 0 && stopped.remove(stack.get(i - 1))) stack.get(i - 1).restart().resume();
    }

    /** Runs the main looper with the clock until no screen has started or finished for two seconds. */
    private void settle() throws Exception {
        long now = System.currentTimeMillis(), quiet = now, end = now + 30000;
        while (now < end && now - quiet < 2000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                launch(next);
                quiet = System.currentTimeMillis();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    remove(i);
                    quiet = System.currentTimeMillis();
                }
            }
            now = System.currentTimeMillis();
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.add(dialog);
        }
        return shown;
    }

    View find(String text) {
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = find(shown.get(i).getWindow().getDecorView(), text);
            if (view != null) return view;
        }
        return stack.isEmpty() ? null : find(stack.get(stack.size() - 1).get().getWindow().getDecorView(), text);
    }

    private View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("no screen is open");
            return;
        }
        Activity activity = stack.get(stack.size() - 1).get();
        System.out.println("resumed: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            View window = dialog.getWindow().getDecorView();
            printTexts(window);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        String png = System.getProperty("launch.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    private void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
