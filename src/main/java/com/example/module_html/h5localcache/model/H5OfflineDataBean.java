/*
 * A list of H5 packages: the bundled manifest, the stored local records and the server's update
 * config all have this shape.
 */
package com.example.module_html.h5localcache.model;

import java.util.List;

public class H5OfflineDataBean {
    public List<H5FileCacheBean> list;

    public H5OfflineDataBean() {
    }
}
