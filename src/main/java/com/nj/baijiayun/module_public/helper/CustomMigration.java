/*
 * Realm migration that upgrades the download table from schema version 1 to 2 by adding userId and
 * quality columns and filling them on existing rows; any other version pair leaves the schema
 * unchanged.
 */
package com.nj.baijiayun.module_public.helper;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class CustomMigration implements RealmMigration {

    /**
     * 从版本1升级到版本2，升级内容：RealmDownloadBean 新增 userId 和 quality 字段
     *
     * @param realm      数据库
     * @param oldVersion 升级前的版本
     * @param newVersion 升级后的版本
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Existing rows get the logged-in user's id, or 0 when no account info is loaded; the
        // value is copied into an effectively final local so the anonymous transform can read it.
        int userId = 0;
        if (AccountHelper.getInstance().getInfo() != null) {
            userId = AccountHelper.getInstance().getInfo().getId();

        }
        int finalUserId = userId;

        if (oldVersion == 1 && newVersion == 2) {
            schema.get("RealmDownloadBean")
                    .addField("userId", int.class)
                    .addField("quality", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            Log.e("szfdzf", "CustomMigration----------------------------------------------");
                            obj.setInt("userId", finalUserId);
                            // Every existing download is given the quality LD.
                            obj.setString("quality", "LD");
                        }
                    });
        }
    }
}
