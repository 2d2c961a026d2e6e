/*
 * Passes each SDK response unchanged to the inherited callback activity's handler.
 */
package com.norvinor.gamebox.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }
}
