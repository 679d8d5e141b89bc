/*
 * Fetches learning progress for one course's downloaded periods from DownloadService and stores it
 * on the matching Realm download records. After a success or a failure it calls back the view's
 * update, so the list is rebuilt either way. The request's Disposable is handed to addSubscribe.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import android.util.Log;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.bean.LearningInfo;
import com.nj.baijiayun.module_download.bean.LearningProgressBean;
import com.nj.baijiayun.module_download.res.LearningResponse;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class MyDownloadedPresenter extends MyDownloadContract.DownloadedPresenter {
    @Inject
    DownloadService downloadService;

    @Inject
    public MyDownloadedPresenter() {
        Log.e("szfdzf", "-------------MyDownloadedPresenter");
    }

    /**
     * periodIds is the comma-joined id list built by the fragment's processLogic, one call per
     * course.
     */
    @Override
    public void getProgress(String courseBasisId, String periodIds) {
        Log.e("szfdzf", "chapterIds:" + periodIds);
        submitRequest(downloadService.getLearningState(courseBasisId, periodIds), new BaseObserver<LearningResponse>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(LearningResponse data) {
                // mView is null once the view has been dropped, and nothing may be written or
                // refreshed then.
                if (mView == null) {
                    return;
                }
                // Uses its own Realm instance rather than the fragment's and closes it before
                // calling update, which reads through the fragment's instance.
                Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
                LearningProgressBean progressBean = data.getData();
                List<LearningInfo> infos = progressBean.getInfo();
                for (LearningInfo info : infos) {
                    RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForPeriod(realm, info.getCourse_basis_id(), info.getPeriod_id());
                    // Writes only when the stored value differs, so each unchanged period costs no
                    // transaction; each changed one gets its own short transaction.
                    if (realmDownloadBean.getLearnProgress() != info.getStudy_percent()) {
                        realm.beginTransaction();
                        realmDownloadBean.setLearnProgress(info.getStudy_percent());
                        realm.commitTransaction();
                    }
                }
                realm.close();
                mView.update();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(Exception e) {
                if (mView == null) {
                    return;
                }
                // On failure the list is still rebuilt from the progress already stored locally.
                mView.update();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the pending request can be disposed together with the presenter.
                addSubscribe(d);
            }
        });
    }
}
