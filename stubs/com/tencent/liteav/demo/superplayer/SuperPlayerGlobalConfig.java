/*
 * Stand-in for the super-player demo module's global settings (com.tencent.liteav.demo), which no
 * registry the build reaches serves: the render mode (0 fills the view) and whether hardware
 * decoding is on.
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public int renderMode = 0;
    public boolean enableHWAcceleration = true;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
