/*
 * Test screen that lists fifteen dialog scenarios and opens an AlertDialogFragment for the tapped
 * one. Each click creates a fresh builder and sets the title from the tapped label. It then passes
 * through several when and if blocks keyed on the position: one picks the message, one the
 * buttons, one the list style, and the last ones add a seek bar, a text input or a cover image.
 * The builder is shown through the support fragment manager, and ClickSpan styles and handles the
 * link used in the rich-text case.
 */
package com.norvinor.market.test

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.TestActivityMainBinding
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.activities.AppSettings

import ui.titlebar.TitleBarHelper

class AlertDialogTestActivity : BaseBindingActivity<TestActivityMainBinding>() {
    /**
     * Order matters: each label's index is the position that the click handler's when branches
     * test, so inserting or moving an entry changes which scenario it opens.
     */
    private val items: MutableList<String> = mutableListOf(
        "单行文本",
        "多行文本",
        "滚动文本",
        "富文本",
        "单个按钮",
        "两个按钮",
        "带不再提示按钮",
        "反置按钮",
        "普通列表",
        "单选列表",
        "多选列表",
        "下拉列表",
        "带拖动条",
        "带输入框",
        "带封面"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_activity_main)

        TitleBarHelper(this).apply {
            setTitle("测试弹框")
            legacyNoOp()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this@AlertDialogTestActivity,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.recyclerView.run {
            adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(
                    android.R.layout.simple_list_item_1,
                    items
                ) {
                override fun convert(helper: BaseViewHolder, item: String?) {
                    helper.getView<TextView>(android.R.id.text1)?.run {
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.selector_solid_trans_press_deep
                        )
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.sp_14)
                        )
                        setTextColor(Color.BLACK)
                        // Numbers each row from 1 by looking the item up in the adapter data;
                        // indexOf returns the first match, so duplicate labels would share a
                        // number.
                        text = "${data.indexOf(item) + 1}、$item"
                    }
                }
            }.apply {
                // A new builder is made on every click, so no settings carry over between dialogs;
                // position is the adapter position and matches an index in items.
                onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        AlertDialogFragment.Builder(this@AlertDialogTestActivity).apply {
                            setTitle(items[position])

                            // Positions 0 to 3 get their own messages; every other position,
                            // including the button and list cases, falls back to the same
                            // multi-line text.
                            when (position) {
                                0 -> setMessage("单行文本")
                                1 -> setMessage("多行文本多行文本多行文本多行文本多行文本多行文本多行文本")
                                2 -> setMessage("滚动文本\n\n滚动文本\n\n滚动文本\n\n滚动文本\n滚动文本")
                                3 -> {
                                    val span: Spannable = SpannableStringBuilder().apply {
                                        append("富文本")
                                        // len marks where the link starts: after the 3-character
                                        // prefix it is 3, and once the 6-character link is
                                        // appended length is 9, so the span covers exactly 3 to 9.
                                        var len = length
                                        append("可点击的链接")
                                        setSpan(
                                            ClickSpan(this@AlertDialogTestActivity),
                                            len,
                                            length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended at the
                                        // span's end is not absorbed, so this trailing space stays
                                        // outside the clickable range.
                                        append(" ")
                                    }
                                    setMessage(span)
                                }
                                else -> setMessage("多行文本多行文本多行文本多行文本多行文本多行文本")
                            }

                            // Only positions 4 to 7 get buttons here; positions 10, 11 and 13 add
                            // their own positive button further down.
                            when (position) {
                                4 ->
                                    setPositiveButton("单个按钮")
                                    { dialogInterface: DialogInterface?, which: Int ->
                                        dialogInterface?.dismiss()
                                    }

                                5 -> {
                                    setNegativeButton("取消")
                                    { dialogInterface: DialogInterface?, which: Int ->
                                        dialogInterface?.dismiss()
                                    }
                                    setPositiveButton("确定") { dialogInterface: DialogInterface?, which: Int ->
                                        dialogInterface?.dismiss()
                                    }
                                }

                                // Positions 6 and 7 share the same buttons and the unchecked check
                                // option, and 7 differs only by reversing the button order. The
                                // toasts show the which value that each button passes.
                                6, 7 -> {
                                    setNegativeButton("取消")
                                    { dialogInterface: DialogInterface?, which: Int ->
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "which=$which")
                                        dialogInterface?.dismiss()
                                    }
                                    setPositiveButton("确定") { dialogInterface: DialogInterface?, which: Int ->
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "which=$which")
                                        dialogInterface?.dismiss()
                                    }
                                    setCheckContent("不再提示")
                                    setCheckDefault(false)
                                    if (position == 7) {
                                        reverseButtons()
                                    }
                                }
                            }

                            // Shared source for positions 8 to 11; the callbacks look up labels in
                            // it by the index they receive.
                            val mList: MutableList<String> = mutableListOf(
                                "列表项1",
                                "列表项2",
                                "列表项3",
                                "列表项4",
                                "列表项5",
                                "列表项6",
                                "列表项7"
                            )
                            when (position) {
                                8 -> {
                                    setItems(mList.toTypedArray())
                                    { dialog: DialogInterface, which: Int ->
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "点击了${mList[which]}")
                                        dialog.dismiss()
                                    }
                                }

                                9 -> {
                                    setSingleChoiceItems(mList.toTypedArray(), 0)
                                    { dialog: DialogInterface, i: Int ->
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "点击了${mList[i]}")
                                        dialog.dismiss()
                                    }
                                }

                                10 -> {
                                    // Holds one flag per entry of mList and must keep the same
                                    // length, since the callback writes checkArrays[which] and the
                                    // positive button prints the whole array.
                                    val checkArrays = booleanArrayOf(
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                        false,
                                    )
                                    setMultiChoiceItems(mList.toTypedArray(), checkArrays)
                                    { _: DialogInterface?, which: Int, isChecked: Boolean ->
                                        checkArrays[which] = isChecked
                                    }
                                    setPositiveButton("知道了") { dialog: DialogInterface, which: Int ->
                                        val string: String = checkArrays.contentToString()
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "checkArrays$string")
                                        dialog.dismiss()
                                    }
                                }

                                11 -> {
                                    // A local captured by both lambdas: the spinner callback
                                    // stores the chosen index, and the positive button later reads
                                    // it to name the item. It starts at -1, which is also passed
                                    // as the initial selection.
                                    var checkedPosition: Int = -1
                                    setSpinnerItems(mList.toTypedArray(), checkedPosition)
                                    { _: DialogInterface?, which: Int ->
                                        checkedPosition = which
                                    }
                                    setPositiveButton("知道了") { dialog, which ->
                                        NormalUtil.showToast(this@AlertDialogTestActivity, "点击了${mList[checkedPosition]}")
                                        dialog.dismiss()
                                    }
                                }
                            }

                            if (position == 12) {
                                // The seek bar runs from 1 to 5 and starts at 1; the escaped
                                // dollar keeps the PROGRESS placeholder as literal text instead of
                                // Kotlin string interpolation.
                                setSeekBarRange(1, 5)
                                setSeekBarProgress(1,"+ \${PROGRESS}")
                            }

                            if (position == 13) {
                                // Captured var kept current by the input listener, with null text
                                // stored as an empty string, so the close button toasts whatever
                                // was last typed.
                                var textContent: String = ""
                                setHint("编辑框提示语")
                                setTextInputListener { _, text ->
                                    textContent = text?.toString() ?: ""
                                }
                                setPositiveButton("关闭") { dialogInterface: DialogInterface?, which: Int ->
                                    NormalUtil.showToast(this@AlertDialogTestActivity, "文字" + textContent)
                                    dialogInterface?.dismiss()
                                }
                            }

                            if (position == 14) {
                                // Only the cover is set here; the message comes from the default
                                // branch and no earlier block adds buttons for this position.
                                setCover("/upload/Album/2020/08/02/99f5e41f8e02.jpg")
                            }

                        }.showDialog(supportFragmentManager)
                    }
            }
        }
    }

    /**
     * Clickable span for the rich-text case; it keeps the activity only to read a dimension
     * resource while drawing.
     */
    internal class ClickSpan(private val activity: AlertDialogTestActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // Clicking the link only shows a toast; it does not dismiss the dialog.
            NormalUtil.showToast(widget.context, "点击了富文本")
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the default link styling first, so the color assignments after
            // it take precedence.
            super.updateDrawState(ds)
            ds.color = AppSettings.getPrimaryColor()
            ds.linkColor = AppSettings.getPrimaryColor()
            // Underline thickness and color are only available from Android Q
            if (isOsVersionAtLeast(Build.VERSION_CODES.Q)) {
                ds.underlineThickness = activity.resources.getDimension(R.dimen.dp_2)
                ds.underlineColor = AppSettings.getPrimaryColor()
            }
        }
    }
}
