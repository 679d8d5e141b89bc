/*
 * Stand-in for the Aliyun player SDK's settings (com.aliyun.player.nativeclass.PlayerConfig): the
 * fields the app sets. The stand-in player keeps them and sends no request that would use them.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public String mUserAgent;
    public boolean mEnableSEI;
}
