/*
 * Holds a process-wide mock host and a list of request paths to redirect there. All state is
 * static; the lazy singleton only gives the instance methods access to it.
 */
package com.soldato.network_module.http.mock;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MockManager {

    private static String mockHost = "";

    public static void addCachPath(String path) {
        cachePath.add(path);
    }

    public static void setMockHost(String mockHost) {
        MockManager.mockHost = mockHost;
    }

    private static MockManager mockManager;

    private MockManager() {

    }

    public static MockManager getInstance() {

        if (mockManager == null) {

            synchronized (MockManager.class) {

                if (mockManager == null) {

                    mockManager = new MockManager();
                }

            }
        }
        return mockManager;
    }

    public boolean isContainersPath(String path) {
        // With no host set nothing matches, so requests keep their real URL.
        if (TextUtils.isEmpty(mockHost)) {

            Log.e("dada_net", "MockHost没有设置");
            return false;
        }
        return cachePath.contains(path);
    }

    public String replaceHost(String oldUrl) {

        if (isContainersPath(oldUrl)) {
            String path = mockHost + oldUrl;
            return path;
        } else {
            // Returns an empty string for an unlisted path; matching is exact, so a path that
            // differs only by a trailing slash is not redirected.
            return "";
        }
    }

    private static List<String> cachePath = new ArrayList<>();

}
