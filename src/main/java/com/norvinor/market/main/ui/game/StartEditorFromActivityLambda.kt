/*
 * Opens the upload editor from an Activity for a result. It builds an Intent for
 * ContainerActivity, puts the editor fragment's class name under "fragment", and nests a Bundle
 * that holds the entity under "bundle".
 */
package com.norvinor.market.main.ui.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.market.main.entity.EmulatorGameUpEntity

class StartEditorFromActivityLambda(
        private val activity: Activity,
        private val requestCode: Int,
        private val emulatorGameUpEntity: EmulatorGameUpEntity
) : Function1<Int, Unit> {
    override fun invoke(input: Int) {
        startEditorFromActivity(input)
    }
    fun startEditorFromActivity(value: Int) {
        // Uses the Activity extension below, which targets ContainerActivity.
        val intent = activity.actIntent()
        val bundle = Bundle()
        bundle.addExtra("arg.app.model.key" to emulatorGameUpEntity)
        // The result comes back to this activity's onActivityResult, tagged with the constructor's
        // requestCode.
        activity.startActivityForResult(
                intent.addExtra(
                        "fragment" to EmulatorGameUploadEditorFragment::class.java.canonicalName,
                        "bundle" to bundle
                ),
                requestCode
        )
    }

}

/**
 * Builds an explicit Intent for ContainerActivity, with the activity itself as context.
 */
fun Activity.actIntent(): Intent {
    return Intent(this, ContainerActivity::class.java)
}
