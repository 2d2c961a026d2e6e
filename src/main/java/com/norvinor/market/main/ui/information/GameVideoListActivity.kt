/*
 * Shows a two-column grid of game videos that the caller hands over, and opens a tapped video in a
 * web page. The caller goes through startActivity, which turns the list into JSON and puts it in
 * IntentDataStore under a timestamp key; only that key travels in the Intent. onCreate first reads
 * the JSON from saved state and otherwise takes it from the store by key, then fills videoList.
 * onSaveInstanceState writes that list back out as JSON, so a recreated activity rebuilds from its
 * own bundle. Tapping an item opens WebActivity with the video's title and player URL.
 */
package com.norvinor.market.main.ui.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.IntentDataStore
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.widget.decoration.ItemDecorationListener
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.VideoModel
import com.norvinor.market.databinding.ActivityGameVideoListBinding
import com.norvinor.market.main.adapter.GameVideoListAdapter
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.titlebar.TitleBarHelper

/**
 * 游戏视频列表详情
 */
class GameVideoListActivity : BaseBindingActivity<ActivityGameVideoListBinding>() {

    /**
     * Stays null until onCreate parses the JSON; onSaveInstanceState only writes state when it
     * holds a list.
     */
    private var videoList: MutableList<VideoModel>? = null

    companion object{

        fun startActivity(context: Context, videoModel: List<VideoModel>) {
            val intent = Intent(context, GameVideoListActivity::class.java)

            // 列表暂存到IntentDataStore，Intent中只传递其键
            val id = System.currentTimeMillis()
            IntentDataStore.put(id, JsonUtils.toJson(videoModel))
            // The key is a Long, so onCreate must read it with getLongExtra; a launch without this
            // extra yields key 0L.
            intent.putExtra(EXTRA_VIDEO_DATA, id)

            context.startActivity(intent)
        }
        /**
         * 用于接收视频列表数据
         */
        private const val EXTRA_VIDEO_DATA = "video_data"
    }

    /**
     * 在网页中打开视频
     */
    private fun openVideoInWeb(
        videoAdapter: GameVideoListAdapter,
        activity: GameVideoListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Any exception from the lookup, such as a position past the end of data, gives null, and
        // the click then does nothing.
        val video: VideoModel? = try {
            videoAdapter.data[position]
        } catch (e: Exception) {
            null
        }
        video?.let {
            val intent = Intent(
                activity.mContext,
                WebActivity::class.java
            )
            intent.putExtra("extra_title", it.title)
            intent.putExtra("extra_url", it.videoPlayerUrl)
            activity.mContext.startActivity(intent)
        }
    }

    /**
     * The list is stored as a JSON String under the same name as the Intent extra, but in the
     * Bundle, where onCreate checks first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        videoList?.let { outState.putString(EXTRA_VIDEO_DATA, JsonUtils.toJson(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getLongExtra(EXTRA_VIDEO_DATA,0L)
        // Saved state wins on recreation; only a first launch falls back to the store, using the
        // key from the Intent.
        val json = savedInstanceState?.getString(EXTRA_VIDEO_DATA) ?: IntentDataStore.take(id)
        videoList = JsonUtils.fromJsonList(json, VideoModel::class.java)

        TitleBarHelper(this).setTitle("游戏视频")
        // A null or empty list shows the empty tip and returns before any grid, adapter or click
        // wiring is set up.
        if (videoList.isNullOrEmpty()) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无游戏视频")
            return
        }
        mBinding.swipeRefreshPagerLayout.showSuccess()
        // Two columns, scrolling vertically.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        val videoAdapter = GameVideoListAdapter()
        // Two spacer headers, each dp_15 tall, are stacked above the grid; the first uses the
        // background colour and the second the surface colour.
        val headerView = View(this)
        headerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            videoAdapter.getDimensionSize(R.dimen.dp_15))
        headerView.setBackgroundResource(R.color.color_background)
        videoAdapter.addHeaderView(headerView)
        val headViewItemTwo = View(this)
        headViewItemTwo.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            videoAdapter.getDimensionSize(R.dimen.dp_15))
        headViewItemTwo.setBackgroundResource(R.color.color_surface)
        videoAdapter.addHeaderView(headViewItemTwo)
        // The adapter is bound to the RecyclerView before the data is set and before the
        // decoration is added.
        videoAdapter.bindToRecyclerView(mBinding.recyclerView)
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            openVideoInWeb(videoAdapter, this, adapter, view, position)
        }
        videoAdapter.setNewData(videoList)
        // Only video items get offsets: dp_30 at the end of the main axis, dp_15 at the cross-axis
        // edges, dp_10 between columns and dp_15 between rows; the listener keeps the headers out.
        mBinding.recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder()
                .setMainEndEdgeSpaceRes(R.dimen.dp_30)
                .setCrossAxisEdgeSpaceRes(R.dimen.dp_15)
                .setCrossAxisSpaceRes(R.dimen.dp_10)
                .setMainAxisSpaceRes(R.dimen.dp_15)
                .setListener(NonHeaderFilter(videoAdapter))
                .build()
        )
    }

    /**
     * 只要不是头View，就进行分割线处理
     */
    private class NonHeaderFilter(private val adapter: GameVideoListAdapter) : ItemDecorationListener {
        /**
         * Any position below the header count returns false, so with a header count of h,
         * positions 0 to h-1 get no offsets and h onward do.
         */
        override fun isDecorated(position: Int): Boolean {
            // position是adapter的position
            return position >= adapter.headerLayoutCount
        }
    }


}
