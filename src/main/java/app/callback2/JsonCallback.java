/*
 * Turns an OkHttp response body into an object of type T with fastjson, and shows an error toast
 * when a request fails. The target type comes from the constructor, either as a Type or a Class,
 * or, when neither is given, from the type argument of the subclass's declaration.
 * convertResponse2 only adds a null check and forwards to convertResponse. A parsing problem ends
 * in a null result rather than an exception.
 */
package app.callback2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.util.android.NormalUtil;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import model.HttpResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Deprecated
public abstract class JsonCallback<T> extends BaseCallback<T> {

    /**
     * Application context, used for both toasts in onError.
     */
    private Context appContext = AppApplication.getmApplicationContext();
    private Type beanType;
    private Class<T> beanClass;

    public JsonCallback(Context context, Class<T> beanClass){
        this.beanClass=beanClass;
    }

    public JsonCallback(Context context, Type beanType){
        this.beanType=beanType;
    }

    @Nullable
    @Override
    public T convertResponse2(@Nullable Response response) throws Throwable {
        if (response != null) {
            return convertResponse(response);
        }
        return null;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }

        T data = null;
        try {

            // beanType wins over beanClass when both are set; each branch calls body.string()
            // exactly once, because an OkHttp body can be consumed only once.
            if ( beanType != null) {
                data = JSON.parseObject(body.string(), beanType);
            } else if (beanClass != null) {
                data = JSON.parseObject(body.string(), beanClass);
            } else {
                // Works only when the direct subclass declares a concrete type argument, as in an
                // anonymous new JsonCallback<User>(ctx, (Class<User>) null) {...}; otherwise the
                // cast or the lookup throws and the catch below returns null.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                data = JSON.parseObject(body.string(), type);
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onError(HttpResponse<T> httpResponse) {
        if (httpResponse == null) {
            return;
        }
        // -1 is read as no network; for other codes the body is logged as JSON before the generic
        // service-exception toast.
        if (httpResponse.code() == -1) {
            NormalUtil.showToast(appContext, appContext.getString(R.string.unavailable_network));
        } else {
                AppLogger.info("onError2=" + JsonUtils.toJson(httpResponse.body()));
                NormalUtil.showToast(appContext, appContext.getString(R.string.service_exception));
        }

    }
}
