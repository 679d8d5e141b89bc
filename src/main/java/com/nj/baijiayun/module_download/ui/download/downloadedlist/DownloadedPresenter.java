/*
 * Refreshes the study progress of downloaded lessons. getPeriodsWithChapter asks DownloadService
 * for the learning state of mCourseId and the given period ids, writes any changed percentage into
 * the matching Realm row, then calls the view's update so the list reloads. Success and failure
 * both end in update, and both return early if the view is gone.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.bean.LearningInfo;
import com.nj.baijiayun.module_download.bean.LearningProgressBean;
import com.nj.baijiayun.module_download.res.LearningResponse;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import javax.inject.Inject;

public class DownloadedPresenter extends DownloadedListContract.Presenter {
    @Inject
    int mCourseId;
    @Inject
    DownloadService downloadService;

    @Inject
    public DownloadedPresenter() {
    }

    public void getPeriodsWithChapter(String periods) {
        submitRequest(downloadService.getLearningState(String.valueOf(mCourseId), periods),
                new BaseObserver<LearningResponse>() {
                    @Override
                    public void onSuccess(LearningResponse learningResponse) {
                        if (mView == null) return;
                        // A separate Realm instance is opened for this callback and closed before
                        // update, so the view reloads only after all changes are committed.
                        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
                        try {
                        LearningProgressBean learningProgressBean = learningResponse.getData();
                        for (LearningInfo item : learningProgressBean.getInfo()) {
                            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForPeriod(realm, item.getCourse_basis_id(), item.getPeriod_id());
                            // A row only gets a write transaction when its stored progress differs
                            // from the server's value; each changed row is committed in its own
                            // transaction.
                            if (realmDownloadBean.getLearnProgress() != item.getStudy_percent()) {
                                realm.beginTransaction();
                                realmDownloadBean.setLearnProgress(item.getStudy_percent());
                                realm.commitTransaction();
                            }
                        }
                        } finally {
                            realm.close();
                        }
                        mView.update();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mView == null) return;
                        mView.update();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
