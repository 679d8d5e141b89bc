/*
 * Stand-in for Tencent LiteAV's live player listener (com.tencent.rtmp), which no registry the
 * build reaches serves: play events with their codes, and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
