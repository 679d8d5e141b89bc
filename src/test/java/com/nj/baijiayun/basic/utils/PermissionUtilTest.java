/*
 * Checks PermissionUtil.getStoragePermission, which shows a rationale dialog before the system
 * storage request. Cancelling the dialog makes no request. Confirming it requests
 * WRITE_EXTERNAL_STORAGE, and the callback fires only when that request is granted. When the
 * permission is already held, the dialog is skipped and the callback fires at once. answer plays
 * the system's reply back through the activity's own result dispatch, so the results reach the
 * code that asked.
 */
package com.nj.baijiayun.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.nj.baijiayun.basic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilTest {
    private FragmentActivity activity;
    /**
     * Gets one entry per onSuccess call, which is how the tests count grants.
     */
    private final List<String> granted = new ArrayList<>();
    private final PermissionUtil.PermissionCallBack callBack = new PermissionUtil.PermissionCallBack() {
        @Override
        public void onSuccess() {
            granted.add("ok");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void answer(int result) {
        // The last request must be for storage; its code is reused so the reply matches the
        // pending request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // answered as the system does, through the activity's result dispatch
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // Results sent with the "@android:requestPermissions:" who are routed by Activity to its
        // permission-result handling, not to onActivityResult.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "test"));
        // Callbacks on the main-thread scheduler run only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storageRationaleLeadsToTheSystemRequest() {
        PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling closes the rationale and never reaches the system request.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), callBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        // A denial after confirming leaves the callback uncalled.
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(0, granted.size());

        PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), callBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        // A grant after confirming calls onSuccess once.
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, granted.size());
    }

    @Test
    public void storageAskedWithNoCallbackStillReachesTheSystemRequest() {
        // With no callback the dialog and the system request still happen; the grant is simply not
        // reported, so granted stays empty.
        PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(0, granted.size());
    }

    @Test
    public void grantedStorageSkipsTheDialog() {
        // The permission is already held, so the call fires onSuccess right away and shows no
        // dialog.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), callBack);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, granted.size());
    }
}
