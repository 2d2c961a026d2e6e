/*
 * Shows one store item that is exchanged for gold coins, and runs its purchase. The item comes
 * either as a serialized extra or, given only an id, from a POST request whose reply is parsed
 * into a new entity. Once the entity is set, initGoodsView binds the views and sets the buy button
 * from the sale window, stock, the stored gold balance and the item's status. A purchase runs in
 * order: button click and balance check, memo dialog, buyGoods with its confirmation dialog, and a
 * BuyGoods request. On success the locally stored balance is reduced and the page closes.
 */
package com.norvinor.market.ui.activity

import app.activities.AppSettings
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GoodsEntity
import com.norvinor.market.ui.widget.TopicContentView
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.bumptech.glide.Glide
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lzy.okgo.request.base.Request
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import server.ServerConfig
import ui.titlebar.TitleBarHelper
import com.lxj.xpopup.XPopup
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import transform.RoundedCornersTransform
import com.bumptech.glide.request.transition.Transition
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 商品详情页
 */
class GoodsDetailActivity : BaseActivity() {
    /**
     * Sentinel for an unset sale time: a start or end time not after 1900-01-01 counts as missing,
     * and the page then ignores the sale window entirely.
     */
    private val minDate: Date = SimpleDateFormat("yyyy-MM-dd").parse("1900-01-01")
    /**
     * Taken once, when the activity is constructed, and never refreshed, so the sale window is
     * judged against the time the page opened, not the time of a later click.
     */
    private val currentDate: Date = Date(System.currentTimeMillis())

    /**
     * Set either from the intent extra or in the load callback's onSuccess; initGoodsView reads
     * it, so it must only run after one of those two assignments.
     */
    private lateinit var goodsEntity: GoodsEntity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
        // Stays 0 when neither extra is present, and in that case the detail request is sent with
        // Id 0.
        var id = 0L
        if (intent.hasExtra("goodsEntity")) {
            goodsEntity = intent.getSerializableExtra("goodsEntity") as GoodsEntity
        } else {
            id = intent.getLongExtra("INTENT_PARAM_ID", 0)
        }
        TitleBarHelper(this).updateTitle("商品", false)
        // An entity passed in the intent is shown directly, with no network request.
        if (this::goodsEntity.isInitialized) {
            initGoodsView()
        } else {
            HiddenSplash(true)
            loadGoodsDetail(id)
        }
    }

    /**
     * Posts Act=getGoodsDetail with the id. The splash is shown at start and hidden again on error
     * or success, but the views are only built when the reply body is non-null.
     */
    private fun loadGoodsDetail(id: Long) {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlStore/StoreGet.aspx", mBaseActivity)
            .E("Act", "getGoodsDetail")
            .D("Id", id)
        request.d(object : ErrorToastCallback<GoodsEntity>(mBaseActivity) {
            override fun onError(response: HttpResponse<GoodsEntity>?) {
                super.onError(response)
                HiddenSplash(false)
            }

            override fun onStart(request: Request<GoodsEntity, out Request<*, *>>?) {
                super.onStart(request)
                HiddenSplash(true)
            }

            override fun convertResponse(response: Response): GoodsEntity {
                // A missing body is parsed as an empty string, so a blank entity is still returned
                // instead of throwing.
                return GoodsEntity().apply { parseEntity(response.body()?.string() ?: "") }
            }

            override fun onSuccess(response: HttpResponse<GoodsEntity>) {
                HiddenSplash(false)
                response.body()?.run {
                    goodsEntity = this
                    initGoodsView()
                }
            }
        })
    }

    private fun initGoodsView() {
        // Fixed display width of the photo in pixels; at a density of 3, 78dp gives 234 px.
        val imageWidth = dpToPx(78f)
        val tvGoodstitle: TextView = findViewById(R.id.tv_Goodstitle)
        val photo: ImageView = findViewById(R.id.div_photo)
        tvGoodstitle.text = goodsEntity.title
        val tvPrice: TextView = findViewById(R.id.tv_price)
        val contentView: TopicContentView = findViewById(R.id.contentView)
        val tvBuygood: ProgressBar = findViewById(R.id.tv_buygood)
        val tvSale: TextView = findViewById(R.id.tv_sale)
        TitleBarHelper(this).updateTitle(goodsEntity.title, false)
        // The full-screen viewer opens only for non-virtual goods whose icon is set and resolves
        // to a URL; every other case ignores the tap.
        photo.setOnClickListener {
            if (goodsEntity.isVirtual) {
                return@setOnClickListener
            }
            val iconUrl = goodsEntity.icon
            if (iconUrl == null) {
                return@setOnClickListener
            }
            val url = GlideUtils.resolveImageUrl(iconUrl) ?: return@setOnClickListener
            XPopup.Builder(it.context)
                .isDestroyOnDismiss(true)
                .asImageViewer(photo, url, SmartGlideImageLoader())
                .show()
        }
        // Loads into a CustomTarget rather than straight into the ImageView, so the view's size
        // can be set from the bitmap once it arrives.
        Glide.with(mBaseActivity)
            .asBitmap()
            .load(GlideUtils.resolveImageUrl(goodsEntity.icon))
            .apply(
                RequestOptions().transform(RoundedCornersTransform(10))
                    .placeholder(R.drawable.ic_default_for_app_icon)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val width: Int = bitmap.width
                    val height: Int = bitmap.height
                    // Keeps the aspect ratio at the fixed width, using integer division: a 200x100
                    // bitmap at width 234 gives 100 * 234 / 200 = 117 px high.
                    val imageHeight = height * imageWidth / width
                    val layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                    photo.layoutParams = layoutParams
                    photo.setImageBitmap(bitmap)
                }

                // Nothing is cleared here, so the photo keeps the last bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        contentView.setContent(goodsEntity.ubbContent)

        tvSale.text = "近30天已兑换${goodsEntity.soldNum}个"
        tvPrice.text = goodsEntity.discountPrice.toString() + "金币"
        // Read once per view setup for the label. The click listeners read the balance again on
        // each click and pass that value to the memo dialog and buyGoods.
        val userGold = AppSettings.getUserGold(AppSettings.getUserId()).toLong()
        // 设置了有效的销售时间段
        if (goodsEntity.startTime > minDate && goodsEntity.endTime > minDate && goodsEntity.startTime < goodsEntity.endTime) {
            // Reached only when both times are set and start precedes end. Because start is before
            // end, exactly one of this block, the not-started block or the ended block applies.
            // The bounds here are inclusive.
            if (goodsEntity.startTime <= currentDate && goodsEntity.endTime >= currentDate) {
                if (goodsEntity.onSaleNum <= 0) {
                    tvBuygood.isEnabled = false
                    tvPrice.visibility = View.GONE
                    tvBuygood.setText("已售罄")
                    tvPrice.text = "已售罄"
                } else {
                    tvBuygood.isEnabled = true
                    // The low-balance label does not disable the button; it stays enabled so that
                    // a tap can show the earn-gold dialog.
                    if (userGold < goodsEntity.discountPrice) {
                        tvBuygood.setText("金币不足")
                    }

                    tvBuygood.setOnClickListener {
                        // The balance is read again on each click, so gold earned after the page
                        // opened is counted.
                        val userGold = AppSettings.getUserGold(AppSettings.getUserId()).toLong()
                        if (userGold < goodsEntity.discountPrice) {
                            NormalUtil.showDialog(mBaseActivity, "金币不足",
                                "您的金币不足。您可以通过完成任务获取金币",
                                "我知道了", null, "赚金币",
                                object : () -> Unit {
                                    override fun invoke() {
                                        val intent = Intent(mBaseActivity, MissionActivity::class.java)
                                        mBaseActivity.startActivity(intent)
                                    }
                                })

                            return@setOnClickListener
                        }
                        // The memo field's hint comes from the item's memo text.
                        showMemoDialog(userGold, goodsEntity.memo)
                    }
                }
            }
            // Before the window opens, the button is disabled, and the price line shows the start
            // time in the device's default locale followed by the on-sale suffix.
            if (goodsEntity.startTime > currentDate) {
                tvBuygood.isEnabled = false
                tvPrice.visibility = View.GONE
                tvBuygood.setText("未开始")
                tvPrice.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(goodsEntity.startTime) + " 开售"
            }
            if (goodsEntity.endTime < currentDate) {
                tvBuygood.isEnabled = false
                tvPrice.visibility = View.GONE
                tvBuygood.setText("已结束")
                tvPrice.text = "已结束"
            }
        } else {
            // Without a valid sale window, only stock and balance decide the button state.
            if (goodsEntity.onSaleNum <= 0) {
                tvBuygood.isEnabled = false
                tvPrice.visibility = View.GONE
                tvBuygood.setText("已售罄")
                tvPrice.text = "已售罄"
            } else {
                tvBuygood.isEnabled = true
                if (userGold < goodsEntity.discountPrice) {
                    tvBuygood.setText("金币不足")
                }
                tvBuygood.setOnClickListener {
                    val userGold = AppSettings.getUserGold(AppSettings.getUserId()).toLong()
                    if (userGold < goodsEntity.discountPrice) {
                        NormalUtil.showDialog(mBaseActivity, "金币不足",
                            "您的金币不足。您可以通过完成任务获取金币",
                            "我知道了", null, "赚金币",
                            object : () -> Unit {
                                override fun invoke() {
                                    val intent = Intent(mBaseActivity, MissionActivity::class.java)
                                    mBaseActivity.startActivity(intent)
                                }
                            })
                        return@setOnClickListener
                    }
                    showMemoDialog(userGold, goodsEntity.memo)
                }
            }
        }

        // Applied last, so status 3 overrides every earlier state. The button is disabled even if
        // a click listener was attached above.
        if (goodsEntity.status == 3) {
            tvBuygood.isEnabled = false
            tvBuygood.setText("该商品为特殊商品，不予兑换")
        }
    }

    /**
     * The pixel value is truncated toward zero.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    companion object {
        /**
         * 打开商品详情页
         */
        fun startActivity(context: Context, id: Long) {
            // Only the id is passed, so a page opened this way always loads the item over the
            // network.
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("INTENT_PARAM_ID", id)
            context.startActivity(intent)
        }
    }

    /**
     * Collects the memo and hands it to buyGoods. Confirm does not dismiss this dialog; on a
     * successful purchase, finish() closes the page behind it.
     */
    private fun showMemoDialog(gold: Long, hintStr: String?) {
        val view = LayoutInflater.from(mBaseActivity)
            .inflate(R.layout.item_good_input_info, null)
        val et: EditText = view.findViewById(R.id.et_info)
        val tvConfirm: ProgressBar = view.findViewById(R.id.tv_confirm)
        val tvCancel: View = view.findViewById(R.id.tv_cancel)
        val alertDialog = AlertDialog.Builder(mBaseActivity).create()
        et.hint = hintStr
        tvConfirm.setOnClickListener {
            val memo = et.text.toString()
            buyGoods(gold, memo)
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        // The window's content, width and background are set after show(), once the dialog window
        // has been created; set before that, they would not take effect.
        alertDialog.show()
        val window = alertDialog.window!!
        window.setContentView(view)
        val layoutParams = window.attributes
        layoutParams.width = dpToPx(300f)
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing this flag lets the soft keyboard appear for the EditText inside the dialog
        // window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }


    /**
     * The gold argument is the balance read at the click, not re-read here. A required memo is
     * checked before the confirmation dialog, and the purchase request is sent only from that
     * dialog's positive button.
     */
    private fun buyGoods(gold: Long, customMemoValue: String) {
        if (gold < goodsEntity.discountPrice) {
            NormalUtil.showDialog(mBaseActivity, "金币不足",
                "您的金币不足。您可以通过完成任务获取金币",
                "我知道了", null, "赚金币",
                object : () -> Unit {
                    override fun invoke() {
                        val intent = Intent(mBaseActivity, MissionActivity::class.java)
                        mBaseActivity.startActivity(intent)
                    }
                })
        } else {
            // An empty memo is rejected only for goods that need one; for other goods an empty
            // memo is sent as is.
            if (StringUtil.isNullOrEmpty(customMemoValue) && goodsEntity.getisNeedFill()) {
                NormalUtil.showToast(mBaseActivity, "请填写备注信息")
                return
            }
            NormalUtil.showDialog(mBaseActivity, "是否兑换",
                "确定使用${goodsEntity.discountPrice}金币兑换${goodsEntity.title}吗？",
                "兑换", {
                    // The purchase goes to the base server URL, unlike the detail load, which uses
                    // the store path.
                    val request = HttpRequestFactory.createPostRequest(ServerConfig.BASE_URL, mBaseActivity)
                        .E("Act", "BuyGoods")
                        .E("UserId", AppSettings.getUserId())
                        .D("GoodId", goodsEntity.goodId)
                        .E("CustomMemo", customMemoValue)
                    request.d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {
                        override fun onSuccess(response: HttpResponse<BaseEntity>) {
                            response.body()?.run {
                                // A code of 0 means success; any other code shows the server's
                                // message, and the page stays open.
                                if (code == 0) {
                                    NormalUtil.showToast(mBaseActivity, "兑换成功")
                                    // The local balance is derived from the currently stored
                                    // balance, for example 500 - 120 = 380, and is not read back
                                    // from the server.
                                    AppSettings.setUserGold(AppSettings.getUserId(), AppSettings.getUserGold(AppSettings.getUserId()).toLong() - goodsEntity.discountPrice)
                                    // Closes the detail page after a successful exchange.
                                    finish()
                                } else {
                                    NormalUtil.showToast(mBaseActivity, message)
                                }
                            }

                        }

                        override fun convertResponse(response: Response): BaseEntity {
                            // The body string may be null here and is passed to parseResult as is.
                            return BaseEntity().apply { parseResult(response.body()?.string()) }
                        }
                    })
                }, "我再想想", null)
        }
    }
}
