package com.norvinor.market;

import com.norvinor.core.AIWUJNIUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's signing library (libSubAiwuSo) is an Android native library that the test JVM cannot
 * load. Without it there is no signer: the constructor skips loading it and wlbHt gives an
 * empty signature, which the app's requests send as an empty Sign. Responses of the stand-in server are
 * plain JSON, so nothing is decrypted.
 */
@Implements(AIWUJNIUtils.class)
public class ShadowAIWUJNIUtils {
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected String wlbHt(String url, long time) {
        return "";
    }
}
