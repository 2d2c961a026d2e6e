/*
 * Streams an HTTP body into a file under the given folder, posting the running byte total after
 * each chunk through OkGo's main-thread delivery. When the save finishes, onSuccess hands the
 * response to the subclass's onDownloadSuccess.
 */
package callback

import app.callback2.BaseCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import java.io.File
import java.io.IOException
import model.HttpResponse
import okhttp3.Response

/**
 * Saves the response body as destFileName in destFileDir (the name may start with "/"), reporting
 * the progress on the main thread; the saved file is the success.
 */
abstract class FileDownloadCallback(
    private val destFileDir: String,
    private val destFileName: String
) : BaseCallback<File>() {

    @Throws(IOException::class)
    override fun convertResponse(response: Response): File? {
        // A missing body yields null instead of a file.
        val body = response.body() ?: return null
        val dir = File(destFileDir)
        if (!dir.exists()) dir.mkdirs()
        // A leading slash is trimmed so the name stays relative to dir: "/a.apk" becomes a.apk
        // inside it.
        val file = File(dir, destFileName.trimStart('/'))
        // OkHttp gives -1 when the server sends no length, and each Progress then carries that
        // total.
        val total = body.contentLength()
        var current = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    current += read
                    val progress = Progress(current, total)
                    // A new Progress per chunk, so each posted callback sees its own count.
                    OkGo.getInstance().delivery.post { onDownloadProgress(progress) }
                }
            }
        }
        return file
    }

    override fun onSuccess(response: HttpResponse<File>) {
        onDownloadSuccess(response)
    }

    open fun onDownloadProgress(progress: Progress) {
        downloadProgress(progress)
    }

    abstract fun onDownloadSuccess(response: HttpResponse<File>)
}
