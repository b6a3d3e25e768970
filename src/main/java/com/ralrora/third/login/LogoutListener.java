/*
 * Receives one logout's outcome: completion, an error, or cancellation.
 */
package com.ralrora.third.login;

public interface LogoutListener {
  void onComplete();

  void onError(LoginError error);

  void onCancel();
}
