/*
 * Web view activity whose fragment is a BaseAppWebViewFragment built from the launch extras, and
 * which passes activity results on to that fragment.
 */
package com.nj.baijiayun.module_public.temple;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseWebViewActivity;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_common.helper.FragmentCreateHelper;

@Route(path = "/public/web_view")
public class BaseAppWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; the fragment gets it only when
        // baseAppWebViewFragment is non-null.
        super.onActivityResult(requestCode, resultCode, data);
        if (baseAppWebViewFragment != null) {
            baseAppWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseWebViewFragment createFragment(Bundle extras) {
        return FragmentCreateHelper.newInstance(extras, BaseAppWebViewFragment.class);
    }
}
