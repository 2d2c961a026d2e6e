// Stand-in for the QQ open platform SDK (its user info request), which no registry serves: only the members this app calls.
// QQ sign-in is an outside service: without it there is no user info, so the request reports an error.
package qquser;

import android.content.Context;

import qqauth.QqToken;
import qqconnect.QqError;
import qqconnect.QqUiListener;

public class QqUserInfo {
    private final QqToken token;

    public QqUserInfo(Context context, QqToken token) {
        this.token = token;
    }

    public void getUserInfo(QqUiListener listener) {
        listener.onError(new QqError(-1, "QQ登录不可用", null));
    }
}
