/*
 * Base for request callbacks that report errors to the user with a toast. onError keeps the
 * parent's handling first, then picks a message by response code: -1 gives the network-unavailable
 * text and any other code the service-exception text. A null response or a null context shows
 * nothing.
 */
package app.callback2;

import android.content.Context;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.NormalUtil;

import model.HttpResponse;

import org.jetbrains.annotations.Nullable;

public abstract class ErrorToastCallback<T> extends BaseCallback<T> {
    private final Context context;
    public ErrorToastCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(@Nullable HttpResponse<T> httpResponse) {
        super.onError(httpResponse);
        if (httpResponse == null) {
            return;
        }
        try {
            if (context != null) {
                if (httpResponse.code() == -1) {
                    NormalUtil.showToast(context, context.getString(R.string.unavailable_network));
                } else {
                    NormalUtil.showToast(context, context.getString(R.string.service_exception));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
