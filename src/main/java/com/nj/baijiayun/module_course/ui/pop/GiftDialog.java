/*
 * A bottom-anchored dialog that pages through a list of gifts, one GiftFragment per GiftBean, with
 * a row of dot indicators tracking the current page. onCreateView reads the GiftData argument,
 * builds the pager and dots, and records the screen height. onStart runs after it and sizes the
 * window to full width and that height. Tapping the background root closes the dialog, and the
 * lifecycle overrides forward each event to the analytics fragment tracker.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.GiftBean;
import com.nj.baijiayun.module_course.bean.wx.GiftData;
import com.nj.baijiayun.module_course.ui.fragment.GiftFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog  extends DialogFragment {
    private int height;
    private GiftData data;
    private ViewPager viewPager;
    private RelativeLayout root;
    private LinearLayout ll_container;
    private LinearLayout ll_indicate;
    private List<ImageView> imageViews=new ArrayList<>();

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here because onStart reads it later to size the window.
        height = DensityUtil.getScreenHeight();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle= getArguments();
        if (bundle!=null){
          // Callers must put the GiftData under "data". A missing bundle or value leaves an empty
          // pager with no dots.
          data=bundle.getParcelable("data");
            Log.e("GiftFragment","data:"+data);
            if (data!=null){
                Log.e("GiftFragment","data:"+data.toString());
            }
        }
        View view = inflater.inflate(R.layout.course_gift_dialog, container, false);
        viewPager=view.findViewById(R.id.view_pager);
        root=view.findViewById(R.id.root);
        ll_container=view.findViewById(R.id.ll_container);
        ll_indicate=view.findViewById(R.id.ll_indicate);
        // The child fragment manager ties the page fragments to this dialog rather than to the
        // hosting activity.
        GiftAdapter adapter=new GiftAdapter(getChildFragmentManager(),data);
         viewPager.setAdapter(adapter);
         // The offscreen limit equals the page count, so every gift page stays created. For
         // example, 3 gifts give a limit of 3, and an absent or empty list falls back to 2.
         viewPager.setOffscreenPageLimit(data!=null&&data.getInfo()!=null&&!data.getInfo().isEmpty()?data.getInfo().size():2);
         viewPager.setPageMargin((int)DensityUtil.dp2px(20));
         root.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
                 SensorsDataAutoTrackHelper.trackViewOnClick(v);
             }
         });
     // Creates one dot per gift, with the first marked selected to match the pager's starting
     // page. The views are cleared first so that a rebuilt view does not duplicate dots.
     if (data!=null&&data.getInfo()!=null){
         ll_indicate.removeAllViews();
         imageViews.clear();
         for (int i = 0; i <data.getInfo().size() ; i++) {
            ImageView imageView=new ImageView(getContext());
             imageView.setBackgroundResource(i==0?R.drawable.course_bg_oval_gray_select:R.drawable.course_bg_oval_gray);
             imageViews.add(imageView);
             ll_indicate.addView(imageView);
         }
         // With zero or one gift the dots are hidden, but INVISIBLE keeps their space in the
         // layout.
         ll_indicate.setVisibility(imageViews.size()<=1?View.INVISIBLE:View.VISIBLE);
     }
         viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
             @Override
             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

             }

             @Override
             public void onPageSelected(int position) {

                 // Exactly one dot ends up selected: selecting page 1 of 3 highlights index 1 and
                 // resets indexes 0 and 2.
                 for (int i = 0; i <imageViews.size() ; i++) {
                     if (i==position){
                         imageViews.get(i).setBackgroundResource(R.drawable.course_bg_oval_gray_select);
                     }else{
                         imageViews.get(i).setBackgroundResource(R.drawable.course_bg_oval_gray);
                     }
                 }
             }

             @Override
             public void onPageScrollStateChanged(int state) {

             }
         });
        // touches on the container are forwarded to the pager so neighbouring pages can be swiped
        ll_container.setOnTouchListener((v, event) -> viewPager.dispatchTouchEvent(event));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
           // A transparent background, bottom gravity, full width and the height captured in
           // onCreateView make the dialog fill the screen from the bottom edge. The size settings
           // apply only when the activity and its WindowManager are available.
           window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = height;
                    window.setAttributes(lp);
                }
            }
        }
    }

    /**
     * Builds all page fragments eagerly in the constructor, so the page list is fixed for the
     * adapter's lifetime. fragments and titles are parallel lists that share indexes.
     */
    static class GiftAdapter extends FragmentPagerAdapter{
      List<Fragment> fragments=new ArrayList<>();
       List<String> titles=new ArrayList<>();
        public GiftAdapter(FragmentManager fm,GiftData data) {
            super(fm);
            if (data!=null&&data.getInfo()!=null){
              for (GiftBean bean:data.getInfo()){
                  GiftFragment fragment=new GiftFragment();
                  Bundle bundle=new Bundle();
                  // Uses the "bean" key that GiftFragment.onCreate reads back.
                  bundle.putParcelable("bean",bean);
                  fragment.setArguments(bundle);
                    fragments.add(fragment);
                    titles.add(bean.getName());
              }
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list, so a null GiftData or info list yields
            // zero pages.
            return fragments.size();
        }
    }

    /**
     * This and the following lifecycle overrides call super first and then report the event to
     * FragmentTrackHelper for analytics tracking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
