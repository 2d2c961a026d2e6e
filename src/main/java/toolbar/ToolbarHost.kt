package toolbar

import com.chinalwb.are.AREditText
import toolitems.ToolbarItem

/** A toolbar of an editor: its tool items work on its edit text. */
interface ToolbarHost {
    val toolItems: MutableList<ToolbarItem>
    var editText: AREditText?
}
