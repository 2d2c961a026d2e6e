package authority

import api.ApiUrls

object AuthorityProvider {

    /** The server page that takes the app's uploads (files, images, avatars). */
    @JvmStatic
    fun getAuthority(): String = ApiUrls.UPLOAD_URL
}
