/*
 * Behaves like NetWorkProvider, except that read, connect and write timeouts are each 60 * 1000 =
 * 60000 ms.
 */
package com.nj.baijiayun.module_public;

public class FileUploadProvider extends NetWorkProvider {
    public FileUploadProvider(boolean enable) {
        super(enable);
    }

    @Override
    public long configReadTimeoutMills() {
        return 60*1000;
    }

    @Override
    public long configConnectTimeoutMills() {
        return 60*1000;
    }

    @Override
    public long configWriteTimeoutMills() {
        return 60*1000;
    }
}
