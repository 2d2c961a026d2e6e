package status

/**
 * 解压/签名状态
 */
object UnzipStatus {

    /** 签名中：签名开始前记录的状态 181 */
    @JvmStatic
    fun isSigning(status: Int): Boolean = status == 181
}
