package converter

import api.market.JsonRequestBodyConverter
import java.lang.reflect.Type
import network.response.ResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The market service's converters: a reply is kept as text in an ApiResponse, and a String body
 * goes out as JSON.
 */
class ApiConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = ResponseBodyConverter()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = if (type == String::class.java) JsonRequestBodyConverter() else null
}
