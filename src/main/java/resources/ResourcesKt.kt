/*
 * Resolves color and string resource IDs against AppApplication's context, so callers need no
 * Context; colors go through ContextCompat.
 */
@file:JvmName("ResourcesKt")

package resources

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.norvinor.market.AppApplication

fun getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppApplication.getmApplicationContext(), id)
}
fun getString(@StringRes textRes: Int): String {
    return AppApplication.getmApplicationContext().getString(textRes)
}
