package com.ralrora.third.login;

/**
 * What a third-party sign-in answers: the platform's open id (uid and openId), its access token
 * and the profile the platform shares.
 */
public class ThirdLoginInfo {
  public String uid;
  public String openId;
  public String token;
  public String gender;
  public String avatar;
  public String unionId;
  public String city;
  public String province;
  public String nickname;

  public ThirdLoginInfo(String openId, String token, String gender, String avatar, String unionId,
                        String city, String province, String nickname) {
    this.uid = openId;
    this.openId = openId;
    this.token = token;
    this.gender = gender;
    this.avatar = avatar;
    this.unionId = unionId;
    this.city = city;
    this.province = province;
    this.nickname = nickname;
  }
}
