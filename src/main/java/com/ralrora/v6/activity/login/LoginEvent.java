/*
 * Carries a login outcome flag; SetPasswordActivity posts it with true once a password is set.
 */
package com.ralrora.v6.activity.login;

public class LoginEvent {
    public boolean success = false;

    public LoginEvent(boolean success) {
        this.success = success;
    }
}
