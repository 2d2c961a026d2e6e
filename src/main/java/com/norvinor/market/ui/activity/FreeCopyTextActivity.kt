/*
 * Shows a passed string in an editable text view so the user can copy any part of it.
 * startActivity packs the text and a flag into extras, and initView reads them back. A null or
 * empty text shows a toast and closes the screen. With the flag set, the text is parsed as HTML
 * before display; otherwise it is shown as-is.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.EditText
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.gamebox.R
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseWhiteThemeActivity
import ui.titlebar.TitleBarHelper

class FreeCopyTextActivity : BaseWhiteThemeActivity() {

    companion object {

        /**
         * 传入true才会将内容转成HTML格式
         */
        fun startActivity(context: Context, htmlString: String, isUbb: Boolean) {
            val intent = Intent(context, FreeCopyTextActivity::class.java)
            intent.putExtra("EXTRA_HTML", htmlString)
            intent.putExtra("EXTRA_IS_UBB", isUbb)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_free_copy)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle("自由复制", true)
        titleBarHelper.legacyNoOp()
        initView()
    }

    private fun initView() {
        val intent = intent
        // A missing extra becomes an empty string, which the check below treats as an error.
        val html = intent?.getStringExtra("EXTRA_HTML") ?: ""
        var result: CharSequence? = html
        if (StringUtil.isNullOrEmpty(html)) {
            NormalUtil.showToast(this, "参数错误，请重新再试")
            // finish does not stop this method, so the return is what keeps the view from being
            // filled.
            finish()
            return
        }

        val isUbb = intent?.getBooleanExtra("EXTRA_IS_UBB",  false) ?: false

        // If the layout has no view with this id, nothing is displayed.
        val textView: EditText? = findViewById(com.beizi.ad.R.id.text)
        textView?.also {
            if (isUbb) {
                @Suppress("DEPRECATION")
                if (isOsVersionAtLeast(Build.VERSION_CODES.N)) {
                    result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    result = Html.fromHtml(html)
                }
            }
            // When isUbb is false, result is still the raw string from the intent.
            textView.setText(result)
        }
    }

}
