/*
 * Routes WeChat SDK callbacks into the app's event bus. onCreate builds the API object and passes
 * the launching intent to handleIntent, which calls back onReq or onResp on this activity.
 * onNewIntent repeats that for an intent delivered to an instance that already exists. onResp
 * turns each pay result code into a PayResult status string before closing the screen.
 */
package com.ralrora.v6.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralrora.third.pay.PayResult;
import com.ralrora.v6.style.event.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat pay results, republishes them on EventBus under key 100, then closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned only in onCreate, so onNewIntent depends on onCreate having already run on this
     * instance.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps later getIntent calls consistent with the intent that was
        // just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses lead to any action.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-pay responses fall through without posting or finishing, so the activity stays open
        // for them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Status strings posted are "0" for success, "-2" for user cancel and "-1" for a
            // general error; any other error code posts nothing and shows no toast.
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.post(100,new PayResult("0"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.post(100,new PayResult("-2"));
                    Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.post(100,new PayResult("-1"));
                    Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every pay response, including codes not matched above, so the screen
            // always closes once a pay result arrives.
            finish();
        }
    }
}
