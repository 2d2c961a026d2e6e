/*
 * Shows one cloud archive passed in through fragment arguments: its explanation text, a tip naming
 * the uploader, and a horizontal strip of screenshots. newInstance stores the entity in a Bundle
 * under the key that initView reads back. initView finds the views and hands the screenshot string
 * to fillThumbnailData. If no addresses remain, fillThumbnailData hides the strip; otherwise it
 * sets up the list, asks ThumbnailViewModel to load the images and fills the adapter when sizes
 * arrive. Tapping a screenshot opens a full-screen pager over the same address list.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.CloudArchiveEntity
import com.norvinor.market.ui.adapter.AppDetailThumbnailAdapter
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment
import com.norvinor.market.ui.viewmodel.ThumbnailViewModel
import com.norvinor.market.ui.widget.ExpandableTextView
import com.chad.library.adapter.base.BaseQuickAdapter

class CloudArchiveDetailFragment : BaseBehaviorFragment() {

    private lateinit var mThumbnailRecyclerView: RecyclerView
    private lateinit var mExplainView: ExpandableTextView
    private lateinit var uploadNameView: TextView
    private var thumbnailViewModel: ThumbnailViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_archive_detail
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without arguments the views are left unfilled, and the value under "data" must be a
        // CloudArchiveEntity for the cast to succeed.
        val arguments = arguments ?: return
        val data: CloudArchiveEntity = arguments.getSerializable("data") as CloudArchiveEntity
        // The view model is created before fillThumbnailData runs, because that method reads
        // thumbnailViewModel to start loading the images.
        thumbnailViewModel = ViewModelProvider(this).get(ThumbnailViewModel::class.java)
        mThumbnailRecyclerView = view.findViewById(R.id.thumbnailRecyclerView)
        mExplainView = view.findViewById(R.id.explainView)
        uploadNameView = view.findViewById(R.id.uploadTipView)
        fillThumbnailData(data.appScreenshot)
        mExplainView.text = data.explain
        // A missing nickname is formatted as an empty string rather than the text null.
        uploadNameView.text = String.format("该存档由%s上传分享", data.nickName ?: "")
    }

    private fun fillThumbnailData(thumbnailData: String?) {
        val thumbnailRecyclerView = mThumbnailRecyclerView
        // Thumbnail addresses are separated by '|'
        val data = thumbnailData?.split("|")?.filter { !it.isNullOrBlank() }
        if (data.isNullOrEmpty()) {
            thumbnailRecyclerView.visibility = View.GONE
        } else {
            thumbnailRecyclerView.layoutManager =
                LinearLayoutManager(thumbnailRecyclerView.context, RecyclerView.HORIZONTAL, false)
            thumbnailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports true while the strip is being dragged or is settling and false once
                    // it stops, through the inherited callback when one is set.
                    callback?.onScrollChange(newState != RecyclerView.SCROLL_STATE_IDLE)
                }
            })
            thumbnailRecyclerView.isNestedScrollingEnabled = false
            val thumbnailAdapter = AppDetailThumbnailAdapter(false)
            thumbnailRecyclerView.adapter = thumbnailAdapter
            // The position is used as the starting index into the filtered address list.
            thumbnailAdapter.setOnItemClickListener { adapter, view, position ->
                openPhotoPreviewer(data, this, adapter, view, position)
            }
            thumbnailViewModel?.let { viewModel ->
                viewModel.sizes.observe(viewLifecycleOwner) { sizes ->
                    thumbnailAdapter.setImageRatio(viewModel.currentSize)
                    thumbnailAdapter.setNewData(sizes)
                }
                // Loading starts only after the observer is registered.
                viewModel.loadImage(data)
            }
        }
    }

    companion object {
        private fun openPhotoPreviewer(
            data: List<String>,
            fragment: CloudArchiveDetailFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val photoFragment = PhotoPagerPreviewerDialogFragment.newInstance(
                data,
                position,
                "/DCIM/aiwuMarket/game/"
            )
            // The child fragment manager makes the dialog belong to this fragment.
            photoFragment.showIn(fragment.childFragmentManager)
        }

        fun newInstance(data: CloudArchiveEntity?): CloudArchiveDetailFragment {
            val fragment = CloudArchiveDetailFragment()
            val bundle = Bundle()
            // Same key that initView reads back.
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
