/*
 * One H5 package of the local cache: its name (also the folder it unpacks to), the md5 of its zip,
 * where the zip comes from, and the download and unpack states ("0" initial, "1" success, "2"
 * failure) that the manager stores. lock is set while a task works on the package.
 */
package com.example.module_html.h5localcache.model;

public class H5FileCacheBean {
    public String name;
    public String md5;
    public String zip_url;
    public String download_state = "0";
    public String unpack_state = "0";
    public boolean lock;
}
