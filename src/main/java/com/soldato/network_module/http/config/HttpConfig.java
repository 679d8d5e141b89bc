/*
 * Keeps network settings in static fields, so each instance's setters write shared values that the
 * static getters read later. The mock path and host go straight to MockManager.
 */
package com.soldato.network_module.http.config;

import com.soldato.network_module.http.mock.MockManager;

/**
 * @Description: http 配置
 */

public class HttpConfig {

    private static String BASE_URL = "";

    private static boolean MOCK_OPEN = false;


    public void addMockPaths(String mockPath) {
        MockManager.addCachPath(mockPath);
    }

    public void setMockHost(String mockHost) {
        MockManager.setMockHost(mockHost);
    }

    public void setMockOpen(boolean mockOpen) {
        MOCK_OPEN = mockOpen;
    }

    public void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static boolean getMockOpen(){
        return MOCK_OPEN;
    }
}
