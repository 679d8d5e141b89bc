/*
 * Receives the answer of a permission request: true when every asked permission was granted.
 */
package com.nj.baijiayun.basic.permissions.interfaces;

public interface PerMissionCall {
    void userPerMissionStatus(boolean granted);
}
