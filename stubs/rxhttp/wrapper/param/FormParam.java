// Stand-in for RxHttp's FormParam (rxhttp.wrapper.param), which no registry serves: a form-encoded body request,
// multipart once a file is added.
package rxhttp.wrapper.param;

import app.model.KeyValuePair;
import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormParam extends Param<FormParam> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    /** A null value is sent as an empty string. */
    @Override
    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value == null ? "" : value));
        return this;
    }

    /** Sends [file] as a multipart part named [key], typed by its file name. */
    public FormParam addFile(String key, File file) {
        // Files are keyed by name here, so a second file under the same key replaces the first,
        // whereas RxHttp adds one part for each call.
        files.put(key, file);
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (KeyValuePair pair : bodyParam) {
                multipart.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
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
