package com.nj.baijiayun.module_common.event;

//登录成功通知
public class LoginEvent {
}
