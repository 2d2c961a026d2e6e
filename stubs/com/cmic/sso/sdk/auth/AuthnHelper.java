// Stand-in for China Mobile one-tap sign-in (com.cmic.sso), which no registry serves: it never signs anyone in.
package com.cmic.sso.sdk.auth;

import android.content.Context;

public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    /** No sign-in screen is ever opened, so there is none to close. */
    public void quitAuthActivity() {
    }
}
