package permission

/** A screen that asks for runtime permissions through [PermissionHelper]. */
interface PermissionCallback {

    /** The permissions to ask for. */
    fun getPermissions(): Array<String>

    /** The request code the request is sent and answered with. */
    fun getPermissionsRequestCode(): Int

    /** Every permission is granted (at once, or after the user answered). */
    fun requestPermissionsSuccess(requestCode: Int)

    /** The user refused at least one permission. */
    fun requestPermissionsFail(requestCode: Int)
}
