/*
 * Gathers the activity bindings of module_public (sign-in, passwords, phone, account
 * cancellation, messages) for the app's component.
 */
package com.nj.baijiayun.module_public;

import dagger.Module;

@Module(includes = {
        PublicBindingModule_LoginActivity.class,
        PublicBindingModule_ForgetPwdActivity.class,
        PublicBindingModule_BindPhoneActivity.class,
        PublicBindingModule_SetPwdActivity.class,
        PublicBindingModule_SetChnagePhoneVerifyActivity.class,
        PublicBindingModule_SetChnagePhoneNewActivity.class,
        PublicBindingModule_SetCancellationReasonActivity.class,
        PublicBindingModule_SetMsgCenterActivity.class,
        PublicBindingModule_SetMsgListActivity.class
})
public abstract class PublicBindingModule {
}
