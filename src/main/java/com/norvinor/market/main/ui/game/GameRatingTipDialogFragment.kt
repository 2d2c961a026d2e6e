/*
 * Lists every game rating level with its icon, name and description in a grid, then offers one
 * button that opens GameRatingHandleDialogFragment for the same AppModel. The AppModel is read
 * from the arguments in onCreate. The three string arrays and the icon array are used as parallel
 * lists indexed by adapter position. This dialog closes itself when the button is pressed, so the
 * handle dialog's result is relayed through a listener that forwards it to this fragment's
 * resultListener.
 */
package com.norvinor.market.main.ui.game

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.ThrottleGate
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.DialogItemGameRatingTipBinding
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GameRatingTipDialogFragment : GravityCenterDialogFragment() {
    private var appModel: AppModel? = null
    private var resultListener: DialogInterface.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appModel = arguments?.getSerializable(KEY_APP_MODEL) as AppModel?
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_rating_tip
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun initViews(view: View) {
        val context = view.context
        val ratingRecyclerView = view.findViewById<RecyclerView>(R.id.ratingRecyclerView) ?: return
        val spanCount = 2
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        // With spanCount 2, position 0 gets span 2 (spanCount / 1) and fills a whole row. Every
        // other position gets span 1 (spanCount / spanCount), so the remaining levels sit two per
        // row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) spanCount / 1 else spanCount  / spanCount
            }
        }
        ratingRecyclerView.layoutManager = layoutManager
        ratingRecyclerView.isNestedScrollingEnabled = false
        SuperOffsetDecoration.Builder().setMainAxisSpaceRes(R.dimen.dp_15).setCrossAxisSpaceRes(R.dimen.dp_10).build().let {
            ratingRecyclerView.addItemDecoration(it)
        }
        val ratingValues = resources.getStringArray(R.array.game_rating_value)
        val ratingNames = resources.getStringArray(R.array.game_rating_name)
        val ratingDes = resources.getStringArray(R.array.game_rating_description)
        // Sized from the value array so it lines up with the list built below. An entry whose
        // lookup throws keeps 0 after the stack trace is printed.
        val ratingIcons = IntArray(ratingValues.size)
        resources.obtainTypedArray(R.array.game_rating_icon).let { typedArray ->
            val count = typedArray.length()
            for (i in 0  until  count) {
                try {
                    ratingIcons[i] = typedArray.getResourceId(i, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            typedArray.recycle()
        }
        // Items are the rating values, but convert ignores the item string. It reads each parallel
        // array by bindingAdapterPosition, so every array must be at least as long as the list.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(null) {

            override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
                if (parent == null) return super.onCreateDefViewHolder(parent, viewType)
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.dialog_item_game_rating_tip, parent, false)
                return BaseViewHolder(rootView)
            }

            override fun convert(helper: BaseViewHolder, item: String?) {
                // If the item layout cannot be bound, the row is left unfilled.
                val viewBinding = try {
                    DialogItemGameRatingTipBinding.bind(helper.itemView)
                } catch (e: Exception) {
                    null
                } ?: return
                val position = helper.bindingAdapterPosition
                viewBinding.iconView.setImageResource(ratingIcons[position])
                viewBinding.textView.text = "${ratingNames[position]} · ${ratingDes[position]}"
            }
        }
        adapter.bindToRecyclerView(ratingRecyclerView)
        // The list is a copy of game_rating_value, so there is one row per rating value.
        val resource = ArrayList<String>()
        ratingValues.forEach {
            resource.add(it)
        }
        adapter.setNewData(resource)
        view.findViewById<ProgressBar>(R.id.buttonView)?.also {
            it.setState(1)
            it.setText("前往评级")
            it.setOnClickListener {
                // Throttled clicks are dropped before anything else runs, including dismiss.
                if (ThrottleGate.currentInstance.isThrottled) return@setOnClickListener
                val appModel = appModel
                if (appModel == null) {
                    NormalUtil.showMessage(context, "游戏数据丢失")
                } else {
                    // The handle dialog is shown through the same fragment manager with an empty
                    // tag. Its listener reads this fragment's resultListener only when a result
                    // arrives, after this dialog has been dismissed.
                    fragmentManager?.let { manager ->
                        GameRatingHandleDialogFragment.newInstance(appModel).also {
                            it.setResultListener { dialog, which ->
                                resultListener?.onClick(dialog, which)
                            }
                            it.show(manager, "")
                        }
                    }
                }
                // Runs on both branches, so the tip dialog closes even when the model is missing
                // and only the message is shown.
                dismiss()
            }
        }
    }

    fun setResultListener(listener: DialogInterface.OnClickListener) {
        this.resultListener = listener
    }

    companion object {
        /**
         * Same key string that GameRatingHandleDialogFragment uses for its own arguments.
         */
        private const val KEY_APP_MODEL = "app"

        fun newInstance(appModel: AppModel): GameRatingTipDialogFragment {
            return GameRatingTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_APP_MODEL, appModel)
                }
            }
        }
    }
}
