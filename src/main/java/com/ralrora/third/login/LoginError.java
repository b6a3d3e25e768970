/*
 * Carries a failure report from the login flow: a numeric code, a short message and a detail
 * string, all public and set by the constructor. toString prints all three for logging.
 */
package com.ralrora.third.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginError {

  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorCode {
  }


  public String errorMessage;
  public int errorCode;
  public String errorDetail;

  public LoginError(int errorCode, String errorMessage, String errorDetail) {
    this.errorMessage = errorMessage;
    this.errorCode = errorCode;
    this.errorDetail = errorDetail;
  }

  @Override
  public String toString() {
    return "LoginError{" +
        "errorCode=" + errorCode +
        ", errorMessage='" + errorMessage + '\'' +
        ", errorDetail='" + errorDetail + '\'' +
        '}';
  }
}
