package toolitems

import android.content.Context
import android.content.Intent
import android.view.View
import com.chinalwb.are.AREditText
import toolbar.ToolbarHost

/**
 * One tool of an editor toolbar. It works on the edit text of the toolbar it is attached to; its
 * view is made once, so every caller of [createView] gets the view the toolbar shows.
 */
abstract class ToolbarItem {
    var iconSize = 0
    var iconPadding = 0

    var host: ToolbarHost? = null
        private set

    val editText: AREditText?
        get() = host?.editText

    private var view: View? = null

    open fun attachToHost(host: ToolbarHost) {
        this.host = host
    }

    fun createView(context: Context): View = view ?: onCreateView(context).also { view = it }

    /** The icon view of this tool once the toolbar has made it, else null. */
    fun getToolItemView(): ToolItemView? = view as? ToolItemView

    protected abstract fun onCreateView(context: Context): View

    /** Results of the screens the tool opened (an image picker, say). */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
