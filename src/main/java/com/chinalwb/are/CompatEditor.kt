/*
 * Hosts a rich text editor with its toolbar and an emoji panel, and keeps the panel and the soft
 * keyboard from being open together. Keyboard height changes come from the KeyboardPopupWindow
 * created in onAttachedToWindow and reach onKeyboardChanged. That method sizes the panel to the
 * last keyboard height and recomputes its visibility. The emotionOpen and keyboardVisible flags
 * are shared by the click handlers and updateEmotionLayout, which turns them into the panel's
 * visibility. The emoji tool is wired up only when an EmotionToolItem is passed to addToolbarItem.
 */
package com.chinalwb.are

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.hideKeyboard
import com.norvinor.core.utils.showKeyboard
import com.chinalwb.are.databinding.LayoutCompatEditorBinding
import com.chinalwb.are.emotion.EmotionAdapter
import com.chinalwb.are.emotion.EmotionFragment
import com.chinalwb.are.span.AreImageSpan
import editorview.ImageSpanInserter
import ui.keyboard.KeyboardListener
import ui.keyboard.KeyboardPopupWindow
import toolitems.EmotionToolItem
import toolitems.ToolbarItem

class CompatEditor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KeyboardListener {
    private val binding = LayoutCompatEditorBinding.inflate(LayoutInflater.from(context), this, true)

    private var keyboardWatcher: KeyboardPopupWindow? = null // 键盘监听器
    /**
     * Click handlers set this before the keyboard toggles; the panel follows only when
     * updateEmotionLayout next runs.
     */
    private var emotionOpen = false // 表情面板是否展开
    private var keyboardVisible = false // 键盘是否可见
    /**
     * Last nonzero keyboard height in pixels; it is kept after the keyboard closes so the panel
     * opens at that same height.
     */
    private var keyboardHeight: Int = 0 // 键盘高度
    private var emotionToolItem: EmotionToolItem? = null

    init {
        // 点击编辑区域时，若键盘未弹出则弹出键盘
        binding.richEditLayout.setOnClickListener {
            // Calls the private hideKeyboard, which requests the keyboard through the edit text's
            // showKeyboard only while keyboardVisible is false.
            hideKeyboard()
        }
        binding.richEditText.setOnClickListener {
            // Only clears the flag; the layout changes on the next updateEmotionLayout call, such
            // as the one in onKeyboardChanged.
            emotionOpen = false
        }
    }

    /**
     * 初始化表情功能
     */
    private fun initEmotionTool() {
        // A new EmotionToolItem is built here; the instance passed to addToolbarItem is not used.
        // It gets the toolbar's icon metrics and is added to the toolbar before
        // attachEmotionFragment wires it.
        val emotionToolItem = EmotionToolItem()
        emotionToolItem.iconSize = binding.toolbar.iconSize
        emotionToolItem.iconPadding = binding.toolbar.iconPadding
        binding.toolbar.addToolItem(emotionToolItem)
        this.emotionToolItem = emotionToolItem
        // 添加表情主面板
        attachEmotionFragment(emotionToolItem)
        // 这里需要重新设置工具栏让 emotion field 和新增工具联动起来
        binding.richEditText.setToolbar(binding.toolbar)
    }

    /**
     * 收起键盘，为表情面板让出位置
     */
    private fun showKeyboard() {
        // Calls the edit text's hideKeyboard extension; onEmotionButtonClick uses this when
        // opening the panel.
        binding.richEditText.hideKeyboard()
    }

    /**
     * 插入表情 Fragment
     */
    private fun attachEmotionFragment(emotionToolItem: EmotionToolItem) {
        val activity = ActivityUtils.findActivity(context)
        // Without a host activity, no fragment is added and the emoji button gets no click
        // handler.
        if (activity == null) return
        val fm = activity.supportFragmentManager
        // The tag lookup comes first, so a repeated call reuses the fragment already in the
        // manager instead of adding a second one.
        val fragment = fm.findFragmentByTag(EMOTION_FRAGMENT_TAG) as EmotionFragment?
            ?: EmotionFragment(false)
        if (!fragment.isAdded) {
            val transaction = fm.beginTransaction()
            transaction.add(
                binding.emotionLayout.id,
                fragment,
                EMOTION_FRAGMENT_TAG
            )
            // commit is asynchronous, so the fragment may not be attached yet when the listeners
            // below are set on the instance.
            transaction.commit()
        }
        // 插入表情的按钮
        val emotionToolView = emotionToolItem.createView(context)
        // 设置表情的 listener
        fragment.setOnItemClickListener { view, text -> onEmotionPicked(view, text) }
        // 这个监听主要用于更新历史
        fragment.setOnEmojiSelectedListener { emoticonName ->
            insertEmotionImage(
                emotionToolItem, fragment, emoticonName
            )
        }
        // The toggle handler goes on the view returned by this createView call.
        emotionToolView.setOnClickListener { view -> onEmotionButtonClick(view) }
    }

    /**
     * 表情面板中的项被点击时
     *
     * @param view
     */
    private fun onEmotionPicked(view: View, text: String?) {
        // The delete entry sends a KEYCODE_DEL event (action 0 is ACTION_DOWN), so the deletion
        // runs through the edit text's normal key handling.
        if (text == "删除") {
            binding.richEditText.dispatchKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_DEL))
        } else {
            // Inserts at selectionStart; a selected range is left in place, not replaced.
            binding.richEditText.text?.insert(
                binding.richEditText.selectionStart,
                EmotionAdapter.toEmoji(text)
            )
        }
    }

    /**
     * 插入自定义资源表情
     */
    private fun insertEmotionImage(
        emotionToolItem: EmotionToolItem, fragment: EmotionFragment, emoticonName: String?
    ) {
        // Inserts into the edit text held by the tool item, as a URL-type image span built from
        // the emoticon name, then records the emoticon in the fragment's history.
        val areEditText = emotionToolItem.editText
        val inserter = ImageSpanInserter(areEditText)
        inserter.insertImage(emoticonName, AreImageSpan.ImageType.URL)
        fragment.addHistory(emoticonName)
    }

    /**
     * 表情按钮点击事件
     *
     * @param view 当前项
     */
    private fun onEmotionButtonClick(view: View) {
        // Closing clears the flag and requests the keyboard if it is down; onKeyboardChanged then
        // sees a height above 0 and makes the panel INVISIBLE. Opening with the keyboard down
        // shows the panel at once. Opening with the keyboard up leaves the panel INVISIBLE until
        // the keyboard reports height 0; onKeyboardChanged then makes it VISIBLE.
        if (emotionOpen) {
            // 关闭面板
            emotionOpen = false
            hideKeyboard()
        } else {
            // 打开面板
            emotionOpen = true
            if (!keyboardVisible) {
                updateEmotionLayout()
            }
            showKeyboard()
        }
    }

    /**
     * 键盘未弹出时弹出键盘
     */
    private fun hideKeyboard() {
        // Skipped while the keyboard is up, so repeated taps don't request it again.
        if (!keyboardVisible) {
            binding.richEditText.showKeyboard()
        }
    }

    /**
     * 更新表情面板布局
     */
    private fun updateEmotionLayout() {
        // Keyboard visibility wins. With the keyboard up, the panel is INVISIBLE and keeps its
        // keyboard-sized height in the layout, while GONE frees that space. For example,
        // keyboardVisible=false and emotionOpen=true gives VISIBLE, and both false gives GONE.
        emotionToolItem?.setEmotionOpen(emotionOpen)
        emotionToolItem?.setKeyboardVisible(keyboardVisible)
        if (keyboardVisible) {
            binding.emotionLayout.visibility = INVISIBLE
        } else {
            if (emotionOpen) {
                binding.emotionLayout.visibility = VISIBLE
            } else {
                binding.emotionLayout.visibility = GONE
            }
        }
    }

    override fun onKeyboardChanged(height: Int, orientation: Int) {
        // A height of 0 means the keyboard is hidden and does not overwrite the stored height.
        if (height > 0) {
            keyboardHeight = height
        }
        // The default dimension is used only until a keyboard has been seen. For example, after an
        // 800px keyboard closes, the panel is still sized at 800px.
        val emotionHeight = keyboardHeight.let {
            if (it == 0) {
                resources.getDimensionPixelSize(EmotionFragment.defaultHeight)
            } else {
                it
            }
        }
        val layoutParam = binding.emotionLayout.layoutParams
        if (layoutParam != null) {
            layoutParam.height = emotionHeight
            binding.emotionLayout.layoutParams = layoutParam
        }

        // Opening the keyboard always closes the panel, so the two are never marked open together.
        keyboardVisible = height > 0
        if (keyboardVisible) {
            // 键盘已弹出，关闭表情面板
            emotionOpen = false
        }
        updateEmotionLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = ActivityUtils.findActivity(context)
        // 选择调节作用，可根据自己的需求设定
        if (activity != null) {
            // ADJUST_NOTHING stops the window from resizing or panning for the keyboard, which
            // leaves the panel logic to manage that space.
            applySoftInputMode(activity)
        }

        // A new watcher is created on every attach; it reports to onKeyboardChanged.
        keyboardWatcher = KeyboardPopupWindow(this)
        keyboardWatcher?.show()
        keyboardWatcher?.setKeyboardListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is cleared before release so no callback reaches the detached view; errors
        // here are only printed.
        try {
            keyboardWatcher?.setKeyboardListener(null)
            keyboardWatcher?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applySoftInputMode(activity: Activity) {
        val window = activity.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.toolbar.dispatchActivityResult(requestCode, resultCode, data)
    }

    val editText: AREditText get() = binding.richEditText

    val toolBar: CompatToolbar get() = binding.toolbar

    fun addToolbarItem(toolbarItem: ToolbarItem?) {
        if (toolbarItem == null) {
            return
        }
        // An EmotionToolItem takes the emoji path and skips the generic setup below.
        if (toolbarItem is EmotionToolItem) {
            initEmotionTool()
            return
        }
        // 设置默认大小
        toolbarItem.iconSize = binding.toolbar.iconSize
        toolbarItem.iconPadding = binding.toolbar.iconPadding
        // 添加工具
        binding.toolbar.addToolItem(toolbarItem)
        // 这里需要重新设置工具栏让 emotion field 和新增工具联动起来
        binding.richEditText.setToolbar(binding.toolbar)
    }

    fun setUbbContent(ubb: String?) {
        binding.richEditText.loadUbb(ubb)
    }

    fun closeEmotionPanel() {
        // 关闭面板
        emotionOpen = false
        updateEmotionLayout()
    }

    /**
     * Returns true only when it closed the panel, so the caller can treat the back press as
     * handled.
     */
    fun consumeBackPress(): Boolean {
        if (emotionOpen) {
            closeEmotionPanel()
            return true
        }
        return false
    }

    /**
     * Falls back to an empty string when the edit text returns null.
     */
    val ubb: String
        get() = binding.richEditText.getUbb() ?: ""

    /**
     * 这些方法方便直接和编辑输入框交互
     */
    fun setHint(hint: CharSequence?) {
        binding.richEditText.hint = hint
    }

    fun setHintTextColor(@ColorInt color: Int) {
        binding.richEditText.setHintTextColor(color)
    }

    fun setText(text: CharSequence?) {
        binding.richEditText.setText(text)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.richEditText.setTextColor(color)
    }

    /**
     * The size is taken in raw pixels, not sp.
     */
    fun setTextSize(@Px size: Float) {
        binding.richEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    val text: Editable?
        get() = binding.richEditText.text
    companion object {
        private const val EMOTION_FRAGMENT_TAG = "editor_emotion_fragment"
    }
}
