/*
 * Receives the messages ImageUploadTask sends and passes each message's what and string obj to the
 * listener on this handler's looper thread.
 */
package app.upload

import android.os.Handler
import android.os.Message

/**
 * UploadTask上传状态Handler
 */
class StatusHandler : Handler() {

    companion object

    /**
     * 上传完成后的回调
     */
    interface StatusListener {
        /**
         * @param status 状态，0：表示上传成功，1：表示上传失败
         * @param errorMessage 结果信息，格式为 链接或错误信息|本地路径
         */
        fun onStatus(status: Int, errorMessage: String)
    }

    private var listener: StatusListener? = null;

    fun setListener(listener: StatusListener?) {
        this.listener = listener
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val uploadIndex = msg.what
        // obj must be a String here; the task always sends strings of the form "text|localPath".
        val uploadResult = msg.obj as String
        listener?.onStatus(uploadIndex, uploadResult)
    }
}
