/*
 * One page of the gift dialog: it shows a gift's name and QR code image, and lets the user save
 * the page's root layout as an image once storage permission is granted. The GiftBean arrives in
 * the arguments under "bean". It is read in onCreate and applied in initView, which runs later
 * when the view exists. If the bean is missing, the views stay as the layout defines them.
 */
package com.nj.baijiayun.module_course.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.GiftBean;
import com.nj.baijiayun.module_course.helper.SaveImgForViewHelper;
import com.nj.baijiayun.module_public.helper.CustomClickListener;

import io.reactivex.schedulers.Schedulers;

public class GiftFragment extends BaseAppFragment {
    LinearLayout ll_root;
    TextView tv_name;
    ImageView iv_qrcode;
    TextView tv_save;
    GiftBean bean;

 @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
   if (bundle!=null){
     // This key must match the one GiftDialog.GiftAdapter writes. A different key leaves bean null
     // and the page unfilled.
     bean=bundle.getParcelable("bean");
       if (bean!=null){
      Log.e("GiftFragment",bean.toString());
       }
   }

   }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_fragment_gift;
    }

    @Override
    protected void initView(View view) {
        tv_name=view.findViewById(R.id.tv_name);
        tv_save=view.findViewById(R.id.tv_save);
        ll_root=view.findViewById(R.id.ll_root);
        iv_qrcode=view.findViewById(R.id.iv_qrcode);
        if (bean!=null){
            tv_name.setText(bean.getName());
            ImageLoader.with(getContext()).load(bean.getQrcode_url()).into(iv_qrcode);
        }
    }

    @Override
    public void registerListener() {
     tv_save.setOnClickListener(new CustomClickListener() {
         @Override
         protected void onSingleClick() {
          // Saving happens only inside onSuccess. The container passed is ll_root, the same view
          // whose name and QR code initView filled, so both end up in the saved image.
          PermissionUtil.getStoragePermission(getActivity(), Schedulers.io(), new PermissionUtil.PermissionCallBack() {
              @Override
              public void onSuccess() {
                  SaveImgForViewHelper.saveImg(getContext(),ll_root);
              }
          });
         }
     });
    }

    @Override
    public void processLogic() {

    }
}
