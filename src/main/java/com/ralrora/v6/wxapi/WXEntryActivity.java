/*
 * Relies entirely on inherited Umeng WeChat callback handling, adding nothing.
 */
package com.ralrora.v6.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
