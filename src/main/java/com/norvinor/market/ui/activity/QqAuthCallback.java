/*
 * QQ login listener passed to the login call in loginQq; it ignores warnings and inherits
 * everything else.
 */
package com.norvinor.market.ui.activity;

class QqAuthCallback extends BindAccountInfoActivity.ThirdPartyLoginCallback {
    QqAuthCallback(BindAccountInfoActivity activity) {
        activity.super();
    }

    @Override
    public void onWarning(int warningCode) {
    }
}
