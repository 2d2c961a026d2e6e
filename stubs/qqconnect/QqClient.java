// Stand-in for the QQ open platform SDK (its client), which no registry serves: only the members this app calls.
// QQ sign-in is an outside service: this stand-in never signs in, so login reports an error and no auth result comes back.
package qqconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import qqauth.QqToken;

public class QqClient {
    private final QqToken token;

    private QqClient(String appId) {
        token = new QqToken(appId);
    }

    public static QqClient createInstance(String appId, Context context) {
        return new QqClient(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void login(Activity activity, String scope, QqUiListener listener) {
        listener.onError(new QqError(-1, "QQ登录不可用", null));
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    public QqToken getToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** No auth screen is ever opened, so no result of it is handled here. */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, QqUiListener listener) {
        return false;
    }
}
