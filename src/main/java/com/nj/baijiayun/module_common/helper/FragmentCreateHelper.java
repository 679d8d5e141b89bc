/*
 * Builds fragments by reflection and attaches their arguments; cls needs a public no-argument
 * constructor, and on failure the error is logged and null returned.
 */
package com.nj.baijiayun.module_common.helper;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class FragmentCreateHelper {

    public static <TYPE extends Fragment> TYPE newInstance(int type, Class<TYPE> cls) {
        TYPE target = null;
        try {
            target = cls.newInstance();
            Bundle args = new Bundle();
            // Only this int, under the key "type", goes into the new arguments.
            args.putInt("type", type);
            target.setArguments(args);
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e("TAG", e.getMessage());
        }
        return target;
    }

    public static <TYPE extends Fragment> TYPE newInstance(Bundle bundle, Class<TYPE> cls) {
        TYPE target = null;
        try {
            target = cls.newInstance();
            target.setArguments(bundle);
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e("TAG", e.getMessage());
        }
        return target;
    }

}
