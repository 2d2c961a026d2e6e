/*
 * Sets or clears the push alias through reflective TH.tinvoke calls on target 100019, each passing
 * a Class array of parameter types that matches its argument. A null or empty alias turns push off
 * by calling setPushActive with false. Any other alias calls setAlias, and only when that
 * callback's first result is 0 does it go on to call setPushActive with true.
 */
package app.activities;

import com.norvinor.market.util.StringUtil;
import com.baidu.techain.ac.Callback;
import com.baidu.techain.ac.TH;

/**
 * 推送别名
 */
public class PushAliasHelper {
    public static void setPushAlias(String alias) {
        if (alias == null || StringUtil.isNullOrEmpty(alias)) {
            TH.tinvoke(100019, "setPushActive", new Callback() {
                @Override // com.baidu.techain.ac.Callback
                public Object onEnd(Object... objArr) {
                    return super.onEnd(objArr);
                }

                @Override // com.baidu.techain.ac.Callback
                public Object onError(Object... objArr) {
                    return super.onError(objArr);
                }
            }, new Class[]{Boolean.TYPE}, Boolean.FALSE);
        } else {
            TH.tinvoke(100019, "setAlias", new Callback() {
                @Override // com.baidu.techain.ac.Callback
                public Object onEnd(Object... objArr) {
                    // The first callback argument is cast to Integer. Any non-zero value leaves
                    // push activity as it was.
                    if (((Integer) objArr[0]).intValue() == 0) {
                        TH.tinvoke(100019, "setPushActive", new Callback() {
                            @Override // com.baidu.techain.ac.Callback
                            public Object onEnd(Object... objArr2) {
                                return super.onEnd(objArr2);
                            }

                            @Override // com.baidu.techain.ac.Callback
                            public Object onError(Object... objArr2) {
                                return super.onError(objArr2);
                            }
                        }, new Class[]{Boolean.TYPE}, Boolean.TRUE);
                    }
                    // Each override hands its arguments straight to the base Callback behaviour.
                    return super.onEnd(objArr);
                }

                @Override // com.baidu.techain.ac.Callback
                public Object onError(Object... objArr) {
                    return super.onError(objArr);
                }
            }, new Class[]{String.class}, alias);
        }
    }
}
