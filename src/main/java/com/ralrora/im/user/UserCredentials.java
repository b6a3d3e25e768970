/*
 * Holds the current user id and signature as process-wide static values, both null until
 * setCredentials stores them together.
 */
package com.ralrora.im.user;

public final class UserCredentials {
  
  private static String userId;
  private static String userSig;
  
  public static String getUserId() {
    return userId;
  }
  
  public static String getUserSig() {
    return userSig;
  }
  
  public static void setCredentials(String userId, String userSig) {
    UserCredentials.userId = userId;
    UserCredentials.userSig = userSig;
  }
}
