/*
 * Renders one card per package name, each holding a nested list of the emulator versions grouped
 * under that package. The adapter's own data is the list of package names; the group map and the
 * new-version map are set through setters and read during convert, so they must be set before rows
 * are bound. Each bind builds a new EmulatorDetailItemAdapter whose header shows the group's first
 * emulator, and download clicks from it are forwarded to the outer listener. Expand requests from
 * the inner list update expandedStates and rebind the row, which rebuilds the inner adapter with
 * the short or full list.
 */
package com.norvinor.market.main.ui.emulator

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.EmulatorHeaderDetailBinding
import com.norvinor.market.databinding.EmulatorItemDetailGroupBinding
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.work.helper.DownloadHandleHelper

/**
 * 模拟器组适配器：按包名分组展示
 */
class EmulatorDetailGroupAdapter :
    BaseBindingAdapter<String, EmulatorItemDetailGroupBinding>() {

    // 分组数据：key为包名，value为该组的模拟器列表
    private var groupedEmulators: Map<String, List<AppModel>>? = null

    // 新版本模拟器：key为包名
    private var newVersionEmulators: Map<String, AppModel>? = null
    /**
     * Receives download clicks forwarded from every inner item adapter; clicks are dropped while
     * it is null.
     */
    private var listener: EmulatorChangeListener? = null

    // 记录每个分组的展开状态：key=packageName, value=是否展开全部
    private val expandedStates = mutableMapOf<String, Boolean>()

    /**
     * Builds a new inner adapter on every bind rather than reusing one, so the group's short or
     * full list always follows the current expandedStates entry.
     */
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<EmulatorItemDetailGroupBinding>,
        packageName: String?
    ) {
        packageName ?: return
        val binding = holder.binding
        val context = holder.itemView.context

        // 如果该组的模拟器列表不存在或为空，则返回
        val emulatorList = groupedEmulators?.get(packageName) ?: return

        // A group mapped to an empty list leaves the row unbound; the first emulator supplies the
        // header and is the main model passed to the inner adapter.
        val firstEmulator = emulatorList.firstOrNull() ?: return

        // 未展开时展示的精简列表：该组的第一个模拟器和新版本模拟器
        val displayList = mutableListOf<AppModel>()


        // 该组的第一个模拟器
        displayList.add(firstEmulator)

        // 获取该组的新版本模拟器
        val newEmulator = newVersionEmulators?.get(packageName)

        // contains uses AppModel equality, so a new-version model equal to the first emulator is
        // not listed twice; the short list therefore holds one or two entries.
        if (newEmulator != null && !displayList.contains(newEmulator)) {
            displayList.add(newEmulator)
        }

        // 判断当前分组是否展开
        val isExpanded = expandedStates[packageName] ?: false
        // 判断是否需要显示展开/收缩按钮：如果总数 <= 2，不显示按钮；如果总数 > 2，显示按钮
        val showExpandButton = emulatorList.size > 2

        // 总数大于2且未展开时只显示精简列表；否则显示全部列表
        val emulatorsToShow = if (showExpandButton && !isExpanded) {
            // Example: with 5 emulators and the group collapsed, this list holds the first plus
            // the new version, so the inner adapter gets count 5 and displayCount 2 and shows its
            // load-more button.
            displayList
        } else {
            emulatorList // 展开状态或不需要按钮时，显示全部列表
        }
        // 创建该组的模拟器子适配器
        // 注意：传递count为全部列表的数量，displayCount为当前显示的数量
        val itemAdapter = EmulatorDetailItemAdapter(
            firstEmulator,
            emulatorList.size, // 总数（用于判断是否超过2个）
            emulatorsToShow.size // 当前显示的数量
        )
        itemAdapter.bindToRecyclerView(binding.groupRecyclerView)
        itemAdapter.setNewData(emulatorsToShow)


        // Inflated with the nested RecyclerView as parent but attachToRoot false, so it gets that
        // parent's layout params and is added only later as the adapter header.
        val headBinding = EmulatorHeaderDetailBinding.inflate(
            LayoutInflater.from(context),
            binding.groupRecyclerView,
            false
        )
        // 配对的第一个值小于0时不显示重置按钮
        if (packageName.getPackageVersion().first < 0) {
            headBinding.resetSettingView.setVisibility(View.GONE)
        } else {
            headBinding.resetSettingView.setVisibility(View.VISIBLE)
            headBinding.resetSettingView.setText("重置")
            headBinding.resetSettingView.setOnClickListener {
                // 配置模拟器 - 重置配置（删除配置）
                NormalUtil.showConfirmDialog(
                    headBinding.root.context,
                    "重置配置",
                    "重置模拟器配置会删除模拟器的配置和该模拟器下所有游戏的配置，确定重置吗？",
                    "确定",
                    {
                        // Runs only after the user confirms the dialog, and resets by the first
                        // emulator's classType together with the group's package name.
                        EmulatorUtil.getInstance().resetEmulatorSettings(
                            mContext,
                            firstEmulator.classType,
                            packageName,
                            null,
                            null
                        )
                    },
                    "取消",
                    null,
                    true,
                    true
                )
            }
        }
        headBinding.iconView.loadAppIcon(
            icon = firstEmulator.appIcon
        )

        headBinding.nameView.setText(firstEmulator.appName)
        headBinding.explainView.setText(firstEmulator.explain)
        // The explanation row collapses when the text is null or empty, so no blank line is left
        // under the name.
        if (firstEmulator.explain.isNullOrEmpty()) {
            headBinding.explainView.setVisibility(View.GONE)
        } else {
            headBinding.explainView.setVisibility(View.VISIBLE)
        }
        // 添加头部视图
        itemAdapter.addHeaderView(headBinding.root)

        // 设置子适配器的下载监听
        itemAdapter.setDownloadListener(object : DownloadHandleHelper.DownloadClickListener {
            override fun onDownloadClick(appModel: AppModel, oldVersionAppModel: AppModel?) {
                listener?.onEmulatorChanged(appModel, oldVersionAppModel)
            }
        })

        // 设置展开/收缩监听
        itemAdapter.setExpandListener(object : EmulatorDetailItemAdapter.ExpandChangeListener {
            // Stores the state under the package name reported by the inner item, then rebinds
            // this group, whose convert rebuilds the inner adapter with the short or full list.
            override fun onExpandChanged(packageName: String, isShowAll: Boolean) {
                expandedStates[packageName] = isShowAll
                // 刷新当前项
                val position = data.indexOf(packageName)
                notifyItemChanged(position)
            }
        })
    }

    /**
     * Sets up the nested RecyclerView once per created holder, so the layout manager, rounded
     * background and margins are not repeated on every bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolderAdapter.BaseBindingViewHolder<EmulatorItemDetailGroupBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding
        val context = parent.context
        val resources = context.resources

        // 为 RecyclerView 设置布局管理器
        binding.groupRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // 创建圆角背景
        val groupDrawable = GradientDrawable().apply {
            setColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_surface
                )
            )
            cornerRadius = resources.getDimension(R.dimen.dp_10)
        }
        binding.groupRecyclerView.background = groupDrawable

        // 设置 RecyclerView 间距 - 通过布局参数设置 margin
        val layoutParams = binding.groupRecyclerView.layoutParams
        if (layoutParams != null) {
            // The nested RecyclerView's layout params must be MarginLayoutParams or this cast
            // throws ClassCastException; reassigning them makes the view apply the new margins.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_15)
            marginLayoutParams.topMargin = spacing
            marginLayoutParams.marginStart = spacing
            marginLayoutParams.marginEnd = spacing
            binding.groupRecyclerView.layoutParams = layoutParams
        }
        return holder
    }

    /**
     * 设置新版本模拟器数据（由外部设置）
     * @param data 新版本模拟器，key为包名
     */
    fun setNewVersionEmulators(data: Map<String, AppModel>?) {
        // Only stores the map; rows already bound keep their content until they are rebound.
        this.newVersionEmulators = data
    }

    /**
     * 设置分组数据
     * @param data key为包名，value为该组的模拟器列表
     */
    fun setGroupedEmulators(data: Map<String, List<AppModel>>) {
        // Only stores the map; convert reads it by package name, and a name with no entry leaves
        // its row unbound.
        this.groupedEmulators = data
    }


    /**
     * 设置模拟器变更监听器
     */
    fun setListener(listener: EmulatorChangeListener) {
        this.listener = listener
    }

    /**
     * 模拟器变更回调接口
     */
    interface EmulatorChangeListener {
        fun onEmulatorChanged(emulatorModel: AppModel, oldEmulatorModel: AppModel?)
    }
}
