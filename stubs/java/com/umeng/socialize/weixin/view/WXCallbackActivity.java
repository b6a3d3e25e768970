package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands in for the Umeng share SDK's WeChat callback screen. WeChat's app starts it to return a
 * login or share; no WeChat app talks to this stand-in, so there is never a result to hand on
 * and the screen closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
