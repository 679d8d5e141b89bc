/*
 * The coupons of a course's page in a bottom dialog: each row shows the coupon's title and amount
 * and a button that claims it from the server (PublicService#getCoupon); a claimed coupon's button
 * turns to "已领取", a refusal shows the server's message.
 */
package com.nj.baijiayun.module_public.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.response.CouponGetResponse;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Built per course page from the list of coupons the caller already holds; nothing is fetched
 * until a coupon is claimed.
 */
public class CouponDialog extends Dialog {

    /**
     * Ids of the coupons claimed through this dialog instance. It starts empty each time the
     * dialog is built, so a claim made in an earlier dialog is not shown here. Rows read their
     * state from this set, not from their button, because recycled rows are bound again.
     */
    private final Set<Integer> claimedIds = new HashSet<>();

    public CouponDialog(Context context, List<PublicCouponBean> coupons) {
        super(context);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_dialog_coupon);
        // Set after setContentView: the window spans the full width, wraps its height and sits at
        // the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<PublicCouponBean> adapter = new BaseRecyclerAdapter<PublicCouponBean>(context) {
            @Override
            protected int attachLayoutRes() {
                return R.layout.public_item_coupon;
            }

            @Override
            protected void bindViewAndData(BaseViewHolder holder, PublicCouponBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                // The discounted price goes through PriceHelper as a string and gets the yuan sign
                // in front.
                holder.setText(R.id.tv_price, "¥" + PriceHelper.getCommonPrice(String.valueOf(item.getDiscountedPrice())));
                // Every bind sets both the text and the enabled state, so a recycled row never
                // keeps the "已领取" state of the coupon it showed before.
                boolean isClaimed = claimedIds.contains(item.getId());
                holder.setText(R.id.tv_get, isClaimed ? "已领取" : "领取");
                holder.getView(R.id.tv_get).setEnabled(!isClaimed);
                // The listener is set again on each bind, so it claims the item this row shows
                // now.
                holder.setOnClickListener(R.id.tv_get, v -> claim(item, holder.getView(R.id.tv_get)));
            }
        };
        rv.setAdapter(adapter);
        // A null list leaves the dialog with no rows.
        if (coupons != null) {
            adapter.addAll(coupons);
        }
    }

    /**
     * Sends one claim request per tap. The button stays enabled while the request runs and is
     * disabled only when the claim succeeds.
     */
    private void claim(PublicCouponBean coupon, TextView button) {
        // RxJavaHelper runs the request on io and delivers the result on the main thread, so the
        // callbacks below may change views.
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getCoupon(coupon.getId())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<CouponGetResponse>() {
                    // Left empty, so no loading view is shown while claiming.
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(CouponGetResponse response) {
                        // The tapped button is updated at once; the id added just below makes
                        // every later bind of this coupon agree with it.
                        button.setText("已领取");
                        button.setEnabled(false);
                        claimedIds.add(coupon.getId());
                        ((RecyclerView) findViewById(R.id.rv)).getAdapter().notifyDataSetChanged();
                        ToastUtil.shortShow(getContext(), "领取成功");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A refusal reaches here as an exception, and its message is shown as the
                        // toast.
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }
                });
    }
}
