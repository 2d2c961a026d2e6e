/*
 * Runs a full-screen comment editor for new comments, replies and edits of an existing comment.
 * The editor collects text, a star rating, images, tags, user mentions and games, then posts one
 * request whose URL and parameters depend on commentType and on whether a game or comment argument
 * was passed. The factory methods fill the arguments, onCreate reads them, and onViewCreated wires
 * the widgets and restores a saved draft or the edited comment's content. Sending goes through
 * submitDelayed, formatTagContent and submitComment; local images go to uploadHandler first. The
 * soft keyboard is detected by a global layout listener that is added in setupWidgets and removed
 * in onDismiss; onDismiss also saves or deletes the draft.
 */
package com.norvinor.market.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.entity.BaseDataEntity
import com.norvinor.core.http.entity.BaseJsonEntity
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.ImmersionBarCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.showWithAnimation
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.CommentDraftDao
import com.norvinor.market.data.database.CommentType
import com.norvinor.market.data.entity.CommentDraftEntity
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.entity.GameEntity
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.FragmentPostCommentDialogBinding
import com.norvinor.market.emotion.EmotionFragment
import com.norvinor.market.main.data.DisplayTypeEnum
import com.norvinor.market.main.ui.AppListWithTabActivity
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.ui.activity.AtUserActivity
import com.norvinor.market.ui.adapter.ImageGridAdapter
import com.norvinor.market.ui.adapter.TagAdapter
import com.norvinor.market.ui.widget.ActionPopupWindow
import com.norvinor.market.util.android.DeviceUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.norvinor.market.util.extension.loadAppIcon
import com.chinalwb.are.emotion.EmotionAdapter
import com.chinalwb.are.model.GameItem
import com.chinalwb.are.model.TagItem
import com.chinalwb.are.model.UserItem
import com.lzy.okgo.request.PostRequest
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.activities.AppSettings
import style.GameInserter
import style.TagInserter
import style.UserMentionInserter
import com.zhihu.matisse.engine.impl.GlideEngine
import density.DensityUtils
import settings.DbConfig
import api.ApiConstants
import config.HttpConfig
import app.upload.TaggedPhotoUploadTask
import app.upload.UploadResultHandler
import app.log.logVerbose
import app.store.ThrottleGate
import analytics.EventTracker
import net2.HttpRequestFactory
import app.callback2.JsonCallback
import app.device.BuildInfo
import model.HttpResponse

class PostCommentDialogFragment : DialogFragment() {
	/**
	 * Integer code set by the factories. It picks the draft key type, the request Act and which
	 * action buttons are shown: 2 is the topic path, 1 the article path, {4,5,6,7,8,11,12} the
	 * reply set, and 9 and 10 change rating, tag and TypeId handling.
	 */
	private var commentType = 0
	/**
	 * -1 means no reference id was supplied. Topic and article creation, every reply request, and
	 * the AppId fallback of AddComment use this id.
	 */
	private var referenceId = -1L
	/**
	 * A non-null game is what makes isGameComment true. It also supplies AppId, VersionName and
	 * the header icon and name.
	 */
	private var game: GameEntity? = null
	/**
	 * Non-null when an existing comment is being edited. submitComment then always sends
	 * EditComment, and the comment's content, stars and images seed the editor.
	 */
	private var comment: CommentEntity? = null

	private var replyUserId: String? = null
	private var replyUserName: String? = null
	/**
	 * Read from the arguments with a default of 500. It is applied as the editor's length filter
	 * only for reply types.
	 */
	private var replyMaxLength: Int = 0

	private var binding: FragmentPostCommentDialogBinding? = null
	/**
	 * Returns null until onCreateView has inflated the layout.
	 */
	fun getBinding(): FragmentPostCommentDialogBinding? = binding

	/**
	 * Measured height of rootView, set in a post after setup. globalLayoutListener subtracts the
	 * visible frame bottom from it to detect the keyboard; while it is still 0 the difference is
	 * negative.
	 */
	private var screenHeight = 0
	/**
	 * Last difference seen by globalLayoutListener. Repeated layout passes with the same keyboard
	 * state return early instead of toggling the panel again.
	 */
	private var lastDiffHeight = -1
	/**
	 * Stays -1 until a difference above dp_50 is seen. It then holds the keyboard height in
	 * pixels, which is also used as the emotion panel's height.
	 */
	private var keyboardHeight = -1
	private var lastVisibleBottom = -1
	/**
	 * Bottom margin given to the emotion panel when setEmotionPanelVisible shows it.
	 */
	private var emotionMargin = 0
	private var emotionFragment: EmotionFragment? = null

	/**
	 * 0 means unrated. Game comments other than type 9 cannot be submitted while it is 0, and the
	 * value is saved with game drafts.
	 */
	private var starRating = 0

	private val emotionIconRes = R.drawable.ic_tool_emotion
	private val keyboardIconRes = R.drawable.ic_tool_keyboard
	/**
	 * Tracks which icon the emotion toggle currently shows. The toggle's click handler branches on
	 * this rather than on the panel's visibility.
	 */
	private var currentActionIconRes = emotionIconRes
	private val tagList: List<String> by lazy {
		// Split on "|" with empty pieces dropped, so "A||B|" gives [A, B]. formatTagContent splits
		// the same setting but keeps the empty pieces.
		AppSettings.getCommentTag().split("|").filter { it.isNotEmpty() }
	}
	/**
	 * Defaults to 9 and can be overridden from the arguments. It caps the picker's selection and
	 * the images added from the emotion panel.
	 */
	private var maxImageCount = 9
	/**
	 * Ordered display list that may mix local paths and remote URLs. The same list object is
	 * handed to ImageGridAdapter, so changes here appear after notifyDataSetChanged.
	 */
	internal val imagePaths: MutableList<String> = mutableListOf()
	/**
	 * Maps each displayed path to its server URL. A local path with no entry, or a null entry,
	 * counts as not yet uploaded; submitComment uses this both to decide on uploading and to build
	 * the Img parameter.
	 */
	internal val imageUrlMap: MutableMap<String, String?> = mutableMapOf()
	/**
	 * Tags currently present in the editor. The editor's insert and delete listeners keep it in
	 * sync, TagAdapter receives it, and tag clicks are ignored for tags already in it.
	 */
	private val selectedTags = ArrayList<String>()

	// region 回调

	fun interface ResultListener {
		// Receives an Intent with commentId, star and content after an edit, null after a plain
		// post, or a "json" extra for type 5 and topic posts.
		fun onResult(data: Intent?)
	}

	private var resultListener: ResultListener? = null

	/**
	 * Set to false by the request error path and to true after a successful post.
	 */
	private var sending = false

	private var dismissListener: DialogInterface.OnDismissListener? = null

	fun setListener(listener: ResultListener) {
		resultListener = listener
	}

	/**
	 * Writes the same field as setListener, and also accepts null to clear it.
	 */
	fun setResultListener(listener: ResultListener?) {
		resultListener = listener
	}

	fun setDismissListener(listener: DialogInterface.OnDismissListener) {
		// Called from onDismiss before the superclass dismissal runs.
		dismissListener = listener
	}

	// endregion

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Each branch clears the view-tag guard its launcher set, so the action button can be used
		// again even when the result is a cancel.
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQUEST_SELECT_GAME -> {
				binding?.editText?.let { editText ->
					val serializable = data?.getSerializableExtra("result_app")
					// Only a GameItem under "result_app" is inserted at the cursor; anything else,
					// or a null intent, changes nothing.
					val entity = serializable as? GameItem
					if (entity != null) {
						GameInserter(editText).insert(entity, false)
					}
				}
			}

			REQUEST_SELECT_AT_USER -> {
				// Clears the mention button's guard, then keeps only the BaseUserEntity items from
				// the "user" list. A null result therefore inserts no mentions.
				binding?.let { binding ->
					binding.actionAtView.tag = null
					val entityList = ArrayList<BaseUserEntity>()
					val list = data?.getSerializableExtra("user") as? ArrayList<*>
					list?.forEach { item ->
						if (item is BaseUserEntity) {
							entityList.add(item)
						}
					}

					entityList.forEach { entity ->
						val editText = binding.editText
						var userId = 0L
						try {
							// If reading userId throws, the mention is still inserted with id 0.
							userId = entity.userId
						} catch (e: Exception) {
						}
						val userItem = UserItem(userId, entity.nickName)
						UserMentionInserter(editText).insertUser(userItem)
					}
				}
			}

			REQUEST_SELECT_IMAGE -> {
				binding?.actionImageView?.tag = null
				// A cancelled picker gives null, so nothing is added, but the grid is still
				// refreshed afterwards.
				val list = if (data != null) Matisse.obtainPathResult(data) else null
				if (!list.isNullOrEmpty()) {
					// One tracking event is sent for each newly selected image.
					list.forEach { _ ->
						EventTracker.track("评论弹框")
					}
					imagePaths.addAll(list)
				}
				refreshImageList()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no arguments every field keeps its default, so the fragment falls back to the
		// non-game, non-reply paths.
		val bundle = arguments
		if (bundle != null) {
			commentType = bundle.getInt(ARG_PARAM_TYPE, 0)
			referenceId = bundle.getLong(ARG_PARAM_REFERENCE_ID, -1L)
			game = bundle.getSerializable(ARG_PARAM_GAME) as GameEntity?
			comment = bundle.getSerializable(ARG_PARAM_COMMENT) as CommentEntity?
			maxImageCount = bundle.getInt(ARG_PARAM_MAX_IMAGE_NUM, 9)
			// The default is "", so submitComment's emptiness check leaves out toUserId.
			replyUserId = bundle.getString(ARG_PARAM_REPLY_USER_ID, "")
			replyUserName = bundle.getString(ARG_PARAM_REPLY_USER_NAME, "")
			// The name doubles as the reply hint, and a fixed prompt replaces it when it is blank.
			if (replyUserName.isNullOrEmpty()) {
				replyUserName = "请输入回复内容"
			}
			replyMaxLength = bundle.getInt(ARG_PARAM_REPLY_MAX_LENGTH, 500)
			val entity = comment
			if (entity != null) {
				// The stored image string of an edited comment is split on "|". Each full path
				// gets a display key from GlideUtils.resolveImageUrl and is mapped back to the
				// full path, so "a.jpg|b.jpg" yields two grid entries that already count as
				// uploaded.
				val imagePaths = entity.imagePaths
				val imagePathList = if (!TextUtils.isEmpty(imagePaths) && imagePaths != null) {
					imagePaths.split("|")
				} else {
					null
				}
				imagePathList?.forEach { fullPath ->
					val thumbImagePath = GlideUtils.resolveImageUrl(fullPath)
					this.imagePaths.add(thumbImagePath)
					imageUrlMap[thumbImagePath] = fullPath
				}
			}
		}
		// Must run in onCreate, before the dialog is built, so the full-screen style applies.
		setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentPostCommentDialogBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Removes the emotion child fragment while the view is torn down; any exception from the
		// commit is only printed.
		try {
			if (emotionFragment != null) {
				childFragmentManager.beginTransaction().remove(emotionFragment!!).commit()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		// With check_box_flag true (the default) the filtered editor content is saved as the
		// draft; otherwise saveDraft(null) deletes the draft under this dialog's key.
		binding?.editText?.let {
			val isSaveDraft = AppSettings.getBooleanPrefOrDefault("check_box_flag", true)
			saveDraft(
				if (isSaveDraft) {
					it.getUbbFilterByComment()
				} else {
					null
				}
			)
		}
		activity?.let { act ->
			act.window?.decorView?.let {
				// Pairs with the addOnGlobalLayoutListener call in setupWidgets; without it the
				// listener would keep firing on the host activity after the dialog is gone.
				it.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
			}
		}
		// The external listener runs before the superclass dismissal.
		dismissListener?.onDismiss(dialog)
		super.onDismiss(dialog)
	}

	override fun onStart() {
		super.onStart()
		dialog?.let {
			it.window?.let { window ->
				window.decorView.setPadding(0, 0, 0, 0)
				// The window fills the screen with a transparent background and a 0.4 dim.
				// SOFT_INPUT_ADJUST_NOTHING keeps it from resizing for the keyboard, which is why
				// globalLayoutListener measures the keyboard itself.
				val params = window.attributes
				params.width = WindowManager.LayoutParams.MATCH_PARENT
				params.height = WindowManager.LayoutParams.MATCH_PARENT
				params.dimAmount = 0.4f
				params.gravity = Gravity.TOP
				window.attributes = params
				window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
				window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
			}
			it.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
				if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					// Only back key-up is handled. The press is consumed whether it closes the
					// emotion panel, lets the emotion fragment's web view go back, or reaches
					// dismissOrConfirm.
					val binding = this.binding ?: return@OnKeyListener false
					//如果表情键盘显示的话,就不退出对话框了,而是关闭表情键盘
					if (binding.emotionFrameLayout.visibility == View.VISIBLE) {
						// While the panel is open, back first navigates inside the emotion
						// fragment; only when it cannot go back is the panel hidden.
						if (emotionFragment?.canWebGoBack() == true) {
							emotionFragment?.webGoBack()
						} else {
							//隐藏表情区域
							binding.actionEmotionView.tag = null
							// The tag was cleared just above so that this call hides the panel
							// instead of showing it.
							setEmotionPanelVisible(false)
						}
						return@OnKeyListener true
					}
					dismissOrConfirm()
					return@OnKeyListener true
				}
				false
			})
		}
		ImmersionBarCompat.withDialogFragment(this).init { this }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The emotion fragment is declared in the layout and found by id; it may be null, so every
		// use of it is null-safe.
		emotionFragment = childFragmentManager.findFragmentById(R.id.emotionFragment) as EmotionFragment?

		val binding = binding ?: return
		// The reference-floor button is shown only for commentType 2.
		binding.actionTagFloorView.visibility = if (commentType == 2) View.VISIBLE else View.GONE
		setupWidgets()

		// A saved draft wins over the edited comment. When editing a comment that also has a
		// draft, the draft's text and score are shown.
		val draft = queryDraft()
		val comment = comment
		if (draft != null) {
			val content = draft.content
			if (content != null) {
				binding.editText.loadUbb(content)
			}
			val stars = draft.score
			starRating = stars
			binding.ratingBar.setRating(stars.toFloat())
		} else if (comment != null) {
			val content = comment.content
			if (content != null) {
				binding.editText.loadUbb(content)
			}
			val stars = comment.stars
			starRating = stars
			binding.ratingBar.setRating(stars.toFloat())
		}

		// The button label differs between a new post and an edit.
		binding.sendView.setText(if (comment == null) "发表" else "编辑")

		// Tints the draft button to match the current check_box_flag.
		updateDraftCheckBox()
	}

	private fun queryDraft(): CommentDraftEntity? {
		// The key and CommentType chosen here mirror saveDraft, so a draft written on dismiss is
		// found again on the next open with the same arguments.
		if (!isReplyType()) {
			if (isGameComment()) {
				// newInstanceForComment sets both comment and game for types 0, 3 and 9. This
				// early return therefore keeps edit drafts, keyed by commentId, apart from
				// creation drafts keyed by gameId.
				comment?.let {
					return CommentDraftDao.query(it.commentId.toString(), CommentType.TYPE_FOR_GAME_UPDATE)
				}

				game?.let {
					// 0 maps to GAME_CREATE, 9 to SHARING_CREATE, and any other code (for example
					// 3 or 10) to EMU_GAME_CREATE.
					val draftType = when (commentType) {
						0 -> CommentType.TYPE_FOR_GAME_CREATE
						9 -> CommentType.TYPE_FOR_SHARING_CREATE
						else -> CommentType.TYPE_FOR_EMU_GAME_CREATE
					}
					return CommentDraftDao.query(it.gameId.toString(), draftType)
				}
			} else if (isTopicComment()) {
				// For topics and articles the creation draft under referenceId is checked before
				// the update draft under commentId.
				if (referenceId != -1L) {
					return CommentDraftDao.query(referenceId.toString(), CommentType.TYPE_FOR_TOPIC_CREATE)
				}
				comment?.let {
					return CommentDraftDao.query(it.commentId.toString(), CommentType.TYPE_FOR_TOPIC_UPDATE)
				}
			} else if (commentType == 1) {
				if (referenceId != -1L) {
					return CommentDraftDao.query(referenceId.toString(), CommentType.TYPE_FOR_ARTICLE_CREATE)
				}
				comment?.let {
					return CommentDraftDao.query(it.commentId.toString(), CommentType.TYPE_FOR_ARTICLE_UPDATE)
				}
			}
		} else {
			val ref = referenceId.toString()
			// Reply drafts are keyed by referenceId. Type 4 falls to the else branch and gets
			// NORMAL_REPLY.
			val targetType = when (commentType) {
				5 -> CommentType.TYPE_FOR_TOPIC_REPLY
				6 -> CommentType.TYPE_FOR_THEMATIC_REPLY
				7 -> CommentType.TYPE_FOR_COMPANY_REPLY
				8 -> CommentType.TYPE_FOR_ARCHIVE_REPLY
				11 -> CommentType.TYPE_FOR_DEMAND_REPLY
				12 -> CommentType.TYPE_FOR_WEEKLY_GAME_REPLY
				else -> CommentType.TYPE_FOR_NORMAL_REPLY
			}
			return CommentDraftDao.query(ref, targetType)
		}
		// Reached when no branch matched, for example a non-reply, non-game type with neither a
		// reference id nor a comment.
		return null
	}

	/**
	 * 显示选择添加游戏方式的列表
	 */
	private fun showGameMenu(actionView: View) {
		// Item indexes 0 and 1 open the module game list with list type 1 and 2; indexes 2 and 3
		// open AppListWithTabActivity with type 1 and 2. Both use REQUEST_SELECT_GAME, so
		// onActivityResult inserts the chosen game.
		ActionPopupWindow.Builder(actionView)
			.setWidth(resources.getDimensionPixelSize(R.dimen.dp_280))
			.setGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_WINDOW)
			.setDimAmount(0.4f)
			.setTitle("选择添加游戏方式")
			.setTitleBackgroundColor(AppSettings.getPrimaryColor()) //设置标题背景色
			.setTitleTextColor(Color.WHITE)//设置标题字体颜色
			.setCardBackgroundColor(ContextCompat.getColor(actionView.context, R.color.text_title))
			.setItems(listOf("安卓游戏", "移植游戏", "我的关注", "历史浏览"))//设置列表内容
			.setItemSpacing(R.dimen.dp_5)
			.setItemClickListener { window, index ->
				if (index != 0 && index != 1) {
					val type = if (index == 2) 1 else 2
					startActivityForResult(
						AppListWithTabActivity.createIntent(
							actionView.context, 1, type, 2, DisplayTypeEnum.DISPLAY_TYPE_STANDARD
						), REQUEST_SELECT_GAME
					)
				} else {
					ModuleGameListContainerFragment.startListForResult(
						this, "选择游戏", if (index != 1) 1 else 2,
						DisplayTypeEnum.DISPLAY_TYPE_STANDARD, 1, REQUEST_SELECT_GAME
					)
				}
				window?.dismiss()
			}
			.show()
	}

	/**
	 * 点击发表
	 */
	private fun submitDelayed(v: View) {
		// The send view's tag is a re-entry guard. Every validation failure clears it; once the
		// request is built, submitComment's error paths clear it.
		if (v.tag != null) {
			return
		}
		v.tag = true
		if (isGameComment()) {
			// Game comments need a rating except for type 9; type 10 gets its own message.
			if (commentType != 9 && starRating == 0) {
				if (commentType == 10) {
					NormalUtil.showToast(v.context, "请先为云存档评分")
				} else {
					NormalUtil.showToast(v.context, "请先为游戏评分")
				}
				v.tag = null
				return
			}
		}
		val binding = binding ?: return
		var content = binding.editText.getUbbFilterByComment() ?: ""
		val text = binding.editText.text
		// The text counts as empty if either the raw editor text or the filtered content is empty,
		// so a post with only images is still allowed.
		val isEmpty = (text != null && text.isEmpty()) || content.isEmpty()
		// 检查内容是否为空
		if (isEmpty && imagePaths.isEmpty()) {
			NormalUtil.showToast(v.context, resources.getString(R.string.detail_docomment_hint1))
			v.tag = null
			return
		}
		// The loading overlay appears before the length check. dismissOrConfirm reads its
		// visibility to block closing while a submit is running.
		binding.loadingLayout.setVisible()
		binding.loadingImageView.showWithAnimation()
		// Masking runs before the length check, so the 5000-character limit applies to the masked
		// text.
		content = SensitiveWordChecker.replaceSensitiveWords(content, SensitiveWordChecker.MATCH_TYPE_MAX, "*")
		if (content.length > 5000) {
			NormalUtil.showToast(v.context, "您的字数太多了,请酌情评价")
			v.tag = null
			binding.loadingLayout.setGone()
			binding.loadingImageView.setGone()
			return
		}
		val activity = activity
		// The emotion panel or keyboard is closed before submitting. With the keyboard open,
		// submission waits 400 ms after asking it to hide.
		if (binding.emotionFrameLayout.visibility == View.VISIBLE) {
			setEmotionPanelVisible(false)
			submitComment(formatTagContent(content))
		} else if (activity != null && NormalUtil.isKeyboardVisible(activity)) {
			// 先收起键盘再提交
			NormalUtil.hideSoftInput(context)
			binding.sendView.postDelayed({ submitComment(formatTagContent(content)) }, 400)
		} else {
			submitComment(formatTagContent(content))
		}
	}

	/**
	 * 把内容中的标签段落移到正文之后,多个标签时按评论标签的顺序排列
	 */
	private fun formatTagContent(content: String): String {
		// Splitting on "[Tag]" separates tag segments from body text, and one trailing newline is
		// stripped from each piece. "Nice\n[Tag]Fun[/Tag]great" becomes the body "Nice" and the
		// tag "[Tag]Fun[/Tag]great", which are joined as "Nice\n[Tag]Fun[/Tag]great".
		val contentList = content.split("[Tag]")
		val builder = StringBuilder()
		val tagContentList = ArrayList<String>()
		for (rawItem in contentList) {
			var item = rawItem
			if (item.endsWith("\n")) {
				item = item.substring(0, item.length - 1)
			}
			if (item.contains("[/Tag]", true)) {
				// A tag segment is kept only if text follows its closing tag; a piece ending right
				// at "[/Tag]" is dropped entirely.
				if (!item.endsWith("[/Tag]", true)) {
					tagContentList.add("[Tag]$item")
				}
				continue
			}
			if (item.isNotEmpty()) {
				builder.append(item)
			}
		}
		// With no tags only the body is returned; a single tag is appended after a newline when
		// the body is non-empty.
		if (tagContentList.size == 0) {
			return builder.toString()
		}
		if (tagContentList.size == 1) {
			if (builder.isNotEmpty()) {
				builder.append("\n")
			}
			return builder.append(tagContentList[0]).toString()
		}
		val tagOrderMap = HashMap<String, Int>()
		// Each configured tag gets its index as a sort key, empty pieces included. With setting
		// "A|B", the segments "[Tag]B[/Tag]x" and "[Tag]A[/Tag]y" are output A first. Tags not in
		// the setting get a null key, and compareBy places nulls first.
		val commentTagList = AppSettings.getCommentTag().split("|").toMutableList()
		if (commentTagList.size > 0) {
			commentTagList.forEachIndexed { index, tag ->
				tagOrderMap["[Tag]$tag[/Tag]"] = index
			}
		}
		tagContentList.sortWith(compareBy { tagOrderMap[it.substringBefore("[/Tag]") + "[/Tag]"] })
		for (tagContent in tagContentList) {
			if (builder.isNotEmpty()) {
				builder.append("\n")
			}
			builder.append(tagContent)
		}
		return builder.toString()
	}

	/**
	 * 提交评论
	 *
	 * @param content
	 */
	private fun submitComment(content: String) {
		//如果有图片未上传,则先上传图片,等待图片地址回调后再继续
		if (imagePaths.isNotEmpty()) {
			// The scan stops at the first local path that has no uploaded URL.
			var isUploadFinished = true
			for (path in imagePaths) {
				if (DensityUtils.isLocalPath(path)) {
					val imagePath = imageUrlMap[path]
					if (imagePath.isNullOrEmpty()) {
						isUploadFinished = false
						break
					}
				} else {
					// A remote path without a mapping is its own server URL, so it counts as uploaded.
					if (imageUrlMap[path].isNullOrEmpty()) {
						imageUrlMap[path] = path
					}
				}
			}
			// If an upload is still needed, the task gets the same imagePaths and imageUrlMap and
			// this call returns without sending; the loading overlay stays up.
			if (!isUploadFinished) {
				context?.let { context ->
					uploadHandler.post(TaggedPhotoUploadTask(context, isGameComment(), uploadHandler, imagePaths, imageUrlMap))
				}
				return
			}
		}

		var request: PostRequest<BaseDataEntity>? = null
		val editComment = comment
		// Editing is checked first, so any dialog with a comment sends EditComment whatever its
		// type. Star is starRating for game comments and 5 otherwise.
		if (editComment != null) {
			//编辑评论
			request = (HttpRequestFactory.createPostRequest(HttpConfig.COMMENT_URL, context) as PostRequest<BaseDataEntity>)
				.params("Act", "EditComment")
				.params("CommentId", editComment.commentId)
				.params("Content", content)
				.params("Star", if (isGameComment()) starRating else 5)
				.params("Phone", BuildInfo.getInstance().model)
		} else if (isTopicComment()) {
			//发表主题评论
			if (referenceId != -1L) {
				// A topic post without a reference id leaves request null and ends in the toast
				// branch below.
				request = (HttpRequestFactory.createPostRequest(ApiConstants.BBS_URL, context) as PostRequest<BaseDataEntity>)
					.params("Act", "AddBBsComment")
					.params("TopicId", referenceId)
					.params("vContent", content)
					.params("Phone", BuildInfo.getInstance().model)
					.params("SdkVersion", BuildInfo.getInstance().getSdkInt("PostCommentDialogFragment1"))
			}
		} else if (isGameComment() || commentType == 1 || commentType == 10) {
			//发表评论
			val typeId = when (commentType) {
				// TypeId is 4 for type 9, 5 for type 10, and commentType itself for the other
				// codes that reach this branch.
				9 -> 4
				10 -> 5
				else -> commentType
			}
			val addRequest = HttpRequestFactory.createPostRequest(HttpConfig.COMMENT_URL, context)
				.params("Act", "AddComment")
				.params("TypeId", typeId)
				.params("Content", content)
				.params("Phone", Build.MODEL)
				.params("SdkVersion", BuildInfo.getInstance().getSdkInt("PostCommentDialogFragment2"))
			request = addRequest as PostRequest<BaseDataEntity>
			val gameEntity = game
			// The game supplies AppId, VersionName and Star (5 for type 9). Otherwise referenceId
			// is sent with a blank version and star 5; with neither, AddComment goes out without
			// AppId.
			if (gameEntity != null) {
				addRequest.params("AppId", gameEntity.gameId)
					.params("VersionName", gameEntity.versionName)
					.params("Star", if (commentType != 9) starRating else 5)
			} else if (referenceId != -1L) {
				addRequest.params("AppId", referenceId)
					.params("VersionName", "")
					.params("Star", 5)
			}
		} else if (isReplyType()) {
			//发表评论回复
			val replyRequest = when (commentType) {
				// Type 5 posts AddBbsReply to the BBS URL. Type 11 posts ReplyDianBo with
				// DianBoId. Every other reply type, including 4, posts to the comment URL with an
				// Act chosen by type, ReplyComment by default.
				5 -> HttpRequestFactory.createPostRequest(ApiConstants.BBS_URL, context)
					.params("Act", "AddBbsReply")

				11 -> HttpRequestFactory.createPostRequest(HttpConfig.COMMENT_URL, context)
					.params("Act", "ReplyDianBo")
					.params("DianBoId", referenceId)
					.params("Content", content)
					.params("Phone", BuildInfo.getInstance().model)

				else -> HttpRequestFactory.createPostRequest(HttpConfig.COMMENT_URL, context)
					.params(
						"Act", when (commentType) {
							6 -> "ReplyAlbum"
							7 -> "ReplyCP"
							8 -> "ReplySave"
							12 -> "ReplyWeekGame"
							else -> "ReplyComment"
						}
					)
			}
			request = replyRequest as PostRequest<BaseDataEntity>
			// The id parameter's name depends on the type; types 4, 5 and 11 send referenceId as
			// CommentId.
			when (commentType) {
				6 -> replyRequest.params("AlbumId", referenceId)
				7 -> replyRequest.params("CpId", referenceId)
				8 -> replyRequest.params("SaveId", referenceId)
				12 -> replyRequest.params("Id", referenceId)
				else -> replyRequest.params("CommentId", referenceId)
			}
			replyRequest.params("UserId", AppSettings.getUserKey())
				.params("Content", content)
				.params("Phone", BuildInfo.getInstance().model)
			if (!TextUtils.isEmpty(replyUserId)) {
				replyRequest.params("toUserId", replyUserId)
			}
		}
		// Reached when no branch built a request. It resets the guard and the loading overlay so
		// the user can try again.
		if (request == null) {
			NormalUtil.showToast(context, "无法识别请求类型")
			binding?.sendView?.tag = null
			binding?.loadingLayout.setGone()
			binding?.loadingImageView.setGone()
			return
		}
		if (imagePaths.isNotEmpty()) {
			// Server URLs are joined with "|" in display order, so [a, b] mapped to u1 and u2
			// gives "u1|u2".
			var serverLinkList = ""
			imagePaths.forEachIndexed { index, path ->
				val imagePath = imageUrlMap[path]
				if (imagePath != null) {
					if (index > 0) {
						serverLinkList += "|"
					}
					serverLinkList += imagePath
				}
			}
			request.params("Img", serverLinkList)
		}
		// A rapid repeat click returns here without sending.
		if (NormalUtil.isFastClick()) {
			return
		}
		request.execute(object : JsonCallback<BaseDataEntity>(context, BaseDataEntity::class.java) {
			// Clears the guard and the loading overlay, then shows the server message or a
			// fallback text.
			override fun onError(response: HttpResponse<BaseDataEntity>?) {
				sending = false
				binding?.sendView?.tag = null
				binding?.loadingLayout.setGone()
				binding?.loadingImageView.setGone()
				NormalUtil.showMessage(this@PostCommentDialogFragment.activity, response?.body()?.message ?: "发表失败")
			}

			override fun onSuccess(response: HttpResponse<BaseDataEntity>) {
				val json = response.body()
				if (json != null) {
					// Only code 0 counts as success; any other code, or a null body, is routed to
					// onError.
					if (json.code == 0) {
						NormalUtil.showMessage(this@PostCommentDialogFragment.activity, json.message ?: "发送成功")
						sending = true
						// Stores the send time through AppSettings.setCommentColdTime.
						AppSettings.setCommentColdTime(System.currentTimeMillis())
						if (comment != null) {
							val intent = Intent()
							intent.putExtra("commentId", comment!!.commentId)
							intent.putExtra("star", starRating)
							intent.putExtra("content", content)
							resultListener?.onResult(intent)
						} else if (commentType != 5 && !isTopicComment()) {
							resultListener?.onResult(null)
						} else { //返回服务器返回的数据
							val intent = Intent()
							val data = json.data
							intent.putExtra("json", data?.toJSONString() ?: "")
							resultListener?.onResult(intent)
						}
						// The editor is cleared before dismiss, so the draft written in onDismiss
						// is built from empty content.
						binding?.editText?.setText("")
						this@PostCommentDialogFragment.dismiss()
						return
					}
				}
				onError(response)
			}
		})
	}

	private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
		// The keyboard height is derived from the visible frame. With screenHeight 2400 and a
		// visible bottom of 1500, diffHeight is 900, which exceeds dp_50, so the emotion panel is
		// sized to 900.
		val decorView = activity?.window?.decorView ?: return@OnGlobalLayoutListener
		val r = Rect()
		decorView.getWindowVisibleDisplayFrame(r)
		val visibleBottom = r.bottom
		val diffHeight = screenHeight - visibleBottom
		// Identical differences are skipped so repeated layout passes do not toggle the panel
		// again.
		if (lastDiffHeight == diffHeight) {
			return@OnGlobalLayoutListener
		}
		lastDiffHeight = diffHeight
		logVerbose("visibleBottom=$visibleBottom ; diffHeight=$diffHeight")
		if (diffHeight > resources.getDimensionPixelSize(R.dimen.dp_50)) {
			// 键盘弹出,使表情面板的高度和键盘的高度一致
			keyboardHeight = diffHeight
			binding?.emotionFrameLayout?.let { emotionLayout ->
				val emotionLayoutParams = emotionLayout.layoutParams as ConstraintLayout.LayoutParams
				emotionLayoutParams.height = if (keyboardHeight <= 0) {
					emotionLayout.context.resources.getDimensionPixelOffset(R.dimen.dp_200)
				} else {
					keyboardHeight
				}
				emotionLayout.layoutParams = emotionLayoutParams
			}
		}
		// A positive difference (keyboard up) hides the panel. A zero difference calls
		// setEmotionPanelVisible(false), which shows the panel when the emotion button is tagged
		// and hides it otherwise.
		setEmotionPanelVisible(diffHeight > 0)
	}

	private fun isGameComment(): Boolean {
		// Based only on whether a game argument exists, not on commentType.
		return game != null
	}

	private fun isTopicComment(): Boolean {
		return commentType == 2
	}

	private fun isReplyType(): Boolean {
		// The reply set is 4, 5, 6, 7, 8, 11 and 12; these types use referenceId-keyed drafts and
		// reply requests.
		return commentType == 4 || commentType == 5 || commentType == 8 || commentType == 7 ||
				commentType == 6 || commentType == 11 || commentType == 12
	}

	/**
	 * Runs once from onViewCreated, after the binding exists and before the draft is loaded.
	 */
	@SuppressLint("NotifyDataSetChanged")
	private fun setupWidgets() {
		val binding = binding ?: return
		// The game header stays hidden unless a game was supplied.
		binding.gameReferenceLayout.setGone()
		if (isGameComment()) {
			//游戏评论
			val gameInfoEntity = game
			if (gameInfoEntity != null) {
				binding.gameReferenceLayout.setVisible()
				binding.gameIconView.loadAppIcon(
					gameInfoEntity.gameIcon, getDimensionSize(R.dimen.dp_5)
				)
				binding.gameNameView.text = gameInfoEntity.gameName
				// Type 9 keeps the rating row's space but hides it; submitDelayed also skips the
				// rating check for it.
				binding.ratingLayout.visibility =
					if (commentType == 9) View.INVISIBLE else View.VISIBLE
				binding.ratingBar.setOnRatingChangeListener { _, ratingCount, _ ->
					starRating = ratingCount.toInt()
				}
			}
		}

		// A tap on the dimmed area goes through dismissOrConfirm; the empty listener on
		// contentView consumes taps so they do not reach rootView.
		binding.rootView.setOnClickListener { dismissOrConfirm() }

		binding.contentView.setOnClickListener { }
		refreshImageList()
		val editText = binding.editText
		editText.setFilterBoldStyle(true)
		val hint: String?
		if (isReplyType()) {
			// Replies get the length limit and use the reply name as their hint.
			editText.setFilterMaxLength(replyMaxLength)
			hint = replyUserName
		} else {
			hint = "请填写评论……"
		}
		editText.hint = hint
		editText.requestFocus()
		// The keyboard is requested 350 ms after focus.
		editText.postDelayed({ NormalUtil.showKeyboard(editText.context, editText) }, 350)
		editText.setOnTagDeleteListener { list ->
			if (!list.isNullOrEmpty()) {
				try {
					// Tags removed from the editor are dropped from selectedTags so they can be
					// picked again.
					val tagAdapter = binding.tagView.adapter as? TagAdapter
					if (tagAdapter != null) {
						for (tag in list) {
							if (selectedTags.contains(tag)) {
								selectedTags.remove(tag)
							}
						}
						tagAdapter.notifyDataSetChanged()
						setTagViewVisible(true)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
		editText.setOnTagInsertListener { list ->
			if (!list.isNullOrEmpty()) {
				try {
					val tagAdapter = binding.tagView.adapter as? TagAdapter
					if (tagAdapter != null) {
						for (tag in list) {
							val index = tagAdapter.data.indexOf(tag)
							// A tag is recorded only if it exists in the adapter's data and is not
							// already selected.
							if (index >= 0 && index <= tagAdapter.itemCount && !selectedTags.contains(tag)) {
								selectedTags.add(tag)
							}
						}
						if (tagAdapter.itemCount > 0) {
							binding.tagView.scrollToPosition(0)
							setTagViewVisible(true)
						} else {
							setTagViewVisible(false)
						}
						tagAdapter.notifyDataSetChanged()
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		val tagView = binding.tagView
		// The tag bar is shown only for game comments other than types 9 and 10, and only when the
		// tag setting is non-empty.
		if (commentType != 9 && commentType != 10 && isGameComment() && tagList.size != 0) {
			setTagViewVisible(true)
			tagView.setVerticalLayout()
			val tagAdapter = TagAdapter(tagList, selectedTags)
			tagAdapter.bindToRecyclerView(tagView)
			tagAdapter.setOnItemClickListener { _, _, position ->
				if (ThrottleGate.currentInstance.isThrottled) {
					return@setOnItemClickListener
				}
				// Clicks are ignored while ThrottleGate is throttled and for tags already
				// selected. selectedTags is not changed here; it changes through the editor's
				// insert listener.
				if (position >= 0 && position <= tagList.size - 1) {
					val tag = tagList[position]
					if (selectedTags.contains(tag)) {
						return@setOnItemClickListener
					}
					TagInserter(binding.editText).insertTag(TagItem(position, tag))
				}
			}
		} else {
			setTagViewVisible(false)
		}

		val actionEmotionView = binding.actionEmotionView
		currentActionIconRes = emotionIconRes
		actionEmotionView.setImageResource(emotionIconRes)
		actionEmotionView.setOnClickListener {
			// In emotion mode the tag is set and the keyboard hidden, and the layout listener then
			// sees a zero difference and shows the panel. With no keyboard up,
			// setEmotionPanelVisible(false) shows the panel at once.
			if (currentActionIconRes == emotionIconRes) {
				actionEmotionView.tag = true
				activity?.let { activity ->
					if (NormalUtil.isKeyboardVisible(activity)) {
						NormalUtil.hideSoftInput(activity)
					} else {
						//显示表情框
						setEmotionPanelVisible(false)
					}
				}
			} else {
				// In keyboard mode the tag is cleared and the keyboard requested; its appearance
				// makes the layout listener hide the panel.
				actionEmotionView.tag = null
				if (keyboardHeight == 0) {
					setEmotionPanelVisible(true)
				} else {
					binding.editText.requestFocus()
					NormalUtil.showKeyboard(actionEmotionView.context, binding.editText)
				}
			}
		}

		val actionImageView = binding.actionImageView
		// The image button is shown for topic, game and reply types; the game button only for
		// topics.
		actionImageView.visibility =
			if (isTopicComment() || isGameComment() || isReplyType()) View.VISIBLE else View.GONE
		actionImageView.setOnClickListener { selectImages() }

		val actionGameView = binding.actionGameView
		actionGameView.visibility =
			if (isTopicComment()) View.VISIBLE else View.GONE
		actionGameView.setOnClickListener { showGameMenu(actionGameView) }

		binding.actionLinkView.setGone()

		// The tag guard is cleared in onActivityResult's mention branch.
		binding.actionAtView.setOnClickListener {
			if (it.tag != null) {
				return@setOnClickListener
			}
			it.tag = true
			startActivityForResult(
				Intent(activity, AtUserActivity::class.java),
				REQUEST_SELECT_AT_USER
			)
		}

		binding.actionTagFloorView.setOnClickListener {
			if (it.tag != null) {
				return@setOnClickListener
			}
			it.tag = true
			// A fresh instance is created on every click and given TopicCommentInserter to write
			// into this editor; the guard is cleared right away.
			val fragment = ReferenceTopicCommentDialogFragment.newInstance()
			if (fragment.isAdded) {
				fragment.dismiss()
			} else {
				fragment.setListener(TopicCommentInserter(binding))
				fragment.show(childFragmentManager, "")
			}
			it.tag = null
		}

		binding.actionDraftView.setOnClickListener {
			// Toggles check_box_flag, which defaults to true; turning it on also shows a message.
			val draftCheckBox = AppSettings.getBooleanPrefOrDefault("check_box_flag", true)
			if (draftCheckBox) {
				AppSettings.setPref("check_box_flag", false)
			} else {
				AppSettings.setPref("check_box_flag", true)
				NormalUtil.showMessage(requireContext(), "开启了草稿箱功能")
			}
			updateDraftCheckBox()
		}

		// 监听当前activity整个界面布局的变化,用于判断软键盘的弹出
		activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

		// screenHeight is read after layout via post; the activity-level layout listener
		// registered just above uses it and is removed in onDismiss.
		binding.rootView.post {
			screenHeight = binding.rootView.measuredHeight
			logVerbose("mScreenHeight=$screenHeight")
		}
		emotionFragment?.setItemClickListener { _, emotion ->
			val emotionEditText = this.binding?.editText ?: return@setItemClickListener
			// A fixed sentinel name sends a DEL key-down event to the editor; any other emotion is
			// inserted as emoji at the cursor.
			if (emotion == "删除") {
				emotionEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
			} else {
				emotionEditText.text?.insert(emotionEditText.selectionStart, EmotionAdapter.toEmoji(emotion))
			}
		}
		// Images chosen in the emotion panel count toward maxImageCount and are added to the
		// emotion history.
		emotionFragment?.setSelectListener { path ->
			if (imagePaths.size >= maxImageCount) {
				NormalUtil.showToast(context, "您已经选择了" + maxImageCount + "张图片，不能再多选了！")
				return@setSelectListener
			}
			emotionFragment?.addHistory(path)
			imagePaths.add(path)
			refreshImageList()
		}

		binding.sendView.setOnClickListener { submitDelayed(it) }
	}

	private fun selectImages() {
		// The guard tag is cleared in onActivityResult's image branch or here when the limit is
		// reached.
		val actionImageView = binding?.actionImageView ?: return
		if (actionImageView.tag != null) {
			return
		}
		actionImageView.tag = true
		// The picker is limited to the remaining slots: with a maximum of 9 and 4 already chosen,
		// 5 more can be selected.
		if (imagePaths.size >= maxImageCount) {
			actionImageView.tag = null
			NormalUtil.showToast(context, "您已经选择了" + maxImageCount + "张图片，不能再多选了！")
			return
		}
		// The picker theme follows night mode; JPEG, GIF and PNG are allowed, without camera
		// capture.
		val themeRes = if (NormalUtil.isNightMode(context)) R.style.Matisse_Dracula else R.style.Matisse_Zhihu
		Matisse.from(this)
			.choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
			.theme(themeRes)
			.showSingleMediaType(true)
			.countable(true)
			.capture(false)
			.maxSelectable(maxImageCount - imagePaths.size)
			.imageEngine(GlideEngine())
			.forResult(REQUEST_SELECT_IMAGE)
	}

	private fun saveDraft(content: String?) {
		// Uses the same keys and types as queryDraft. Null or empty content deletes the draft.
		// Game drafts store starRating, while the other types call saveDefaultScoreDraft.
		if (!isReplyType()) {
			if (isGameComment()) {
				comment?.let {
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(it.commentId.toString(), CommentType.TYPE_FOR_GAME_UPDATE)
					} else {
						CommentDraftDao.saveDraft(
							it.commentId.toString(),
							CommentType.TYPE_FOR_GAME_UPDATE,
							starRating,
							content
						)
					}
				}

				game?.let {
					// Uses the same type mapping as queryDraft: 0, 9, and everything else.
					val draftType = when (commentType) {
						0 -> CommentType.TYPE_FOR_GAME_CREATE
						9 -> CommentType.TYPE_FOR_SHARING_CREATE
						else -> CommentType.TYPE_FOR_EMU_GAME_CREATE
					}
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(it.gameId.toString(), draftType)
					} else {
						CommentDraftDao.saveDraft(
							it.gameId.toString(),
							draftType,
							starRating,
							content
						)
					}
				}
			} else if (isTopicComment()) {
				if (referenceId != -1L) {
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(
							referenceId.toString(),
							CommentType.TYPE_FOR_TOPIC_CREATE
						)
					} else {
						CommentDraftDao.saveDefaultScoreDraft(
							referenceId.toString(),
							CommentType.TYPE_FOR_TOPIC_CREATE,
							content
						)
					}
				}
				comment?.let {
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(
							it.commentId.toString(),
							CommentType.TYPE_FOR_TOPIC_UPDATE
						)
					} else {
						CommentDraftDao.saveDefaultScoreDraft(
							it.commentId.toString(),
							CommentType.TYPE_FOR_TOPIC_UPDATE,
							content
						)
					}
				}

			} else if (commentType == 1) {
				if (referenceId != -1L) {
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(
							referenceId.toString(),
							CommentType.TYPE_FOR_ARTICLE_CREATE
						)
					} else {
						CommentDraftDao.saveDefaultScoreDraft(
							referenceId.toString(),
							CommentType.TYPE_FOR_ARTICLE_CREATE,
							content
						)
					}
				}
				comment?.let {
					if (content.isNullOrEmpty()) {
						CommentDraftDao.delete(
							it.commentId.toString(),
							CommentType.TYPE_FOR_ARTICLE_UPDATE
						)
					} else {
						CommentDraftDao.saveDefaultScoreDraft(
							it.commentId.toString(),
							CommentType.TYPE_FOR_ARTICLE_UPDATE,
							content
						)
					}
				}
			}
		} else {
			// Reply drafts are keyed by referenceId, with type 4 falling to NORMAL_REPLY.
			val draftType = when (commentType) {
				5 -> CommentType.TYPE_FOR_TOPIC_REPLY
				6 -> CommentType.TYPE_FOR_THEMATIC_REPLY
				7 -> CommentType.TYPE_FOR_COMPANY_REPLY
				8 -> CommentType.TYPE_FOR_ARCHIVE_REPLY
				11 -> CommentType.TYPE_FOR_DEMAND_REPLY
				12 -> CommentType.TYPE_FOR_WEEKLY_GAME_REPLY
				else -> CommentType.TYPE_FOR_NORMAL_REPLY
			}
			if (content.isNullOrEmpty()) {
				CommentDraftDao.delete(referenceId.toString(), draftType)
			} else {
				CommentDraftDao.saveDefaultScoreDraft(referenceId.toString(), draftType, content)
			}
		}
	}

	private val uploadHandler: UploadResultHandler by lazy {
		// Created on first use in submitComment; its listener is bound to this fragment through
		// UploadResultCallback.
		UploadResultHandler().apply {
			this.setListener(UploadResultCallback(this@PostCommentDialogFragment))
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun refreshImageList() {
		val binding = binding ?: return
		val contentView = binding.contentView
		val params = contentView.layoutParams as ConstraintLayout.LayoutParams
		val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
		// With no images the content box sits at the bottom at a fixed height (dp_374 for games,
		// dp_208 otherwise). With images it is constrained to the parent top with height 0, so it
		// stretches to the top.
		if (imagePaths.isEmpty()) {
			params.topToTop = ConstraintLayout.LayoutParams.UNSET
			params.height = if (isGameComment()) {
				resources.getDimensionPixelOffset(R.dimen.dp_374)
			} else {
				resources.getDimensionPixelOffset(R.dimen.dp_208)
			}
			// The status-bar padding is added or removed by comparing the current padding with the
			// status bar height. With base padding 20 and status bar 80, adding images gives 100,
			// and removing them all gives back 20.
			val paddingTop = if (contentView.paddingTop >= statusBarHeight) {
				contentView.paddingTop - statusBarHeight
			} else {
				contentView.paddingTop
			}
			contentView.setPadding(
				contentView.paddingLeft, paddingTop, contentView.paddingRight,
				contentView.paddingBottom
			)
		} else {
			params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
			params.height = 0
			val paddingTop = if (contentView.paddingTop >= statusBarHeight) {
				contentView.paddingTop
			} else {
				statusBarHeight + contentView.paddingTop
			}
			contentView.setPadding(
				contentView.paddingLeft, paddingTop, contentView.paddingRight,
				contentView.paddingBottom
			)
		}
		contentView.layoutParams = params
		binding.imageRecyclerView.let { recyclerView ->
			if (recyclerView.layoutManager == null) {
				if (imagePaths.isEmpty()) {
					return
				}
				recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
				recyclerView.isNestedScrollingEnabled = false
				val builder = ImageGridAdapter.GridBuilder()
				builder.imagePaths = imagePaths
				builder.enableClick = true
				builder.cornerRadius = resources.getDimension(R.dimen.dp_10)
				builder.maxCount = maxImageCount
				builder.columnCount = 3
				builder.showDeleteButton = true
				builder.showAddButton = false
				builder.edgeOffset = resources.getDimensionPixelOffset(R.dimen.dp_15)
				builder.horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.dp_10)
				builder.verticalSpacing = resources.getDimensionPixelOffset(R.dimen.dp_10)
				builder.itemOffset = builder.itemOffset
				builder.showCount = false
				builder.setRatio(1, 1)
				ImageGridAdapter(builder).let { adapter ->
					recyclerView.adapter = adapter
					// Tapping an image opens the preview, the add slot opens the picker, and the
					// delete button removes the image.
					adapter.itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
						openImagePreview(position)
					}
					adapter.addClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
						selectImages()
					}
					adapter.deleteClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
						onImageItemClick(recyclerView, position)
					}
				}
			} else {
				recyclerView.adapter?.notifyDataSetChanged()
			}
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun onImageItemClick(recyclerView: RecyclerView, position: Int) {
		if (position >= 0 && position <= imagePaths.size - 1) {
			val path = imagePaths[position]
			// Remote images of an edited comment are deleted on the server and leave the list only
			// after it confirms; local images are removed at once.
			if (path.startsWith("http") && comment != null) {
				//删除服务器图片
				val imagePath = imageUrlMap[path]
				if (imagePath != null) {
					delImage(position, imagePath)
				}
				return
			}
			imagePaths.removeAt(position)
			recyclerView.adapter?.notifyDataSetChanged()
			// When the last image goes, refreshImageList restores the compact layout.
			if (imagePaths.isEmpty()) {
				refreshImageList()
			}
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun delImage(index: Int, serverLinkList: String) {
		val postRequest = HttpRequestFactory.createPostRequest(DbConfig.COMMENT_PIC_URL, context)
			.params("Act", "DelCommentPic")
			.params("picLink", serverLinkList)
			.params("UserId", AppSettings.getUserKey())
			.params("CommentId", comment?.commentId ?: 0L)
		// CommentType is 1 for game comments and 2 for topics; for other types it is not sent.
		if (isGameComment()) {
			postRequest.params("CommentType", 1)
		} else if (isTopicComment()) {
			postRequest.params("CommentType", 2)
		}

		postRequest.execute(object : JsonCallback<BaseJsonEntity>(context, BaseJsonEntity::class.java) {
			override fun onError(response: HttpResponse<BaseJsonEntity>?) {
				super.onError(response)
				NormalUtil.showToast(
					this@PostCommentDialogFragment.context,
					response?.body()?.message ?: "图片删除失败"
				)
			}

			override fun onSuccess(response: HttpResponse<BaseJsonEntity>) {
				val json = response.body()
				if (json != null) {
					// On success the entry at the original index is removed and the grid
					// refreshed; a failure inside the try, or a nonzero code, is reported through
					// onError.
					if (json.code == 0) { //返回成功
						try {
							imagePaths.removeAt(index)
							binding?.imageRecyclerView?.adapter?.notifyDataSetChanged()
							if (imagePaths.isEmpty()) {
								refreshImageList()
							}
							return
						} catch (e1: Exception) {
							e1.printStackTrace()
						}
					}
					onError(response)
				}
			}
		})
	}

	private fun openImagePreview(position: Int) {
		// The preview is shown as a child dialog with the current list and the tapped position.
		val fragment = PhotoPagerPreviewerDialogFragment.newInstance(
			imagePaths, position, "directory_locale"
		)
		fragment.showIn(childFragmentManager)
	}

	private fun setEmotionPanelVisible(isVisible: Boolean) {
		val binding = binding ?: return
		// With isVisible false and the emotion button tagged, the panel is shown and the toggle
		// switches to the keyboard icon. Every other call hides the panel and restores the emotion
		// icon.
		if (!isVisible && binding.actionEmotionView.tag != null) {
			logVerbose("显示表情框")
			val emotionLayout = binding.emotionFrameLayout
			currentActionIconRes = keyboardIconRes
			binding.actionEmotionView.setImageResource(keyboardIconRes)
			var marginLayoutParams =
				emotionLayout.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.bottomMargin = emotionMargin
			emotionLayout.layoutParams = marginLayoutParams
			emotionLayout.visibility = View.VISIBLE
			marginLayoutParams = binding.contentView.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.bottomMargin = 0
			binding.contentView.layoutParams = marginLayoutParams
		} else {
			if (isVisible) {
				logVerbose("软键盘弹出")
			} else {
				logVerbose("关闭表情框")
			}

			val emotionLayout = binding.emotionFrameLayout
			var marginLayoutParams =
				emotionLayout.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.bottomMargin = 0
			emotionLayout.layoutParams = marginLayoutParams
			emotionLayout.visibility = View.GONE
			currentActionIconRes = emotionIconRes
			binding.actionEmotionView.setImageResource(emotionIconRes)
			marginLayoutParams = binding.contentView.layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.bottomMargin = 0
			binding.contentView.layoutParams = marginLayoutParams
		}
	}

	private fun setTagViewVisible(isVisible: Boolean) {
		binding?.tagView?.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	private fun dismissOrConfirm() {
		// While submitting, closing is refused. If the keyboard is open, only the keyboard is
		// hidden, so a tap outside first closes the keyboard and a second tap dismisses.
		val isLoading = binding?.loadingLayout?.visibility == View.VISIBLE
		if (isLoading) {
			NormalUtil.showToast(view?.context, "数据正在提交...")
			return
		}
		val activity = activity
		if (activity != null && NormalUtil.isKeyboardVisible(activity)) {
			binding?.editText?.let { editText ->
				NormalUtil.hideKeyboardForView(activity, editText)
				return
			}
		}
		dismiss()
	}

	private fun updateDraftCheckBox() {
		val binding = binding ?: return
		val imageView = binding.actionDraftView
		imageView?.let {
			// The draft button is tinted with the primary color when drafts are enabled and the
			// surface color otherwise.
			val isSaveDraft = AppSettings.getBooleanPrefOrDefault("check_box_flag", true)
			ImageViewCompat.setImageTintList(
				it,
				ColorStateList.valueOf(getColorCompat(if (isSaveDraft) R.color.color_primary else R.color.color_on_surface))
			)
		}
	}

	companion object {
		private const val ARG_PARAM_TYPE = "arg_param_type"
		private const val ARG_PARAM_REFERENCE_ID = "arg_param_reference_id"
		private const val ARG_PARAM_GAME = "arg_param_game"
		private const val ARG_PARAM_COMMENT = "arg_param_comment"
		private const val ARG_PARAM_REPLY_USER_ID = "arg_param_reply_user_id"
		private const val ARG_PARAM_REPLY_USER_NAME = "arg_param_reply_user_name"
		private const val ARG_PARAM_REPLY_MAX_LENGTH = "arg_param_reply_max_length"
		private const val ARG_PARAM_MAX_IMAGE_NUM = "arg_param_max_image_num"

		/**
		 * Request codes for the mention, game and image results handled in onActivityResult.
		 */
		private const val REQUEST_SELECT_AT_USER = 17408 //选择at用户

		private const val REQUEST_SELECT_GAME = 2004
		private const val REQUEST_SELECT_IMAGE = 17409

		/**
		 * 用于评论回复
		 */
		@JvmStatic
		fun newInstance(
			commentType: Int, commentId: Long, replyUserId: String?, replyUserName: CharSequence?, maxLength: Int
		): PostCommentDialogFragment {
			// Used for replies: commentId becomes referenceId, and a null name is stored as "" so
			// that onCreate substitutes the default hint.
			return PostCommentDialogFragment().apply {
				arguments = Bundle().apply {
					putInt(ARG_PARAM_TYPE, commentType)
					putLong(ARG_PARAM_REFERENCE_ID, commentId)
					putString(ARG_PARAM_REPLY_USER_ID, replyUserId)
					putString(ARG_PARAM_REPLY_USER_NAME, replyUserName?.toString() ?: "")
					putInt(ARG_PARAM_REPLY_MAX_LENGTH, maxLength)
				}
			}
		}

		@JvmStatic
		fun newInstanceForReference(
			referenceId: Long, commentType: Int
		): PostCommentDialogFragment {
			// Same as newInstanceWithMaxImages with a limit of 3 images.
			return newInstanceWithMaxImages(referenceId, commentType, 3)
		}

		@JvmStatic
		fun newInstanceWithMaxImages(
			referenceId: Long, commentType: Int, maxImageNum: Int
		): PostCommentDialogFragment {
			return PostCommentDialogFragment().apply {
				arguments = Bundle().apply {
					putInt(ARG_PARAM_TYPE, commentType)
					putLong(ARG_PARAM_REFERENCE_ID, referenceId)
					putInt(ARG_PARAM_MAX_IMAGE_NUM, maxImageNum)
				}
			}
		}

		/**
		 * 用于APP进行评论
		 */
		@JvmStatic
		fun newInstanceForApp(context: Context?, appModel: AppModel): PostCommentDialogFragment {
			return PostCommentDialogFragment().apply {
				arguments = Bundle().apply {
					// Platform 2 maps to type 3, 99 to 9, 100 to 10, and anything else to 0.
					val type = when (appModel.platform) {
						2 -> 3
						99 -> 9
						100 -> 10
						else -> 0
					}
					putInt(ARG_PARAM_TYPE, type)
					val g = GameEntity()
					g.gameId = appModel.appId
					g.gameName = appModel.appName
					g.gameIcon = appModel.appIcon
					// With a context, the version name comes from DeviceUtil using the package
					// name; without one, the model's own version name is used.
					g.versionName = if (context != null) {
						DeviceUtil.getAppVersionName(context, appModel.packageName)
					} else {
						appModel.versionName
					}
					putSerializable(ARG_PARAM_GAME, g)
				}
			}
		}

		/**
		 * 用于编辑已有评论
		 */
		@JvmStatic
		fun newInstanceForComment(
			commentEntity: CommentEntity, commentType: Int
		): PostCommentDialogFragment {
			return PostCommentDialogFragment().apply {
				arguments = Bundle().apply {
					// Incoming 4 becomes type 9 and 5 becomes 10; other values pass through
					// unchanged.
					val type = when (commentType) {
						4 -> 9
						5 -> 10
						else -> commentType
					}
					putInt(ARG_PARAM_TYPE, type)
					putSerializable(ARG_PARAM_COMMENT, commentEntity)

					// For types 0, 3 and 9 a game is built from the comment's reference fields,
					// which makes isGameComment true, so the rating check applies and AppId comes
					// from the comment.
					if (type == 0 || type == 3 || type == 9) {
						val g = GameEntity()
						g.gameId = commentEntity.referenceId
						g.gameName = commentEntity.referenceName
						g.gameIcon = commentEntity.referenceIcon
						g.versionName = ""
						g.stars = commentEntity.stars
						putSerializable(ARG_PARAM_GAME, g)
					}
				}
			}
		}
	}
}
