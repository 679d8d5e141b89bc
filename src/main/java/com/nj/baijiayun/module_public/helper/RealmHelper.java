/*
 * Stores video download records in their own Realm file and answers queries about them, always
 * limited to the logged-in user's id. Callers open a Realm with getDownloadConfig and add a record
 * through set, which is asynchronous. They then read, update or delete records with the
 * synchronous methods, which must run on the thread that owns the Realm passed in. The int
 * constants are the status codes stored on each record, and every is... check goes through one
 * getStatus lookup by vid. Deleting a single record or a list also removes the downloaded file and
 * posts a DownloadDelEvent on RxBus.
 */
package com.nj.baijiayun.module_public.helper;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.downloader.AliDownloaderFactory;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    /**
     * Status codes kept in each record's status field. When no record exists, getStatus returns 0,
     * which none of these uses, so every is... check then reports false.
     */
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int PAUSEDPOSITIVE = 3;
    public static final int PAUSEDPASSIVE = 4;
    public static final int WAITING = 5;
    public static final int ERROR = 6;
    public static final int MEMORYERROR = 7;
    public static final int NONET = 8;
    public static final int MOBILENET = 9;
    /**
     * Built once on the first call and reused, so every Realm opened for downloads shares the same
     * file name, schema version and migration.
     */
    private static RealmConfiguration configuration;

    public static RealmConfiguration getDownloadConfig() {
        if (configuration == null) {
            // Schema version 2 together with CustomMigration lets Realm upgrade a file written
            // under an older schema instead of refusing to open it.
            configuration = new RealmConfiguration.Builder()
                    .name("alidownload.realm")
                    .migration(new CustomMigration())
                    .schemaVersion(2)
                    .build();
        }
        return configuration;
    }

    /**
     * Writes a new record on a background thread and returns at once, so the record cannot be
     * queried until the transaction commits. This overload leaves courseType unset and reports the
     * outcome only to the log.
     */
    public static void set(Realm realm, final RealmBeanHelper bean) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Resolved inside the background transaction, so the record belongs to whoever is
                // logged in when the write runs, or to 0 when nobody is.
                int userId = getUserId();
                RealmDownloadBean downloadBean = bgRealm.createObject(RealmDownloadBean.class);
                downloadBean.setUserId(userId);
                downloadBean.setVid(bean.vid);
                downloadBean.setCourseId(bean.courseId);
                downloadBean.setChapterId(bean.chapterId);
                downloadBean.setPeriodId(bean.periodId);
                downloadBean.setCourseTitle(bean.courseTitle);
                downloadBean.setCourseLabel(bean.courseLabel);
                downloadBean.setPeriodTitle(bean.periodTitle);
                downloadBean.setSize(bean.size);
                downloadBean.setDownloadProgress(bean.downloadProgress);
                downloadBean.setLearnProgress(bean.learnProgress);
                downloadBean.setStatus(bean.status);
                downloadBean.setToken(bean.token);
                downloadBean.setAkId(bean.akId);
                downloadBean.setAkSecret(bean.akSecret);
                downloadBean.setRegion(bean.region);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.e("szfdzf", "write success");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("szfdzf", "write error: msg =" + error.getMessage());
            }
        });

    }

    /**
     * Same write as the two-argument set plus courseType, then tells the optional listener whether
     * the commit succeeded; a null listener is allowed.
     */
    public static void set(Realm realm, final RealmBeanHelper bean, final RealmSetListener listener) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                int userId = getUserId();
                RealmDownloadBean downloadBean = bgRealm.createObject(RealmDownloadBean.class);
                downloadBean.setUserId(userId);
                downloadBean.setVid(bean.vid);
                downloadBean.setCourseId(bean.courseId);
                downloadBean.setCourseType(bean.courseType);
                downloadBean.setChapterId(bean.chapterId);
                downloadBean.setPeriodId(bean.periodId);
                downloadBean.setCourseTitle(bean.courseTitle);
                downloadBean.setCourseLabel(bean.courseLabel);
                downloadBean.setPeriodTitle(bean.periodTitle);
                downloadBean.setSize(bean.size);
                downloadBean.setDownloadProgress(bean.downloadProgress);
                downloadBean.setLearnProgress(bean.learnProgress);
                downloadBean.setStatus(bean.status);
                downloadBean.setToken(bean.token);
                downloadBean.setAkId(bean.akId);
                downloadBean.setAkSecret(bean.akSecret);
                downloadBean.setRegion(bean.region);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.e("szfdzf", "write success");
                if (listener != null) listener.onSuccess();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("szfdzf", "write error: msg =" + error.getMessage());
                if (listener != null) listener.onFail();
            }
        });

    }

    /**
     * Returns the account id, or 0 when AccountHelper has no info. Records written while logged
     * out therefore all share user 0 and only show up in queries made while logged out.
     */
    private static int getUserId() {
        return AccountHelper.getInstance().getInfo() != null ? AccountHelper.getInstance().getInfo().getId() : 0;
    }

    /**
     * The bean must be a managed object of this realm. The file at the video path plus vid is
     * deleted before the row is removed, because the bean's getters can no longer be read once
     * deleteFromRealm has run.
     */
    public static void delete(Realm realm, RealmDownloadBean bean) {
        realm.beginTransaction();
        AliDownloaderFactory.deleteFile(FilePathHelper.getVideoPath() + bean.getVid(), bean.getVid(), bean.getFormat(), bean.getIndex());
        bean.deleteFromRealm();
        realm.commitTransaction();
        // Posted only after the commit, so subscribers that query again already see the row gone.
        RxBus.getInstanceBus().post(new DownloadDelEvent());
    }

    /**
     * Removes every download row of every user in one synchronous transaction. Files on disk are
     * not touched and no event is posted.
     */
    public static void deleteAll(Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmDownloadBean.class);
            }
        });
    }
    /**
     * Deletes all files and rows inside one transaction, so the rows disappear together at commit.
     * A single DownloadDelEvent is posted for the whole list, even when the list is empty.
     */
    public static void delete(Realm realm, List<RealmDownloadBean> beans) {
        realm.beginTransaction();
        for (RealmDownloadBean bean : beans) {
            Log.e("szfdzf", "filePath:" + bean.getFilePath() + "  vid:" + bean.getVid() + "   format:" + bean.getFormat() + "  index:" + bean.getIndex());
            AliDownloaderFactory.deleteFile(FilePathHelper.getVideoPath() + bean.getVid(), bean.getVid(), bean.getFormat(), bean.getIndex());
            bean.deleteFromRealm();
        }
        realm.commitTransaction();
        RxBus.getInstanceBus().post(new DownloadDelEvent());
    }

    /**
     * Inserts the bean, or overwrites the existing row with the same primary key, by copying the
     * bean's field values into the database.
     */
    public static void update(Realm realm, RealmDownloadBean bean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(bean);
        realm.commitTransaction();
    }

    /**
     * Finished downloads of the current user, judged by downloadProgress being exactly 100 rather
     * than by status. For example, a row at 99 with status DOWNLOADED is left out.
     */
    public static List<RealmDownloadBean> getDownloaded(Realm realm) {
        RealmResults<RealmDownloadBean> downloadBeans = realm.where(RealmDownloadBean.class)
                .equalTo("userId", getUserId())
                .equalTo("downloadProgress", 100)
                .findAll();
        // Copying into an ArrayList fixes the result so later writes no longer add or remove
        // entries. The elements are still managed objects bound to this realm's thread.
        List<RealmDownloadBean> list = new ArrayList<>();
        for (RealmDownloadBean downloadBean : downloadBeans) {
            list.add(downloadBean);
        }
        return list;
    }

    /**
     * 获取参数目录下已下载的章节
     */
    public static List<RealmDownloadBean> getPeriodFromCourse(Realm realm, int courseId) {
        // Narrows getDownloaded to one course and also drops rows whose filePath is null or empty,
        // so only records with a stored file location come back.
        RealmResults<RealmDownloadBean> downloadBeans = realm.where(RealmDownloadBean.class)
                .equalTo("userId", getUserId())
                .equalTo("courseId", courseId)
                .equalTo("downloadProgress", 100)
                .findAll();
        List<RealmDownloadBean> list = new ArrayList<>();
        for (RealmDownloadBean downloadBean : downloadBeans) {
            if (!TextUtils.isEmpty(downloadBean.getFilePath())) {
                list.add(downloadBean);
            }
        }
        return list;
    }


    /**
     * 删除一个课程
     */

    public static void deleteCourse(Realm realm, int courseId) {
        // Removes only this user's completed rows for the course, and unfinished rows stay. Unlike
        // delete, it does not remove video files and posts no DownloadDelEvent.
        RealmResults<RealmDownloadBean> downloadBeans = realm.where(RealmDownloadBean.class)
                .equalTo("userId", getUserId())
                .equalTo("courseId", courseId)
                .equalTo("downloadProgress", 100)
                .findAll();
        // The query runs before the transaction begins, and the matching rows are then deleted one
        // by one within a single commit.
        realm.beginTransaction();
        for (RealmDownloadBean downloadBean : downloadBeans) {
            downloadBean.deleteFromRealm();
        }
        realm.commitTransaction();

    }

    /**
     * If several rows share the vid, the first row's status is used; with no row the result is 0.
     */
    private static int getStatus(Realm realm, String vid) {
        RealmResults<RealmDownloadBean> downloadBeans = realm.where(RealmDownloadBean.class).equalTo("userId", getUserId()).equalTo("vid", vid).findAll();
        if (!downloadBeans.isEmpty()) {
            RealmDownloadBean bean = downloadBeans.get(0);
            return bean.getStatus();
        }
        return 0;
    }

    public static boolean isDownloaded(Realm realm, String vid) {
        return getStatus(realm, vid) == DOWNLOADED;
    }

    public static boolean isDownloading(Realm realm, String vid) {
        return getStatus(realm, vid) == DOWNLOADING;
    }

    public static boolean isPause(Realm realm, String vid) {
        int status = getStatus(realm, vid);
        return status == PAUSEDPASSIVE || status == PAUSEDPOSITIVE;
    }

    public static boolean isPausePositive(Realm realm, String vid) {
        return getStatus(realm, vid) == PAUSEDPOSITIVE;
    }

    public static boolean isPausePassive(Realm realm, String vid) {
        return getStatus(realm, vid) == PAUSEDPASSIVE;
    }

    public static boolean isWaiting(Realm realm, String vid) {
        return getStatus(realm, vid) == WAITING;
    }


    /**
     * True for every status constant except DOWNLOADED and MOBILENET. A missing record (0) also
     * gives false.
     */
    public static boolean isDownloadingOrWaiting(Realm realm, String vid) {
        int status = getStatus(realm, vid);
        return status == DOWNLOADING || status == WAITING || status == ERROR || status == MEMORYERROR || status == PAUSEDPASSIVE || status == PAUSEDPOSITIVE || status == NONET;
    }

    /**
     * The complement of getDownloaded for the current user: any downloadProgress other than 100,
     * whatever the status.
     */
    public static List<RealmDownloadBean> getUnDownloaded(Realm realm) {
        RealmResults<RealmDownloadBean> downloadBeans = realm.where(RealmDownloadBean.class)
                .equalTo("userId", getUserId())
                .notEqualTo("downloadProgress", 100)
                .findAll();
        List<RealmDownloadBean> list = new ArrayList<>();
        for (RealmDownloadBean downloadBean : downloadBeans) {
            list.add(downloadBean);
        }
        return list;
    }

    public static RealmDownloadBean getDownloadBeanForVid(Realm realm, String vid) {
        // Null when the current user has no row for this vid; if there are several, Realm returns
        // the first match.
        return realm.where(RealmDownloadBean.class).equalTo("userId", getUserId()).equalTo("vid", vid).findFirst();
    }

    /**
     * Looks a record up by course and period instead of by vid, and returns null when none exists.
     */
    public static RealmDownloadBean getDownloadBeanForPeriod(Realm realm, int courseId, int periodId) {
        return realm.where(RealmDownloadBean.class)
                .equalTo("userId", getUserId())
                .equalTo("courseId", courseId)
                .equalTo("periodId", periodId)
                .findFirst();
    }

    public static boolean contains(Realm realm, String vid) {
        // True when the current user has at least one row for this vid, whatever its status or
        // progress.
        return realm.where(RealmDownloadBean.class).equalTo("userId", getUserId()).equalTo("vid", vid).findAll().size() == 0 ? false : true;
    }

    /**
     * Outcome callbacks for the three-argument set, called from the success and error handlers of
     * its async transaction.
     */
    public interface RealmSetListener {
        void onSuccess();
        void onFail();
    }

    /**
     * Holds the values that set copies into a new RealmDownloadBean, and the outer class reads its
     * private fields directly. set never reads type, createTime or downloadTime.
     */
    public static class RealmBeanHelper {
        private String vid;
        private int courseType;
        private int courseId;
        private int chapterId;
        private int periodId;
        private String courseTitle;
        private String courseLabel;
        private String periodTitle;
        private long size;
        private int downloadProgress;
        private int learnProgress;
        private int status;
        private String token;
        private String akId;
        private String akSecret;
        private String region;
        private int type;
        private long createTime;
        private long downloadTime;

        public RealmBeanHelper(String vid, int courseType, int courseId, int chapterId, int periodId, String courseTitle, String courseLabel, String periodTitle, long size, int downloadProgress, int learnProgress, int status, String token, String akId, String akSecret, String region, int type, long createTime, long downloadTime) {
            this.vid = vid;
            this.courseType = courseType;
            this.courseId = courseId;
            this.chapterId = chapterId;
            this.periodId = periodId;
            this.courseTitle = courseTitle;
            this.courseLabel = courseLabel;
            this.periodTitle = periodTitle;
            this.size = size;
            this.downloadProgress = downloadProgress;
            this.learnProgress = learnProgress;
            this.status = status;
            this.token = token;
            this.akId = akId;
            this.akSecret = akSecret;
            this.region = region;
            this.type = type;
            this.createTime = createTime;
            this.downloadTime = downloadTime;
        }

        /**
         * The only accessor here; vid is the key the outer class uses for lookups by video.
         */
        public String getVid() {
            return vid;
        }
    }
}
