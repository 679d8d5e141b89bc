/*
 * Redraws a course list when a course has been bought or joined elsewhere (LiveDataBus
 * "course_has_buy_success"), for as long as the screen that shows it lives.
 */
package com.nj.baijiayun.module_public.helper;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

public class RefreshListDataHelper {

    public static void registerCourseHasBuyChange(LifecycleOwner owner, BaseMultipleTypeRvAdapter adapter) {
        LiveDataBus.get().with("course_has_buy_success", Integer.class)
                .observe(owner, courseId -> adapter.notifyDataSetChanged());
    }
}
