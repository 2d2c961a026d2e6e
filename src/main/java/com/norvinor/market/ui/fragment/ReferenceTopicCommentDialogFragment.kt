/*
 * The dialog asks for a floor number and a short description, then hands both to a listener. Text
 * watchers on the two fields update floor and title and switch the confirm button between two
 * prebuilt backgrounds. The confirm click checks both values again and reports them before
 * dismissing. The dialog can only be closed with backView or a valid confirm, because outside
 * touches are ignored and BackKeyListener consumes the back key.
 */
package com.norvinor.market.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.gamebox.R
import com.norvinor.market.util.android.NormalUtil

/**
 * 评论-引用对话框
 */
class ReferenceTopicCommentDialogFragment : DialogFragment() {

    interface OnReferenceConfirmListener {
        /**
         * This is only called with a floor of at least 1 and a title that is not blank.
         */
        fun onReferenceConfirmed(floor: Int, title: String)
    }

    companion object {
        fun newInstance(): ReferenceTopicCommentDialogFragment {
            return ReferenceTopicCommentDialogFragment()
        }
    }

    /**
     * These views are assigned in onCreateDialog before setupViews runs. If no activity exists
     * they are never set.
     */
    private lateinit var contentLayout: View
    private lateinit var backView: View
    private lateinit var titleView: TextView
    private lateinit var numberEditText: EditText
    private lateinit var titleEditText: EditText
    private lateinit var confirmButton: TextView

    /**
     * Both are built once in setupViews and then swapped in by updateConfirmButton.
     */
    private var enabledBackground: Drawable? = null
    private var disabledBackground: Drawable? = null

    /**
     * A value of 0 means the number field is empty or not a valid Int.
     */
    private var floor: Int = 0
    private var title: String? = null
    private var listener: OnReferenceConfirmListener? = null

    fun setListener(listener: OnReferenceConfirmListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, the default dialog is returned without this layout or any
        // listeners.
        val activity = activity
        if (activity != null) {
            val inflater = LayoutInflater.from(activity)
            val fragmentView = inflater.inflate(
                R.layout.fragment_reference_topic_comment_dialog,
                null,
                false
            )
            val dialog = AppCompatDialog(activity, R.style.LoadingDialogStyle)

            contentLayout = fragmentView.findViewById(R.id.contentLayout)
            backView = fragmentView.findViewById(R.id.backView)
            titleView = fragmentView.findViewById(R.id.titleView)
            numberEditText = fragmentView.findViewById(R.id.numberEditText)
            titleEditText = fragmentView.findViewById(R.id.TitleEditText)
            confirmButton = fragmentView.findViewById(R.id.confirmButton)

            setupViews(fragmentView.context)

            dialog.setContentView(fragmentView)
            // The empty click listeners make these views clickable, so taps on them are consumed
            // there.
            fragmentView.setOnClickListener {}
            contentLayout.setOnClickListener {}
            dialog.setOnKeyListener(BackKeyListener())
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    private fun setupViews(context: Context) {
        val lightPrimaryColor = ContextCompat.getColor(context, R.color.silver_c2)
        ShadowDrawable.ShadowDrawableBuilder(context)
            .setShapeColor(Color.WHITE)
            .setShapeRadius(resources.getDimension(R.dimen.dp_10))
            .applyTo(contentLayout)

        // One border drawable is built here and applied to both input fields.
        ShadowDrawable.ShadowDrawableBuilder(context)
            .setBorderColor(lightPrimaryColor)
            .setBorderWidth(resources.getDimension(R.dimen.dp_1) / 2)
            .setShapeRadius(resources.getDimension(R.dimen.dp_60))
            .build()
            ?.let { background ->
                ShadowDrawable.applyBackground(numberEditText, background)
                ShadowDrawable.applyBackground(titleEditText, background)
            }

        enabledBackground = ShadowDrawable.ShadowDrawableBuilder(context)
            .setShapeColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setShapeRadius(resources.getDimension(R.dimen.dp_60))
            .build()
        disabledBackground = ShadowDrawable.ShadowDrawableBuilder(context)
            .setShapeColor(ContextCompat.getColor(context, R.color.silver_d))
            .setShapeRadius(resources.getDimension(R.dimen.dp_60))
            .build()
        // The button starts disabled because both fields are empty at this point.
        ShadowDrawable.applyBackground(confirmButton, disabledBackground)

        titleView.text = "引用楼层"
        numberEditText.hint = "请输入引用的楼层号码"
        titleEditText.hint = "请输入引用的内容说明"

        backView.setOnClickListener { dismiss() }
        numberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // toIntOrNull returns null for text that is not numeric or is outside the Int
                // range. So "12" gives 12, while "abc" and "99999999999" give 0. "-3" gives -3,
                // which still fails the floor < 1 check.
                floor = try {
                    s?.toString()?.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    0
                }
                updateConfirmButton()
            }
        })
        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                title = s?.toString()
                updateConfirmButton()
            }
        })
        confirmButton.setOnClickListener {
            // Floor is checked before title, so only the first problem is shown. A title made only
            // of spaces is rejected.
            if (floor < 1) {
                NormalUtil.showToast(context, "请先输入要引用楼层")
                return@setOnClickListener
            }
            if (title.isNullOrBlank()) {
                NormalUtil.showToast(context, "请简要说明引用的内容")
                return@setOnClickListener
            }
            // title is not null here because isNullOrBlank returned false above.
            listener?.onReferenceConfirmed(floor, title!!)
            dismiss()
        }
    }

    private fun updateConfirmButton() {
        // The button looks enabled only when floor > 0 and the trimmed title is not empty. For
        // example, floor 5 with title "  " stays disabled.
        ShadowDrawable.applyBackground(confirmButton, if (floor > 0) {
            if (!title?.trim()?.toString().isNullOrEmpty()) {
                enabledBackground
            } else {
                disabledBackground
            }
        } else {
            disabledBackground
        })
    }

    override fun onStart() {
        super.onStart()
        // The window is full width, wraps its height, is centered, and dims the screen behind it
        // by half. Its transparent background lets the rounded, shadowed contentLayout show as the
        // visible card.
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.dimAmount = 0.5F
            lp.alpha = 1.0F
            lp.gravity = Gravity.CENTER
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            // With adjust-resize, the window resizes when the keyboard opens so the input fields
            // stay visible.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        ImmersionBarCompat.withDialogFragment(this).init { this }
    }

    /**
     * This listener is installed on the dialog in onCreateDialog.
     */
    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true on the back key's ACTION_UP consumes it, so back never cancels the
            // dialog. ACTION_DOWN and other keys return false.
            return event != null
                    && event.action == KeyEvent.ACTION_UP
                    && keyCode == KeyEvent.KEYCODE_BACK
        }

    }
}
