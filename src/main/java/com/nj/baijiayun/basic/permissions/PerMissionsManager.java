/*
 * Asks the user for runtime permissions through RxPermissions and tells the caller, on the main
 * thread, whether all of them were granted.
 */
package com.nj.baijiayun.basic.permissions;

import android.app.Activity;

import com.nj.baijiayun.basic.permissions.interfaces.PerMissionCall;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PerMissionsManager {

    public static PerMissionsManager newInstance() {
        return new PerMissionsManager();
    }

    public void getUserPerMissions(Activity activity, PerMissionCall call, String... permissions) {
        new RxPermissions(activity).request(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call::userPerMissionStatus);
    }
}
