package com.nj.baijiayun.module_course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nj.baijiayun.module_public.PublicPagesServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * What the course screens' tests start beside the app (whose graph injects the screens):
 * PublicPagesServer's server stand-in, NetMgr pointed at it, router and signed-out account, and
 * Realm.
 */
public class CourseScreens extends PublicPagesServer {
    @Override
    protected void before() throws Throwable {
        super.before();
        Realm.init(RuntimeEnvironment.getApplication());
    }

    /** The texts of the shown text views under root, in order. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
