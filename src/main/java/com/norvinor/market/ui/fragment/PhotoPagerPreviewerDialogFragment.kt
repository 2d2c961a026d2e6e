/*
 * Shows a full-screen black dialog that pages through a list of image paths, starting at a given
 * index, with a page counter, an optional save button and a rotate button. The companion factories
 * put the settings in the arguments bundle, onCreate reads them back, and initView wires a
 * ViewPager to PhotoPagerAdapter, which builds one PhotoPagerPreviewItemFragment per path. Each
 * item reports through OnCanRotateListener whether it can rotate, and that answer is cached by
 * position to decide when the rotate button is visible. Tapping rotate flips the current item and
 * pushes the resulting state to the other items, and canRotate carries it to pages created later.
 * Saving downloads the current image through Glide into SaveImageTarget, which copies it into the
 * external save directory.
 */
package com.norvinor.market.ui.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.transition.Transition
import app.storage.AppFileUtils
import app.upload.PathTask
import com.norvinor.core.base.dialog.LoadingDialog
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import com.norvinor.core.base.deprecated.BaseFragmentPagerAdapter
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.gamebox.R
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseFragment
import com.bumptech.glide.Glide
import java.io.File

class PhotoPagerPreviewerDialogFragment : DialogFragment() {

    /**
     * Null when there are no arguments or no array; every use here treats null as zero images.
     */
    private var paths: Array<String>? = null
    /**
     * Zero-based starting page, shown one-based in the counter; it is not range-checked before
     * being handed to the pager.
     */
    private var pathIndex: Int = 0
    private var isFromBbs: Boolean = false
    private var isEmuGame: Boolean = false
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Appended to the external storage path when saving; the value "directory_locale" hides the
     * save button and is passed to each item as a flag.
     */
    private var saveDir : String? = ""

    /**
     * Maps a page position to whether its item reported that it can rotate; positions with no
     * report yet hide the rotate button when selected.
     */
    private val rotatableMap = HashMap<Int, Boolean>()
    /**
     * Shared rotation state that the adapter reads through OnRotateListener when it creates an
     * item, so pages built after a toggle start in the same state.
     */
    private var canRotate = true

    /**
     * 保存图片的方法
     */
    private fun saveImage(mViewPager: ViewPager) {
        // Drops repeated taps so one image is not downloaded and copied several times.
        if (NormalUtil.isFastClick()) {
            return
        }

        // Once detached there is no context to load into or toast from.
        if (!isAdded) {
            return
        }

        // 获取当前图片
        val index = mViewPager.currentItem
        // With null paths the size is 0, so every index returns here.
        if (index < 0 || index >= (paths?.size ?: 0)) {
            return
        }

        // 当前图片地址
        val path = paths?.get(index) ?: ""
        if (TextUtils.isEmpty(path)) {
            return
        }
        val activity = context ?: return
        // The download starts only if write permission is already granted; otherwise a failure
        // toast is shown and no permission request is made.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // downloadOnly fetches the image as a File rather than decoding it, and
            // SaveImageTarget receives that File in onResourceReady.
            Glide.with(activity)
                    .downloadOnly()
                    .load(GlideUtils.createGlideUrl(path))
                    .into(SaveImageTarget(path, activity, this))
        } else {
            NormalUtil.toast(activity, "文件写入失败")
        }
    }

    private fun initView(view: View) {
        // The placeholder is sized to the status bar height so the title bar sits below it in this
        // full-window dialog.
        val includeTitleBarStatusPlaceView : View = view.findViewById(R.id.includeTitleBarStatusPlaceView)
        val layoutParams = includeTitleBarStatusPlaceView.layoutParams
        // All wiring happens only while attached to an activity; without one the pager is left
        // with no adapter.
        activity?.let {
            layoutParams.height = StatusBarUtils.getStatusBarHeightSafe(it)
            includeTitleBarStatusPlaceView.layoutParams = layoutParams
            val indexView : TextView = view.findViewById(R.id.indexView)
            val viewPager : ViewPager = view.findViewById(R.id.viewPager)
            val saveView : ImageView = view.findViewById(R.id.saveView)
            val rotateView : ImageView = view.findViewById(R.id.rotateView)
            // The save button is hidden for emulator games and for the "directory_locale"
            // directory, and shown otherwise.
            if (isEmuGame) {
                saveView.visibility = View.GONE
            } else {
                saveView.visibility = if (saveDir == "directory_locale") View.GONE else View.VISIBLE
            }

            // For example, pathIndex 2 with five paths shows "3 / 5".
            indexView.text = String.format("%d / %d", pathIndex + 1, paths?.size ?: 0)
            val photoPagerPreviewerAdapter = PhotoPagerAdapter(childFragmentManager, paths, saveDir, rotateView, isFromBbs, isEmuGame, object :
                PhotoPagerPreviewItemFragment.OnCanRotateListener {
                override fun onRotate(position: Int, isCanRotate: Boolean) {
                    rotatableMap[position] = isCanRotate
                    // onRotate may arrive off the main thread, so the visibility change is
                    // posted to the UI thread. requireActivity throws if the fragment detaches
                    // after the null check, which the catch absorbs.
                    if (activity != null) {
                        try {
                            requireActivity().runOnUiThread {
                                // A late answer for a page that is no longer current must not
                                // change the button; the cached value is applied when that page is
                                // selected.
                                if (position != viewPager.currentItem) return@runOnUiThread
                                rotateView.visibility = if (isCanRotate) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, View.OnClickListener {
                // A single tap on an image reaches this listener and closes the dialog.
                dismiss()
            }, object : OnRotateListener {
                override fun isRotatable(): Boolean {
                    // Read at the moment each item is created, so new pages get the latest toggled
                    // state.
                    return canRotate
                }
            })
            viewPager.adapter = photoPagerPreviewerAdapter
            // Passing false jumps straight to the starting page without a scroll animation.
            viewPager.setCurrentItem(pathIndex, false)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    indexView.text = String.format("%d / %d", position + 1, paths?.size ?: 0)
                    // Uses the cached rotate answer for the newly selected page; if the item has
                    // not reported yet, the button stays hidden until its onRotate arrives.
                    if (rotatableMap.containsKey(position)) {
                        val isCanRotate = rotatableMap[position]!!
                        rotateView.visibility = if (isCanRotate) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    } else {
                        rotateView.visibility = View.GONE
                    }
                }

            })
            saveView.setOnClickListener {
                saveImage(viewPager)
            }

            rotateView.setOnClickListener {
                // Toggles the current item, then takes its isRotated as the new shared state for
                // all pages.
                val currentFragment = photoPagerPreviewerAdapter.getFragmentAt(viewPager.currentItem) as PhotoPagerPreviewItemFragment
                currentFragment.toggleRotation()
                canRotate = currentFragment.isRotated
                val count = photoPagerPreviewerAdapter.count
                for (i in 0 until count) {
                    // as? gives null for positions whose fragment is absent, and the ?. call then
                    // skips them; pages created later pick the state up through canRotate.
                    val fragmentItem = photoPagerPreviewerAdapter.getFragmentAt(i) as? PhotoPagerPreviewItemFragment
                    if (fragmentItem != currentFragment) {
                        fragmentItem?.updateRotation(canRotate)
                    }
                }
            }
        }
    }
    /**
     * Resolves an activity from any context and shows under its fragment manager with an empty
     * tag; if none is found it returns without showing.
     */
    fun showFromContext(context: Context) {
        try {
            val activity = ActivityUtils.findActivity(context) ?: return
            show(activity.supportFragmentManager, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showIn(manager : FragmentManager) {
        show(manager, "")
    }

    /**
     * Dismisses only while the activity's fragment manager is alive and has not saved its state;
     * otherwise the call is ignored and the dialog stays open.
     */
    override fun dismiss() {
        val activity = activity
        if (activity != null) {
            activity.supportFragmentManager?.let {
                if (!it.isDestroyed && !it.isStateSaved) {
                    super.dismiss()
                }
            }
        }
    }

    /**
     * Without arguments the defaults stay: null paths, index 0, an empty saveDir and both flags
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paths = it.getStringArray(ARG_PARAM_STR)
            pathIndex = it.getInt(ARG_PARAM_INDEX)
            saveDir = it.getString(ARG_PARAM_SAVE_DIR)
            isFromBbs = it.getBoolean(ARG_PARAM_IS_FROM_BBS, false)
            isEmuGame= it.getBoolean(ARG_PARAM_IS_EMU_GAME, false)
            AppLogger.info(" PhotoPagerPreviewerDialogFragment mIsFromBBS=$isFromBbs")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_photo_pager_previewer_dialog, container, false)
    }

    /**
     * After the base handling, the dismiss is forwarded to mOnDismissListener if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * Runs once the dialog window exists: it fills the screen from the top with a black background
     * and full dim, and setLayout applies the full size to the window again.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                lp.dimAmount = 1.0f
                lp.gravity = Gravity.TOP
                window.attributes = lp
                window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

    }

    /**
     * Uses the same guard as dismiss, so a show after state is saved is skipped, and any exception
     * from showing is printed instead of thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!manager.isDestroyed && !manager.isStateSaved) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The page count is the path count (0 for null), and the item provider builds each page on
     * demand with its path, the locale-directory flag, the current rotation state and the BBS
     * flag. Each item also gets the shared rotate button as placeholderView, reports rotatability
     * to itemListener, and forwards single taps to clickListener with a null view.
     */
    class PhotoPagerAdapter(fragmentManager: FragmentManager,
                                    private val paths: Array<String>?,
                                    private var directory : String?,
                                    private val rotateView : View,
                                    private var isFromBbs : Boolean,
                                    private var isEmuGame : Boolean,
                                    private val itemListener: PhotoPagerPreviewItemFragment.OnCanRotateListener?,
                                    private val clickListener: View.OnClickListener?,
                                    private val mOnRotateListener : OnRotateListener) :
            BaseFragmentPagerAdapter(fragmentManager, paths?.size ?: 0, object : BaseFragmentPagerAdapter.ItemProvider {
                override fun createFragment(position: Int): BaseFragment {
                    return PhotoPagerPreviewItemFragment.newInstance(position, paths?.get(position), directory == "directory_locale",mOnRotateListener.isRotatable() ,isFromBbs).apply {
                        placeholderView = rotateView
                        onCanRotateListener = itemListener
                        singleTapListener = ImageViewTouch.OnImageViewTouchSingleTapListener {
                            clickListener?.onClick(null)
                        }
                    }
                }

                override fun getPageTitle(position: Int): String {
                    // Pages have no titles.
                    return ""
                }

            })

    /**
     * Lets the adapter read the dialog's current rotation state when it creates an item.
     */
    interface OnRotateListener {
        fun isRotatable() : Boolean
    }

    companion object {
        private const val ARG_PARAM_INDEX = "path_index"
        private const val ARG_PARAM_STR = "path_array"
        private const val ARG_PARAM_SAVE_DIR = "save_dir"
        private const val ARG_PARAM_IS_FROM_BBS = "is_from_bbs"
        private const val ARG_PARAM_IS_EMU_GAME= "ARG_PARAM_IS_EMU_GAME"

        /**
         * Always stores false for the BBS flag; use newInstanceForBbs to set it.
         */
        @JvmStatic
        fun newInstance(pathArrayList: List<String>, index: Int, directory: String, isEmuGame : Boolean = false) =
                PhotoPagerPreviewerDialogFragment().apply {
                    val pathArray = pathArrayList.toTypedArray()
                    arguments = Bundle().apply {
                        putStringArray(ARG_PARAM_STR, pathArray)
                        putInt(ARG_PARAM_INDEX, index)
                        putString(ARG_PARAM_SAVE_DIR, directory)
                        putBoolean(ARG_PARAM_IS_FROM_BBS,false)
                        putBoolean(ARG_PARAM_IS_EMU_GAME, isEmuGame)
                    }
                }
        @JvmStatic
        fun newInstanceForBbs(pathArrayList: List<String>, index: Int, directory: String, isFromBBS : Boolean,isEmuGame : Boolean) =
            PhotoPagerPreviewerDialogFragment().apply {
                val pathArray = pathArrayList.toTypedArray()
                arguments = Bundle().apply {
                    putStringArray(ARG_PARAM_STR, pathArray)
                    putInt(ARG_PARAM_INDEX, index)
                    putString(ARG_PARAM_SAVE_DIR, directory)
                    putBoolean(ARG_PARAM_IS_FROM_BBS,isFromBBS)
                    putBoolean(ARG_PARAM_IS_EMU_GAME, isEmuGame)
                }
            }

        /**
         * Takes an array directly, so no list conversion is needed; both flags default to false.
         */
        @JvmStatic
        fun newInstanceFromArray(
            pathArray: Array<String>,
            index: Int,
            directory: String,
            isFromBBS : Boolean =false,
            isEmuGame : Boolean= false
        ) = PhotoPagerPreviewerDialogFragment().apply {
            arguments = Bundle().apply {
                putStringArray(ARG_PARAM_STR, pathArray)
                putInt(ARG_PARAM_INDEX, index)
                putString(ARG_PARAM_SAVE_DIR, directory)
                putBoolean(ARG_PARAM_IS_FROM_BBS,isFromBBS)
                putBoolean(ARG_PARAM_IS_EMU_GAME, isEmuGame)
            }
        }
    }

    /**
     * Receives the file Glide downloaded and copies it into the external storage path plus the
     * dialog's saveDir, which this nested class reads straight from the fragment.
     */
    class SaveImageTarget(path : String, private val context: Context, private var fragment: PhotoPagerPreviewerDialogFragment) : PathTask(path) {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val activity = context
            // Plain concatenation with no separator added, so saveDir must bring its own leading
            // separator if one is needed.
            val saveDir = AppFileUtils.getExternalStoragePath(activity) + fragment.saveDir
            val saveDirFile = File(saveDir)
            if (!saveDirFile.exists()) {
                // mkdirs also creates any missing parent directories.
                saveDirFile.mkdirs()
            }

            // The file is named after the current time in milliseconds, for example "1234.gif"
            // when the source path ends in gif in any case and "1234.jpg" for every other path,
            // whatever the real format.
            val ext = if (getPath().endsWith("gif", ignoreCase = true)) {
                "${System.currentTimeMillis()}.gif"
            } else {
                "${System.currentTimeMillis()}.jpg"
            }
            val outputFile = File(saveDirFile, ext)
            if (FileUtils.copyFile(resource.absolutePath, outputFile.absolutePath)) {
                // The scanner broadcast lets the gallery list the new file; if the context is not
                // a BaseActivity the cast fails, the error is printed, and the success toast is
                // still shown.
                try {
                    (activity as BaseActivity).sendBroadcast(Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(outputFile)
                    ))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NormalUtil.showToast(activity, "保存图片到" + outputFile.absolutePath)
                // The loading dialog is dismissed on both the success path and the failure path.
                LoadingDialog.dismissLoading(activity)
            } else {
                NormalUtil.showToast(activity, "图片保存失败")
                LoadingDialog.dismissLoading(activity)
            }
        }

        /**
         * Nothing is held from the resource, so there is nothing to release here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

}
