/*
 * A poster or QR-code image the server renders; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class Base64ImgBean {
}
