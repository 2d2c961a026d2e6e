// Stand-in for RxHttp's FormParam (rxhttp.wrapper.param), which no registry serves: a form-encoded body request.
package rxhttp.wrapper.param;

import app.model.KeyValuePair;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormParam extends Param<FormParam> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    /** A null value is sent as an empty string. */
    @Override
    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value == null ? "" : value));
        return this;
    }

    private final List<KeyValuePair> fileParam = new ArrayList<>();

    /** Adds a file part under key (named as on disk); a form with files goes out as multipart. */
    public FormParam addFile(String key, File file) {
        fileParam.add(new KeyValuePair(key, file));
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        if (!fileParam.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (KeyValuePair pair : bodyParam) {
                multipart.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
            }
            for (KeyValuePair pair : fileParam) {
                File file = (File) pair.getValue();
                multipart.addFormDataPart(pair.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            return multipart.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (KeyValuePair pair : bodyParam) {
            if (pair.isEncoded()) builder.addEncoded(pair.getKey(), String.valueOf(pair.getValue()));
            else builder.add(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return builder.build();
    }
}
