/*
 * Debug screen that edits three values in the "web_config" shared preferences: a free-text "luban"
 * string, the "sensors_switch" analytics flag, and the integer "mini_pro_type" chosen through a
 * spinner. Each control reads its stored value when the screen is created and writes it back only
 * when the user acts, so no change takes effect right away. initMap must run before initSpinner,
 * because the spinner preselection looks up its saved number in the shared label map. Clicks and
 * selections are also reported to the analytics helper.
 */
package com.nj.baijiayun.module_public;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class DebugActivity extends Activity {
    /**
     * Maps each spinner label to the mini_pro_type number stored for it. initMap fills it, and
     * both initSpinner and updateMiniProType read it.
     */
    Map<String, Integer> map = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug);

        final EditText et = findViewById(R.id.debug_et);
        // Shows an empty field when nothing has been saved yet.
        et.setText(SharedPrefsUtil.getValue(this, "web_config", "luban", ""));
        findViewById(R.id.save).setOnClickListener(v -> {
            // Only the save button persists the text, so edits are lost if the screen closes
            // before it is pressed.
            SharedPrefsUtil.putValue(this, "web_config", "luban", et.getText().toString());
            ToastUtil.show(this, "更新成功，需要重启APP");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final Button buttonSensors = findViewById(R.id.btn_sensor);
        // The switch reads as on when no value has been stored.
        buttonSensors.setText(
                SharedPrefsUtil.getValue(this, "web_config", "sensors_switch", true)
                        ? "当前状态：开启"
                        : "当前状态：关闭");
        buttonSensors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current state is read back from the button label rather than from
                // preferences, so this text must match the two label strings set above exactly.
                if ("当前状态：开启".equals(buttonSensors.getText().toString())) {
                    SharedPrefsUtil.putValue(DebugActivity.this, "web_config", "sensors_switch", false);
                    buttonSensors.setText("当前状态：关闭");
                } else {
                    SharedPrefsUtil.putValue(DebugActivity.this, "web_config", "sensors_switch", true);
                    buttonSensors.setText("当前状态：开启");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Fills map before initSpinner needs it for its lookup.
        initMap();
        final Spinner spinner = findViewById(R.id.spinner);
        // Preselection happens before the selection listener below is attached.
        initSpinner(spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A label that is not a key of map is ignored by updateMiniProType, and the stored
                // number stays as it was.
                String value = (String) spinner.getSelectedItem();
                updateMiniProType(value);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.test_bugly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deliberately crash to test crash reporting
                int a = 1;
                int b = 0;
                int c = a / b;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initSpinner(Spinner spinner) {
        // A missing preference reads as 0, which initMap pairs with the 正式版 label.
        int i = SharedPrefsUtil.getValue(this, "web_config", "mini_pro_type", 0);
        // A stored number with no label, for example 5, skips preselection and leaves the spinner
        // at its layout default.
        if (map.containsValue(i)) {
            String key = "正式版";
            // Each number in map belongs to one label, so the loop ends holding that label.
            for (String s : map.keySet()) {
                if (map.get(s) == i) {
                    key = s;
                }
            }
            Log.e("szfdzf", "key:" + key);
            // Position 2 is used when no spinner item text equals the found label.
            int index = 2;
            for (int j = 0; j < spinner.getCount(); j++) {
                if (((String) spinner.getItemAtPosition(j)).equals(key)) {
                    index = j;
                }
            }
            Log.e("szfdzf", "index:" + index);
            spinner.setSelection(index);
        }
    }

    private void initMap() {
        map.put("测试版", 1);
        map.put("体验版", 2);
        map.put("正式版", 0);
    }

    private void updateMiniProType(String value) {
        if (map.containsKey(value)) {
            SharedPrefsUtil.putValue(this, "web_config", "mini_pro_type", map.get(value).intValue());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
