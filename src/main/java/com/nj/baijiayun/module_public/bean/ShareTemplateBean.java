/*
 * One share-poster template of the template list; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class ShareTemplateBean {
}
