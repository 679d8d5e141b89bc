/*
 * The answer to binding WeChat to the account; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicBindWXBean {
}
