/*
 * Converts a Retrofit response body into an ApiResponse<String>: the whole body as text with code
 * 200 and "success", or code 500, empty data and the exception's message if reading fails.
 */
package network.response

import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter: Converter<ResponseBody, ApiResponse<String>> {
    override fun convert(value: ResponseBody): ApiResponse<String> {
        val apiResponse = ApiResponse<String>()
        try {
            apiResponse.code = 200
            apiResponse.data = value.string()
            apiResponse.setMessage("success")
        } catch (e: Exception) {
            apiResponse.code = 500
            apiResponse.data = ""
            apiResponse.setMessage(e.message ?: e.toString())
        }finally {
            value.close()
        }
        return apiResponse
    }

}
