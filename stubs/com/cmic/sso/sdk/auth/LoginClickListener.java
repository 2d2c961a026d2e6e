// Stand-in for China Mobile one-tap sign-in (com.cmic.sso), which no registry serves: it never signs anyone in.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObj);

    void onLoginClickComplete(Context context, JSONObject jsonObj);
}
