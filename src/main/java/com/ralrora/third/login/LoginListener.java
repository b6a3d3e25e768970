/*
 * Receives one login's outcome: success info, an error, or cancellation.
 */
package com.ralrora.third.login;

public interface LoginListener {

  void onSuccess(ThirdLoginInfo loginInfo);

  void onError(LoginError error);

  void onCancel();


}
