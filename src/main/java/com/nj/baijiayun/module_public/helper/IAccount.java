/*
 * Contract for an account holder over user-info type T, covering saving and loading that info,
 * login state, the token, flags and logout.
 */
package com.nj.baijiayun.module_public.helper;

public interface IAccount<T> {
    void saveInfo(T t);

    void saveInfo();

    T initInfo();

    T getInfo();

    int getUserId();

    String getToken();

    boolean isSettedPWD();

    boolean isLogin();

    boolean isVip();

    void logout();

    void logoutOnlyRemoveInfo();

    void login(Object o);

    void updateUserInfoByNet();
}
