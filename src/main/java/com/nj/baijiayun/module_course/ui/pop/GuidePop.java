/*
 * A step-by-step guide overlay. Each tap on the current image hides it and reveals the next one,
 * from iv_one to iv_two to iv_finish, and a tap on iv_finish closes the popup. The popup is full
 * width, wraps its content height and takes focus.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.helper.CustomClickListener;

public class GuidePop extends BasePop {
   private ImageView iv_one;
   private ImageView iv_two;
   private ImageView iv_finish;
   private FinishListener listener;
   /**
    * The constructor inflates the layout itself with no parent, then passes the view to
    * setContentView together with the size settings.
    */
   public GuidePop(Context context,FinishListener listener) {
       super(context);
       LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       View view = inflater.inflate(R.layout.course_guide_pop, null);
       iv_one=view.findViewById(R.id.iv_one);
       iv_two=view.findViewById(R.id.iv_two);
       iv_finish=view.findViewById(R.id.iv_finish);
       // Steps only move forward; which image is visible at the start comes from the layout.
       iv_one.setOnClickListener(new CustomClickListener() {
           @Override
           protected void onSingleClick() {
               iv_one.setVisibility(View.GONE);
               iv_two.setVisibility(View.VISIBLE);
           }
       });
       iv_two.setOnClickListener(new CustomClickListener() {
           @Override
           protected void onSingleClick() {
               iv_two.setVisibility(View.GONE);
               iv_finish.setVisibility(View.VISIBLE);
           }
       });
       iv_finish.setOnClickListener(new CustomClickListener() {
           @Override
           protected void onSingleClick() {
               // The listener call is guarded, so a null listener field skips straight to dismiss.
               if (listener!=null){
                 listener.finish();
               }
               dismiss();
           }
       });

       setSoftInput();
       setContentView(view);
       setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
       setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
       setFocusable(true);
       new ColorDrawable(0xb0000000);
       setBackgroundDrawable(new BitmapDrawable());

   }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
    public interface FinishListener{
        void finish();
    }
}
