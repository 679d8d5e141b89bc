/*
 * The answer to binding WeChat to the account; nothing of it is read.
 */
package com.nj.baijiayun.module_main.bean.wx;

public class BindWXBean {
}
