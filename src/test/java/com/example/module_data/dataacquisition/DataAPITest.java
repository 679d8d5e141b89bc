/*
 * Starts the analytics wrapper with a fixed version name and device id, then checks the super
 * properties, anonymous id and server URL it handed to the Sensors Data SDK.
 */
package com.example.module_data.dataacquisition;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import com.example.module_data.dataacquisition.constants.DataConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataAPITest {

    @Test
    public void initRegistersDeviceAndChannelProperties() throws Exception {
        // These statics are read during initDataAPI, so they must be set before it.
        DataConstants.version_name = "1.0";
        DataConstants.deviceId = "device-42";
        // The property only has to exist during init, because the server URL is built from it
        // there.
        System.setProperty("classroom.server", "http://127.0.0.1:1");
        DataAPI.getInstance().initDataAPI(RuntimeEnvironment.getApplication());
        System.clearProperty("classroom.server");

        SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
        // the SDK identifies and registers super properties on its own worker thread (over those of
        // an earlier start)
        JSONObject props = sensors.getSuperProperties();
        // Polls up to 100 times at 50 ms, 5 s in all, until both the device id property and the
        // anonymous id show this run's value.
        for (int i = 0; i < 100 && !("device-42".equals(props.optString("ys_device_id"))
                && "device-42".equals(sensors.getAnonymousId())); i++) {
            Thread.sleep(50);
            props = sensors.getSuperProperties();
        }
        assertEquals("app", props.getString("platform"));
        assertEquals("1.0", props.getString("product_version"));
        assertEquals("device-42", props.getString("ys_device_id"));
        assertEquals("official", props.getString("DownloadChannel"));
        assertEquals("device-42", sensors.getAnonymousId());
        // the instance of this start (sharedInstance() may be an earlier start's)
        assertEquals("http://127.0.0.1:1/sa?project=app_production", SensorsDataAPI.sharedInstance(RuntimeEnvironment.getApplication()).getServerUrl());
    }
}
