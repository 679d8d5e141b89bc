/*
 * The answer to a login, handed whole to the account holder; no caller reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class LoginBean {
}
