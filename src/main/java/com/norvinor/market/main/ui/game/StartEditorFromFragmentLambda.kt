/*
 * Opens the upload editor from a Fragment for a result. It puts the editor's class name and a
 * Bundle holding the entity into a ContainerActivity Intent.
 */
package com.norvinor.market.main.ui.game

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.kotlin.intent.addExtra
import com.norvinor.market.main.entity.EmulatorGameUpEntity

class StartEditorFromFragmentLambda(
    private val fragment: Fragment,
    private val requestCode: Int,
    private val emulatorGameUpEntity: EmulatorGameUpEntity
) : Function1<Int, Unit> {
    override fun invoke(input: Int) {
        startEditorFromFragment(input)
    }

    fun startEditorFromFragment(value: Int) {
        val intent = fragment.actIntent()
        val bundle = Bundle()
        bundle.addExtra("arg.app.model.key" to emulatorGameUpEntity)
        // Starting from the fragment sends the result to this fragment's onActivityResult, tagged
        // with requestCode.
        fragment.startActivityForResult(
            intent.addExtra(
                "fragment" to EmulatorGameUploadEditorFragment::class.java.canonicalName,
                "bundle" to bundle
            ),
            requestCode
        )
    }

}

/**
 * Uses the host activity as context, so the fragment must be attached when this is called.
 */
fun Fragment.actIntent(): Intent {
    return Intent(activity, ContainerActivity::class.java)
}
