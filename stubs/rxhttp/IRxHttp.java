// Stand-in for RxHttp (rxhttp.*), which no registry serves: only the members this app calls; requests run through OkHttp.
package rxhttp;

import okhttp3.Call;

/** A request that can be turned into an OkHttp Call; toParser (AwaitTransform.kt) sends it. */
public interface IRxHttp {
    Call newCall();
}
