/*
 * Collects per-photo results from PhotoUploadTask messages and reports them to two optional
 * listeners. For a message whose what is an index, obj text starting with "msg:" is a failure and
 * any other text is a success link. Results build up in the three collections until what -10
 * arrives, which passes them to the CompleteListener. The collections are cleared only when index
 * 0 arrives, so every run must start at index 0.
 */
package app.upload

import android.os.Handler
import android.os.Message

/**
 * 图片上传Handler，用于Web图片上传
 */
open class UploadResultHandler: Handler() {

    companion object

    /**
     * 一组照片上传完成后的回调
     */
    interface CompleteListener{
        /**
         * @param uploadMap key为上传索引，value为返回的图片URL
         * @param uploadFailedIndex 上传失败图片的索引列表
         * @param uploadFailedMessage 上传失败图片的信息列表
         */
        fun onComplete(
            uploadMap: Map<Int,String>,
            uploadFailedIndex: IntArray,
            uploadFailedMessage: Array<String>
        )
    }

    /**
     * 每张照片上传结果的回调；path 为 Message data 里 "path" 所带的本地路径
     */
    interface UploadResultListener {
        fun onSuccess(path: String, fileUrl: String)
        fun onError(path: String?, errorMsg: String?)
    }

    private var listener: CompleteListener? = null
    private var resultListener: UploadResultListener? = null
    //上传成功的Map
    private var uploadedMessages = mutableMapOf<Int,String>()
    //上传失败的索引
    private var failedIndexes = mutableListOf<Int>()
    //上传失败的信息
    private var failedMessages = mutableListOf<String>()

    fun setListener(listener: CompleteListener?) {
        this.listener = listener
    }

    fun setListener(listener: UploadResultListener?) {
        this.resultListener = listener
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        val uploadIndex = msg.what
        if (uploadIndex == -10) {
            //全部上传完毕
            listener?.onComplete(uploadedMessages,failedIndexes.toIntArray(),failedMessages.toTypedArray())
            return
        }
        //uploadIndex值为0时表示第一次上传，此时清空所有List的值
        if (uploadIndex == 0) {
            uploadedMessages.clear()
            failedIndexes.clear()
            failedMessages.clear()
        }
        //这个字段不能为空，为空时显示成失败消息
        val messageText = msg.obj?.run {
            (this as String).ifEmpty {
                "msg:"
            }
        } ?: "msg:"
        // A null or empty obj becomes "msg:", so it is recorded as a failure with an empty
        // message.
        if (messageText.startsWith("msg:")) {
            //上传失败
            failedIndexes.add(uploadIndex)
            // Drops the four-character "msg:" prefix, e.g. "msg:失败" stores 失败.
            val message = messageText.substring(4)
            failedMessages.add(message)
            // The path is read from the message data bundle under "path" and may be null;
            // onSuccess substitutes an empty string instead.
            resultListener?.onError(msg.data.getString("path"), message)
        } else {
            //上传成功
            uploadedMessages[uploadIndex] = messageText
            resultListener?.onSuccess(msg.data.getString("path") ?: "", messageText)
        }
    }
}
