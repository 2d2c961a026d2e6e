/*
 * Handles Huawei push callbacks by recording each one through PushEventTracker; only the onToken
 * overload that takes a Bundle forwards anything, broadcasting the token as an onReceiveRegister
 * intent.
 */
package com.baidu.techain.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.Objects;

import broadcast.PushBroadcastSender;
import tracking.PushEventTracker;

public class HWPushReceiver extends PushReceiver {
    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        String str = new String(msg);
        Objects.toString(bundle);
        PushEventTracker.track();
        // Returns true for every message, whatever its content.
        return true;
    }

    @Override
    public void onPushState(Context context, boolean z) {
        PushEventTracker.track();
    }

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        Objects.toString(bundle);
        PushEventTracker.track();
        // Forward the registration result to the app's push receiver
        Intent intent = new Intent();
        // This path always sends type 0 and errCode 0, with the callback's Bundle attached as
        // extra.
        intent.putExtra("type", 0);
        intent.putExtra("token", token);
        intent.putExtra("extra", bundle);
        intent.putExtra("errCode", 0);
        PushBroadcastSender.send(context, "onReceiveRegister", intent);
    }

    @Override
    public void onToken(Context context, String token) {
        // Unlike the Bundle overload, this one only records the event and sends no broadcast.
        PushEventTracker.track();
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        // Decodes the bytes with the platform default charset.
        String str = new String(msg);
        PushEventTracker.track();
    }
}
