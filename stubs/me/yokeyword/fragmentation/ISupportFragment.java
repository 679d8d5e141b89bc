/*
 * Stand-in for Fragmentation's ISupportFragment (the library is not served): the fragment side of
 * the back-press and visibility protocol that SupportActivity dispatches to.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
