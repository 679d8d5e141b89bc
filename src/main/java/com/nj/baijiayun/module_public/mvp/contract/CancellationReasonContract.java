/*
 * Pairs a presenter that loads cancellation reasons with a multi-state view that receives them as
 * a list. BasePresenter's type parameter ties the presenter to this View.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_public.bean.CancellationReasonBean;

import java.util.List;

public interface CancellationReasonContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getReason();
    }

    interface View extends MultiStateView {
        void setInfo(List<CancellationReasonBean> info);
    }
}
