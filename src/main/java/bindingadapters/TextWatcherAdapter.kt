/*
 * Attaches a layout-supplied TextWatcher to an EditText through data binding, with a static alias
 * for calling it from code.
 */
package bindingadapters

import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

class TextWatcherAdapter {
    companion object {
        //在布局中通过 TextWatcher 属性为输入框添加监听
        @JvmStatic
        @BindingAdapter("TextWatcher")
        fun addTextWatcher(tv: EditText, tw: TextWatcher) {
            // Each call adds another listener, and earlier ones stay attached.
            tv.addTextChangedListener(tw)
        }

        @JvmStatic
        fun bindTextWatcher(tv: EditText, tw: TextWatcher) = addTextWatcher(tv, tw)
    }

}
