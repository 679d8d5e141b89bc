/*
 * Lists the messages of a single category. The page title comes from the presenter, the
 * presenter's getInfo call delivers rows back through setInfo, and a null or empty result switches
 * to the base class's no-data view, which shows the tip set during setup.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MsgListBean;
import com.nj.baijiayun.module_public.mvp.contract.MsgListContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

@Route(path = "/public/msg_list")
public class MsgListActivity extends BaseAppActivity<MsgListContract.Presenter> implements MsgListContract.View {

    private RecyclerView recyclerView;
    private BaseMultipleTypeRvAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        // mPresenter is dereferenced here, so injection has to finish before initView runs.
        setPageTitle(mPresenter.getTitle());
        setEmptyTip("暂无消息");

        adapter = Module_publicAdapterHelper.getMsg_listAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_msg_list;
    }

    @Override
    public boolean needMultipleStatus() {
        return true;
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setInfo(List<MsgListBean> list) {
        // The adapter is updated first and the emptiness check comes afterwards. Both a null list
        // and an empty list end up showing the "暂无消息" tip.
        adapter.addAll(list, true);

        if (list == null || list.isEmpty()) {
            showNoDataView();
        }
    }
}
