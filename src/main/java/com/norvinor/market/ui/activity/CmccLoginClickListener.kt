/*
 * Implements the SDK's login-click callbacks with empty bodies, so a login click's start and
 * completion trigger nothing here.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import com.cmic.sso.sdk.auth.LoginClickListener
import org.json.JSONObject

internal class CmccLoginClickListener : LoginClickListener {
    override fun onLoginClickStart(context: Context, jsonObj: JSONObject) {

    }

    override fun onLoginClickComplete(context: Context, jsonObj: JSONObject) {

    }
}
