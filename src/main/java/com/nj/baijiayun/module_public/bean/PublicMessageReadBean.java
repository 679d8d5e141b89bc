/*
 * One entry of the unread-message summary; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicMessageReadBean {
}
