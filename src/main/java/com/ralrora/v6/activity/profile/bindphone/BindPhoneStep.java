/*
 * Common contract for the bind-phone screen steps.
 */
package com.ralrora.v6.activity.profile.bindphone;

public interface BindPhoneStep {
    /**
     * 显示该步骤
     */
    void show();
}
