/*
 * Registers as an androidx.startup initializer: it loads the main_split_config rules into
 * SplitController and returns that controller's shared instance, and it depends on no other
 * initializer.
 */
package com.norvinor.market

import android.content.Context
import androidx.startup.Initializer
import androidx.window.embedding.SplitController
import com.norvinor.gamebox.R

class ExampleWindowInitializer : Initializer<SplitController> {

    override fun create(context: Context): SplitController {
        SplitController.Companion.initialize(context, R.xml.main_split_config)

        return SplitController.Companion.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
