/*
 * QQ login listener for request-code 11101 results handed to QqClient.handleResultData; it ignores
 * warnings.
 */
package com.norvinor.market.ui.activity;

class QqLoginCallback extends BindAccountInfoActivity.ThirdPartyLoginCallback {
    QqLoginCallback(BindAccountInfoActivity activity) {
        activity.super();
    }

    @Override
    public void onWarning(int warningCode) {
    }
}
