/*
 * Collects analytics properties in one JSONObject and adds fixed-key helpers for page, item, goods
 * and action fields on top of the generic puts. Every put writes into the same object and returns
 * this, so calls chain; JSON errors are printed and swallowed, not thrown. getProperties stamps a
 * default event_type and then hands out the live object, so later puts still change what was
 * returned.
 */
package com.example.module_data.dataacquisition.sensors;

import com.example.module_data.dataacquisition.base.IAcquisitionData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AcquisitionData implements IAcquisitionData<JSONObject> {
    /**
     * This is the live backing object. getProperties returns this same reference, not a copy.
     */
    JSONObject properties;

    public AcquisitionData() {
        properties = new JSONObject();
    }

    /**
     * 增加一个属性
     *
     * @param key   The name of the property
     * @param value 属性值
     */
    public AcquisitionData put(String key, Object value) {
        // Android's org.json throws JSONException for a null key or a non-finite number, and that
        // entry is skipped. A null value removes the key instead of storing it.
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 把一个Property Map中的属性加入此property中
     *
     * @param property 属性Map
     */
    @Override
    public IAcquisitionData put(Map<String, String> property) {
        // A null or empty map leaves the bag unchanged. The JSON-string overload relies on this
        // when parsing yields nothing.
        if (property == null || property.isEmpty()) {
            return this;
        }

        Set<String> keys = property.keySet();
        // A key that already exists is overwritten by the map's value.
        for (String key : keys) {
            try {
                properties.put(key, property.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return this;
    }


    @Override
    public IAcquisitionData put(String jsonSring) {
        // Stays null when the JSON is malformed; Gson also returns null for null or empty input.
        // put(null) below then returns without any change.
        HashMap<String, String> hashMap = null;
        Gson gson = new Gson();
        try {
            // Gson fills a raw HashMap with its default types, so values are not always strings.
            // For example, {"count":1} stores the Double 1.0.
            hashMap = gson.fromJson(jsonSring, HashMap.class);//把一个json格式的字符串转为一个Map
        } catch (JsonSyntaxException e) {
            e.printStackTrace();

        }
        return put(hashMap);
    }


    public JSONObject getProperties() {
        // event_type is added only when absent, so a value set earlier wins. The default 2 is
        // written into the live object itself.
        if (!properties.has("event_type")) {
            put("event_type", 2);
        }
        return properties;
    }



    /**
     * 页面名+操作类型+操作值 入参形式
     * @param pageName 页面名
     * @param itemType 操作类型
     * @param itemValue 操作值
     * @return
     */
    public AcquisitionData put(String pageName, String itemType, String itemValue) {

        put(PAGE_NAME,pageName);
        put(ITEM_TYPE, itemType);
        put(ITEM_VALUE, itemValue);

        return this;
    }

    /**
     * 页面名
     *
     * @param pageName
     * @return
     */
    public AcquisitionData putPageName(String pageName) {


        put(PAGE_NAME, pageName);
        return this;
    }

    /**
     * 页面标题，目前不写入属性
     * @param pageTitle
     * @return
     */
    public AcquisitionData putPageTitle(String pageTitle) {

        return this;
    }


    /**
     * 操作类型
     *
     * @param itemType
     * @return
     */
    public AcquisitionData putItemType(String itemType) {

        put(ITEM_TYPE, itemType);
        return this;
    }

    /**
     * 操作值
     *
     * @return
     */
    public AcquisitionData putItemValue(String itemValue) {

        put(ITEM_VALUE, itemValue);
        return this;
    }


    /**
     * 文章/课程/专辑
     *
     * @return
     */
    public AcquisitionData putGoodsType(String goodsType) {

        put(GOODS_TYPE, goodsType);
        return this;
    }

    /**
     * 文章/课程/专辑 id
     *
     * @return
     */
    public AcquisitionData putGoodsId(String goodsId) {
        // The id is stored as an int. A null, non-numeric or out-of-int-range string such as "12a"
        // throws NumberFormatException, which is printed, and no goods_id is written at all.
        int id = 0;
        try {
            id = Integer.parseInt(goodsId);
            put(GOODS_ID, id);

        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return this;
    }


    /**
     * 点击动作：跳转下载/点击支付
     *
     * @return
     */
    public AcquisitionData putActionName(String actionName) {

        put(ACTION_NAME, actionName);
        return this;
    }


    /**
     * 页面名称
     */
    public static String PAGE_NAME = "page_name";

    /**
     * 页面标题
     */
    public static String PAGE_TITLE = "page_title";

    /**
     * 操作类型
     */
    public static String ITEM_TYPE = "item_type";

    /**
     * 操作值
     */
    public static String ITEM_VALUE = "item_value";

    /**
     * 文章/课程/专辑
     */
    public static String GOODS_TYPE = "goods_type";

    /**
     * 文章/课程/专辑id
     */
    public static String GOODS_ID = "goods_id";

    /**
     * 点击动作：跳转下载/点击支付
     */
    public static String ACTION_NAME = "action_name";


}
