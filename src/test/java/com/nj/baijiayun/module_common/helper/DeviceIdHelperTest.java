/*
 * Checks that the device id survives cleared shared preferences by falling back to a cache file
 * and writing the value back to preferences. It also checks that a new id is made once both copies
 * are gone.
 */
package com.nj.baijiayun.module_common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdHelperTest {

    @Before
    public void setUp() {
        // AppUtils must hold the application before any helper or prefs call reads the context
        // from it.
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void deviceIdSurvivesClearedPrefsThroughTheCacheFile() {
        DeviceIdHelper helper = DeviceIdHelper.getInstance();
        String id = helper.getDeviceId();
        assertFalse(id.isEmpty());
        // The first read must also have saved the id to the cache file.
        assertEquals(id, helper.getDeviceIdFromFile().deviceId);

        SharedPrefsUtil.clearName(AppUtils.getContext(), DeviceIdHelper.DEVICE_NAME);
        assertEquals(id, helper.getDeviceId());
        // Reading from the file restores the preference value as well.
        assertEquals(id, SharedPrefsUtil.getValue(AppUtils.getContext(), DeviceIdHelper.DEVICE_NAME, DeviceIdHelper.DEVICE_ID, ""));

        SharedPrefsUtil.clearName(AppUtils.getContext(), DeviceIdHelper.DEVICE_NAME);
        CacheHepler.deleteCacheFromPath(FilePathHelper.getRootPath() + DeviceIdHelper.DEVICE_ID);
        // With both stores removed, a fresh id is generated, so it differs from the old one.
        assertNotEquals(id, helper.getDeviceId());
    }
}
