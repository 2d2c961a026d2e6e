package app.platform

import android.content.Context
import com.norvinor.core.AppContext

/**
 * Systems that declare a notched screen as the com.oppo.feature.screen.heteromorphism feature
 * (Android 8 phones); their notch is 80px high.
 */
object DisplayCutoutHeightProvider {

    @JvmStatic
    fun isSupported(): Boolean = try {
        AppContext.getAppContext().packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getHeight(context: Context): Int = 80
}
