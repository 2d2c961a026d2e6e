// Stand-in for Baidu Techain push (com.baidu.techain), which no registry serves: no push service runs.
package com.baidu.techain.ac;

/** The answer of a TH call: onEnd with its results, or onError. */
public abstract class Callback {
    public Object onEnd(Object... results) {
        return null;
    }

    public Object onError(Object... errors) {
        return null;
    }
}
