/*
 * The answer to claiming a coupon; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicCouponGetBean {
}
