/*
 * Shows a VIP membership screen inside a container activity, built from user and VIP data held by
 * an app-wide view model. Only when both values are present does it fill the status buttons, the
 * price list, the cover image and the equity list. The toolbar background fades in as scrolling
 * moves the bottom title view up, and it is recomputed on both toolbar layout changes and scroll
 * changes. The selected price lives in a field, and the upgrade price is carried on the upgrade
 * button's tag; both are set by updateVIPPriceData and later read by the buy handlers and
 * findHighestPrice. Each resume fetches the latest goods order on IO and then updates the gift
 * section and a possible address dialog on the main thread.
 */
package com.norvinor.market.main.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.kotlin.formatMoney
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.runOnMainThread
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.OrderStatusTypeEnum
import com.norvinor.market.data.entity.VIPDefaultEntity
import com.norvinor.market.data.entity.VIPGoodsOrderEntity
import com.norvinor.market.data.entity.VipPriceTypeEntity
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.databinding.UserFragmentVipDefaultBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.FriendActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.formatDate
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import app.api.UserApi
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import com.bumptech.glide.Glide
import ui.titlebar.TitleBarHelper

/**
 * Has no paging adapter or pager layout; all content comes from the observers in initDataObserver.
 */
class VIPDefaultFragment : BaseFragment<BaseViewModel, UserFragmentVipDefaultBinding>() {

    /**
     * Resolved from the application's own ViewModelProvider rather than the fragment's, so the
     * same instance is shared beyond this screen; throws if the application is not AppApplication.
     */
    private val userViewModel: UserViewModel by lazy {
        val application = requireActivity().application
        val appViewModelStoreOwner = (application as? AppApplication)
            ?: throw NullPointerException("你的Application类型错误，暂时无法使用getAppViewModel该方法")
        appViewModelStoreOwner.appViewModelProvider[UserViewModel::class.java]
    }

    private val titleBarHelper: TitleBarHelper by lazy {
        TitleBarHelper(this)
    }

    private val equityListAdapter: VIPDefaultEquityListAdapter by lazy {
        VIPDefaultEquityListAdapter()
    }

    /**
     * Largest bottom coordinate of bottomTitleView seen so far; it only grows and is the
     * denominator for the toolbar alpha.
     */
    private var bottomTitleHeight: Int = 0
    /**
     * Reused buffer for getLocationInWindow so scroll callbacks do not allocate.
     */
    private val bottomLocation = IntArray(2)
    /**
     * Set by selectPosition, cleared at the start of every selection, and read by onBuyClick.
     */
    private var selectedPrice:VipPriceTypeEntity? = null
    /**
     * Id of the latest fetched order whose status is ORDER_UNSUCCESSFUL_STATUS; assigned on the
     * main thread just before showAddressTipDialog reads it.
     */
    private var orderId:String? = null
    /**
     * Stays null until a buy or upgrade click, which stores orderId (or an empty string) so
     * showAddressTipDialog can tell a later order from the one known at purchase time.
     */
    private var addressTipOrderId:String? = null
    companion object LAUNCHER {
        fun launch(context: Context) {
            // Opens ContainerActivity, passing this fragment's canonical class name under the
            // "fragment" key.
            ActivityMessenger.startActivity(context, ContainerActivity::class.java, "fragment" to VIPDefaultFragment::class.java.canonicalName)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        titleBarHelper.updateTitle("VIP会员", false)
        titleBarHelper.setRightView1Text("购买记录")
        titleBarHelper.setRightView1TextSize(titleBarHelper.getDimensionFloat(R.dimen.textSizeBodyLarge))
        titleBarHelper.setRightView1ClickListener { openPayRecords(it) }
        titleBarHelper.getToolbar()?.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{

            // Starts at -1 so the first real measurement is never skipped as unchanged.
            private var lastLayoutHeight:Int = -1

            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val newLayoutHeight = bottom - top
                // Ignores layout passes that keep the same toolbar height, so the banner is only
                // resized on a real change.
                if (lastLayoutHeight==newLayoutHeight)return

                try{
                    lastLayoutHeight = newLayoutHeight
                    // A zero height means the toolbar is not measured yet, so a fixed dp_90 is
                    // used; otherwise the banner is the toolbar height plus dp_20, e.g. a 150px
                    // toolbar with dp_20 at 60px gives 210px.
                    val layoutHeight = if(newLayoutHeight==0) getDimensionSize(R.dimen.dp_90) else getDimensionSize(R.dimen.dp_20)+newLayoutHeight
                    val layoutParams = binding.bannerTopView.layoutParams
                    if(layoutParams!=null){
                        layoutParams.height = layoutHeight
                        binding.bannerTopView.layoutParams = layoutParams
                    }
                    // The banner resize moves bottomTitleView, so the toolbar alpha has to be
                    // recalculated.
                    updateTitleAlpha()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollView,scrollX,scrollY,oldScrollX, oldScrollY)
        })

        binding.equityRecyclerView.apply {
            // The equity list does not scroll itself; it scrolls with the outer NestedScrollView.
            isNestedScrollingEnabled = false
            setVerticalLayout()
            setupOffsetDecoration{
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
            equityListAdapter.bindToRecyclerView(this)
        }

        binding.equityLargeButtonLayout.apply {
            ShadowDrawable.ShadowDrawableBuilder(context)
                .setShapeColor(getColorCompat(R.color.color_surface))
                .setShadowColorWithAlpha(Color.BLACK, 0.1f)
                .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_12).toFloat())
                .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_6).toFloat())
                .setShadowSides(1)
                .applyTo(this)
        }

        binding.vipDescriptionView.apply {
            val text = getStringSafe(R.string.text_vip_description)
            val builder = SpannableStringBuilder(text)
            // The clickable span runs from the opening bracket through the closing one, which is
            // why the end index is end + 1.
            val start = builder.indexOf("《")
            val end = builder.indexOf("》")
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.startActivity( widget.context, getStringSafe(R.string.text_vip_cash_link_tip),"https://m.appmarket.example/VIPRights.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColorCompat(R.color.color_primary)
                    ds.isUnderlineText = false
                }

            },start,end+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not deliver touches to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            this.text = builder
        }

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initDataObserver() {
        // Each observer pairs its new value with the other LiveData's current value, so updateData
        // sees the latest pair whichever one arrives first.
        userViewModel.userLiveData.observe(this) {
            updateData(it,userViewModel.vipLiveData().value)
        }
        userViewModel.vipLiveData().observe(this){
            updateData(userViewModel.userLiveData.value,it)
        }

    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {

    }

    override fun initData() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    /**
     * Alpha grows as bottomTitleView scrolls up: tempHeight is bottomTitleHeight minus the view's
     * window Y. E.g. bottomTitleHeight 400 and window Y 100 give tempHeight 300 and alpha
     * round(300*255/400) = 191. If bottomTitleHeight is 0, tempHeight is never positive, so the
     * division branch is not reached.
     */
    private fun updateTitleAlpha() {
        val bottomHeight = binding.bottomTitleView.bottom
        if (bottomHeight > bottomTitleHeight) {
            bottomTitleHeight = bottomHeight
        }
        val tempHeight = try{
            binding.bottomTitleView.getLocationInWindow(bottomLocation)
            bottomTitleHeight - bottomLocation[1]
        }catch (e:Exception){
            bottomTitleHeight
        }

        val alpha = when{
            tempHeight <= 0 -> {
                0
            }
            tempHeight >= bottomTitleHeight -> {
                255
            }
            else -> {
                ((tempHeight.toFloat()*255)/bottomTitleHeight).roundToInt()
            }
        }
        // Keeps the RGB of the surface color and replaces only its alpha.
        val color = titleBarHelper.getColorCompat(R.color.color_surface)
        titleBarHelper.setToolbarBackgroundColor(
            Color.argb(alpha,(color shr 16) and 0xFF,(color shr 8) and 0xFF,(color and 0xFF))
        )
    }

    /**
     * Does nothing once the view is gone. If either value is missing, it asks the view model to
     * fetch; on error it toasts the message and leaves the screen, and the observers call back
     * here when the data arrives.
     */
    private fun updateData(user:UserEntity?,vipData:VIPDefaultEntity?){
        if (getRootView() == null)return

        if (user==null||vipData==null){
            userViewModel.fetchWithCallbacks(onError = { message: String ->
                EventManager.getInstance().sendToastEvent(message)
                handleBackPressed()
            })
            return
        }

        updateVipButtons(user)
        updateVIPPriceData(user,vipData)
        updateCoverData(user,vipData)
        updateEquityList(vipData)

    }

    private fun updateEquityList(vipData: VIPDefaultEntity?) {
        val vipEquityList = vipData?.vipEquityList
        equityListAdapter.setNewData(vipEquityList)
    }

    /**
     * Runs on IO on every resume. A thrown request, an unsuccessful response or null data ends it
     * silently. An unsuccessful order status records orderId and may show the address dialog, and
     * a giveSurplus of 0 or more shows the gift section.
     */
    private fun updateOrderAndGiveVip(){
        viewLifecycleOwner.lifecycleScope.launch(context = Dispatchers.IO){
            val response = try{
                UserApi.getVipGoodsOrders().await()
            }catch (e:Exception){
                e.printStackTrace()
                return@launch
            }
            if (!response.isResponseSuccess)return@launch
            val orderEntity:VIPGoodsOrderEntity = response.data ?: return@launch
            if (orderEntity.orderStatus == OrderStatusTypeEnum.ORDER_UNSUCCESSFUL_STATUS.orderCode){
                runOnMainThread {
                    orderId = orderEntity.orderId
                    showAddressTipDialog(orderEntity)
                }

            }

            val giveSurplus = orderEntity.giveSurplus!!
            if (giveSurplus>-1){
                runOnMainThread {
                    updateGiveVip(orderEntity)
                }

            }


        }
    }

    /**
     * A non-zero remaining count shows the give button, the count text and its click handler; a
     * zero count swaps in the no-give button with the used-up text.
     */
    private fun updateGiveVip(orderEntity:VIPGoodsOrderEntity){
        setVisible(binding.giveVipLayout)
        
        orderEntity.apply {
            if (this.giveSurplus != 0){
                setVisible(binding.GiveVipButton)
                setGone(binding.noGiveVipButton)
                binding.tvGivesurplus.text = "本月剩余${giveSurplus}次"
                binding.GiveVipButton.setOnClickListener { openGiveFriend(this,it) }

            }else{
                binding.tvGivesurplus.text = "本月赠送次数已用完"
                setGone(binding.GiveVipButton)
                setVisible(binding.noGiveVipButton)
            }

        }
    }
    /**
     * 赠送好友
     */
    private fun openGiveFriend(entity: VIPGoodsOrderEntity, view:View) {
        // Starts FriendActivity with act_name 1 and the order's giveUser.
        binding.apply {
            val intent = Intent(context, FriendActivity::class.java)
            intent.putExtra("act_name", 1)
            intent.putExtra("give_user", entity.giveUser)
            startActivity(intent)
        }
    }

    /**
     * vipType 2 shows the lifetime string, and vipType 1 shows the expiry formatted as yyyy-MM-dd.
     * Any other value, or a null user, is treated as non-VIP: the bottom title and large button
     * are hidden, and the equity button scrolls down instead of opening settings.
     */
    private fun updateVipButtons(userEntity: UserEntity?){
        val rootView = getRootView() ?: return
        val equityListener = View.OnClickListener{ openEquitySettings(rootView,it) }

        if (userEntity != null&&userEntity.vipType == 2){
            setVisible(binding.bottomTitleView)
            binding.apply {
                bottomTitleView.setText(R.string.vip_lifetime)
                topTitleView.text = "恭喜你！"
                equityButtonView.text = "使用权益"
                setVisible(equityLargeButtonLayout)
                equityLargeButton.text = "使用权益"
                equityLargeButton.setOnClickListener(equityListener)
                equityButtonView.setOnClickListener(equityListener)
            }
        }else if (userEntity != null&&userEntity.vipType == 1){

            setVisible(binding.bottomTitleView)
            binding.apply {
                bottomTitleView.text = userEntity.vipExpire.formatDate("yyyy-MM-dd")
                topTitleView.text = "VIP到期"
                equityButtonView.text = "使用权益"
                setVisible(equityLargeButtonLayout)
                equityLargeButton.text = "使用权益"
                equityLargeButton.setOnClickListener(equityListener)
                equityButtonView.setOnClickListener(equityListener)
            }
        }else{
            setGone(binding.bottomTitleView)
            binding.apply {
                topTitleView.setText(R.string.vip_not_vip)
                equityButtonView.text = "专属特权"
                setGone(equityLargeButtonLayout)
                equityButtonView.setOnClickListener(::onEquityButtonClick)
            }
        }
    }

    private fun onEquityButtonClick(view: View) {
        // The listener acts on the next layout pass: it posts a full scroll to the bottom and
        // removes itself after 500 ms, so layouts within that window post the scroll again.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                    binding.scrollView.postDelayed({ binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this) }, 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun openEquitySettings(rootView:View,view: View) {

        VIPEquitySettingsFragment.Launcher.start(rootView.context)
    }

    /**
     * Lifetime members (vipType 2) and empty or missing price lists hide the whole price section.
     */
    private fun updateVIPPriceData(userEntity: UserEntity?,vipData:VIPDefaultEntity?){
        if (userEntity != null&&userEntity.vipType == 2){
            setGone(binding.priceLayout)
            return
        }
        val priceList = vipData?.vipPriceList
        if (priceList.isNullOrEmpty()){
            setGone(binding.priceLayout)
            return
        }
        setVisible(binding.priceLayout)

        if (priceList.size>1){
            // Entries with a non-blank tip count as 0, so they sort before all untagged entries,
            // and untagged ones sort by money ascending. E.g. [A 300 tagged, B 200, C 100] becomes
            // [A, C, B]; the sort is stable, so tagged entries keep their order. The list is
            // sorted in place.
            priceList.sortWith { o1, o2 ->
                val value1 = if(o1.tip.isNullOrBlank()) o1.money else 0L
                val value2 = if(o2.tip.isNullOrBlank()) o2.money else 0L
                value1.compareTo(value2)
            }
        }

        val priceRecyclerView = binding.priceRecyclerView
        // The adapter and its spacing decoration are created only once; later updates reuse the
        // adapter, so the decoration is not added twice.
        var priceListAdapter: VIPPriceListAdapter? = priceRecyclerView.adapter as? VIPPriceListAdapter
        if (priceListAdapter == null){
            priceRecyclerView.setVerticalLayout()
            priceListAdapter = VIPPriceListAdapter()
            priceListAdapter.bindToRecyclerView(priceRecyclerView)
            priceRecyclerView.setupOffsetDecoration(){
                setMainAxisSpaceRes(R.dimen.dp_8)
            }
        }
        priceListAdapter?.setOnItemClickListener{_, _, position ->
            selectPosition(position)
        }
        priceListAdapter?.setNewData(priceList)

        val vipPriceEntity = vipData?.upgradeVIPPrice
        binding.apply {
            // The upgrade price is kept on the button tag; a null tag tells selectPosition and
            // onUpgradeBuyClick that there is no upgrade offer.
            upgradeBuyButtonView.tag = vipPriceEntity
            upgradeBuyButtonView.setText("升级终生会员")
            upgradeBuyButtonView.setOnClickListener(::onUpgradeBuyClick)
            if (vipPriceEntity != null) {
                // The tip text is only replaced when an upgrade price exists; otherwise
                // selectPosition hides the view.
                upgradeTipView.text = StringBuilder("仅需")
                    .append(vipPriceEntity.money.formatMoney(true))
                    .append("元")
            }

            buyButtonView.setText("购买")
            buyButtonView.setOnClickListener(::onBuyClick)
        }
        // Selects the first entry by default, which after the sort is a tagged price when one
        // exists.
        selectPosition(0)
    }

    /**
     * Sets a default title on the upgrade entity when it has none. When a tagged price exists, it
     * also sets originalMoney to that price's money, then opens the cashier with the third
     * argument true.
     */
    private fun onUpgradeBuyClick(it: View){
        val activity = activity ?: return
        val upgradeVIPPrice = it.tag as? VipPriceTypeEntity
        if (upgradeVIPPrice == null){
            EventManager.getInstance().sendToastEvent("未读取到升级优惠价")
            return
        }
        val endPrice = findHighestPrice()
        if (endPrice!= null){
            if(upgradeVIPPrice.title.isNullOrBlank())upgradeVIPPrice.title = "升级终生会员"
            upgradeVIPPrice.originalMoney = endPrice.money
        }
        // Captures the order id known at purchase time; showAddressTipDialog later suppresses the
        // dialog while the fetched id still matches it.
        addressTipOrderId = orderId ?: ""
        VIPCashierDialog.show(activity,upgradeVIPPrice,true)
    }

    private fun onBuyClick(it: View) {
        val activity = activity ?: return
        val selectedPrice = selectedPrice
        if (selectedPrice == null){
            EventManager.getInstance().sendToastEvent("请选中您要开通的会员类型")
            return
        }
        val endPrice = findHighestPrice()
        addressTipOrderId = orderId ?: ""
        // The third argument is true only when the selected entry has the same typeId as the
        // highest tagged price.
        VIPCashierDialog.show(activity,selectedPrice,endPrice!= null&&selectedPrice.typeId == endPrice.typeId)
    }

    /**
     * 带标签的价格中最贵的一项
     */
    private fun findHighestPrice():VipPriceTypeEntity?{
        // Only entries with a non-blank tip count, and a price must exceed 0 to be picked, because
        // the comparison starts at 0L. Ties keep the earlier entry. E.g. [tagged 300, tagged 500,
        // untagged 900] returns the 500 entry.
        val priceListAdapter =  binding.priceRecyclerView.adapter as? VIPPriceListAdapter
        var maxPrice:VipPriceTypeEntity? = null
        priceListAdapter?.data?.forEach {
            if (!it.tip.isNullOrBlank()&&it.money>(maxPrice?.money ?: 0L)){
                maxPrice = it
            }
        }
        return maxPrice
    }

    /**
     * An index the adapter cannot supply, such as -1 from onCoverClick, returns early with
     * selectedPrice left null.
     */
    private fun selectPosition(position: Int){
        selectedPrice = null
        val priceListAdapter =  binding.priceRecyclerView.adapter as? VIPPriceListAdapter
        var priceData: VipPriceTypeEntity? = null
        try {
            priceData =  priceListAdapter?.data?.get(position)
        } catch (e: Exception) {
            return
        }
        if (priceData == null)return
        try {
            selectedPrice = priceData
            priceListAdapter?.updateSelectedType(priceData.typeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding.priceRecyclerView.scrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no upgrade offer only the buy button shows. With one, both upgrade views show, and
        // the buy button is hidden when the selection equals the highest tagged price, so that
        // case is bought only through the upgrade button.
        val upgradePrice = binding.upgradeBuyButtonView.tag as? VipPriceTypeEntity
        if (upgradePrice == null){
            setVisible(binding.buyButtonView)
            setGone(binding.upgradeBuyButtonView)
            setGone(binding.upgradeTipView)
        }else{
            setVisible(binding.upgradeBuyButtonView)
            setVisible(binding.upgradeTipView)
            val highestPrice = findHighestPrice()
            if (highestPrice == null){
                setVisible(binding.buyButtonView)
            }else if(highestPrice == selectedPrice){
                setGone(binding.buyButtonView)
            }else{
                setVisible(binding.buyButtonView)
            }
        }
    }

    /**
     * Lifetime members get no cover. Otherwise the night or day URL is chosen by dark mode and
     * measured off the main thread, and the cover is hidden when no size can be read.
     */
    private fun updateCoverData(userEntity: UserEntity?,vipData:VIPDefaultEntity?){
        if (userEntity != null&&userEntity.vipType == 2){
            setGone(binding.coverImagelayout)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            val url = if(isDarkMode()) vipData?.coverNight else vipData?.coverDay
            val imageSize = loadImageSize(url)
            // The image load blocks, so the view may have been destroyed in the meantime; it is
            // checked again before any UI work.
            if (getRootView() == null)return@launch
            if (imageSize == null){
                runOnMainThread {
                    setGone(binding.coverImagelayout)
                }
                return@launch
            }
            runOnMainThread{
                showCover(url,imageSize)
            }
        }
    }

    /**
     * Decodes the whole bitmap with a blocking FutureTarget.get() only to read its size. The
     * target is cleared afterwards, and a blank URL, a failed load or a zero dimension gives null.
     */
    private suspend fun loadImageSize(url:String?):Pair<Int,Int>?= withContext(Dispatchers.IO){
        if(url.isNullOrBlank())return@withContext null
        var futureTarget: FutureTarget<Bitmap>? = null
        val bitmap:Bitmap? = try{
            futureTarget = Glide.with(AppApplication.getInstance())
                .asBitmap()
                .load(GlideUtils.createGlideUrl(url))
                .submit()
            futureTarget.get()
        }catch (e:Exception){
            null
        }
        if (bitmap!=null){
            try{
                Glide.with(AppApplication.getInstance()).clear(futureTarget)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        val width =  bitmap?.width?:0
        val height = bitmap?.height?:0
        if(width==0||height==0)return@withContext null
        return@withContext Pair(width,height)
    }

    private fun showCover(url: String?, imageSize:Pair<Int,Int>) {
        setVisible(binding.coverImagelayout)
        val coverImageView = binding.coverImageView
        val layoutParams = coverImageView.layoutParams
        if (layoutParams!= null&&layoutParams is ConstraintLayout.LayoutParams){
            // Makes ConstraintLayout size the view to the image's aspect, e.g. a 1080x540 image
            // gives the ratio "1080:540".
            layoutParams.dimensionRatio = "${imageSize.first}:${imageSize.second}"
            coverImageView.layoutParams = layoutParams
        }
        coverImageView.loadCover(url)
        coverImageView.setOnClickListener(::onCoverClick)
    }

    /**
     * Selects the highest tagged price and then clicks whichever purchase button is visible,
     * trying the upgrade button first; it does nothing when no tagged price exists.
     */
    private fun onCoverClick(it: View) {
        val highestPrice = findHighestPrice()
        if (highestPrice == null)return

        try {
            val priceListAdapter =  binding.priceRecyclerView.adapter as? VIPPriceListAdapter
            val data = priceListAdapter?.data
            if(data != null){
                val findIndex = data.indexOf(highestPrice)
                selectPosition(findIndex)
                if (binding.upgradeBuyButtonView.isVisible){
                    binding.upgradeBuyButtonView.performClick()
                }else{
                    binding.buyButtonView.performClick()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onScrollChanged(view: NestedScrollView,scrollX:Int,scrollY:Int, oldScrollX:Int, oldScrollY:Int){
        updateTitleAlpha()
    }

    private fun openPayRecords(view:View){
        VIPPayRecordListFragment.start(view.context)
    }

    /**
     * Shows the dialog only when a non-blank unsuccessful orderId exists, a purchase has been
     * started here, and the order id differs from the one captured at that purchase.
     */
    private fun showAddressTipDialog(orderEntity: VIPGoodsOrderEntity) {
        val rootView = getRootView() ?: return
        if (orderId.isNullOrBlank())return
        if (addressTipOrderId == null)return
        if (orderId == addressTipOrderId)return
        NormalUtil.showConfirmDialog(rootView.context,getStringSafe(R.string.vip_lifetime_address_tip),getStringSafe(R.string.vip_address_tip_ok),{
            VIPEquityAddressFragment.start(rootView.context,orderEntity)
        },getStringSafe(R.string.vip_address_tip_cancel),null)
    }

    override fun onResume() {
        super.onResume()
        // Fetches the order again every time the screen returns to the foreground, e.g. after
        // leaving the cashier or friend screens.
        updateOrderAndGiveVip()
    }
}
