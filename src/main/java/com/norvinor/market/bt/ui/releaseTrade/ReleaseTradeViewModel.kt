/*
 * Drives the sell-account form: it takes the picked game and account from a ChooseAccountEvent,
 * checks the typed fields, compresses and uploads the screenshots, then submits the trade with the
 * file link the upload returns. Control runs sendInfoCommand, validateAndSubmit, uploadImgs,
 * publishTrade, and each step starts the next only on success. The screenshot list lives in
 * chooseImgAdapter, where a trailing "add" entry stands for the add button and is left out of
 * counts and uploads. Prices are kept in fen, and minPrice is the floor the entered price must
 * reach.
 */
package com.norvinor.market.bt.ui.releaseTrade

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.binding.BindingAction
import app.binding.BindingCommand
import bus.EventBus
import app.callback.ResultCallback
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.entity.CommonEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.bt.ui.adapter.ChooseImgAdapter
import com.norvinor.market.bt.util.FormatUtils
import com.norvinor.market.util.android.NormalUtil
import compress.CompressHelper
import event.ChooseAccountEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import app.signing.MimeTypeUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.activities.AppSettings
import analytics.EventTracker

class ReleaseTradeViewModel : BaseActivityViewModel() {
    var gameEntity: ChooseAccountEntity? = null
    var accountEntity: ChooseAccountEntity? = null
    val accountLabel = ObservableField<String>()
    /**
     * Alias for accountLabel; both names give the same ObservableField object, as lowestPrice does
     * for minPrice.
     */
    val selectedAccountStr: ObservableField<String> get() = accountLabel
    var chooseAccountEnabled: Boolean = true
    val serverName = ObservableField<String>()
    val money = ObservableField<String>()
    /**
     * Floor in fen, 600 by default, raised only for recovery accounts in registerRxBus.
     */
    var minPrice = ObservableInt(600)
        private set
    val lowestPrice: ObservableInt get() = minPrice
    val title = ObservableField<String>()
    val content = ObservableField<String>()
    val password = ObservableField<String>()
    val chooseImgAdapter = ChooseImgAdapter(this)
    val pictureCount = MutableLiveData<Int>()

    val clickName: BindingCommand<Any> = BindingCommand(BindingAction {
        // The picker's choice comes back through ChooseAccountEvent, handled in registerRxBus.
        if (chooseAccountEnabled) {
            val clazz = ChooseAccountFragment::class.java
            startContainerActivity(clazz.canonicalName!!)
        }
    })

    val sendInfoCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        validateAndSubmit()
    })

    /**
     * Shared by the image upload, the trade release and the image deletion; its disposables are
     * cleared in onCleared.
     */
    private val tradeModel: NormalModel<CommonEntity> = NormalModel(CommonEntity::class.java)

    init {
        titleText.set("我要卖号")
        // With no paths, this only appends the "add" entry, so the list starts with the add
        // button.
        updateImagePaths()
    }

    override fun registerRxBus() {
        disposable.add(
            EventBus.getInstance().subscribe(ChooseAccountEvent::class.java, {
                gameEntity = it.gameEntity
                accountEntity = it.accountEntity
                accountLabel.set(gameEntity?.gameName + '-' + accountEntity?.accountName)
                val isRecovery = accountEntity != null && accountEntity!!.accountRecovery == 1
                if (isRecovery) {
                    // For a recovery account the floor is the larger value: a minSaleMoney of 450
                    // gives 600, 1200 gives 1200, and a null gives 600.
                    minPrice.set(maxOf(accountEntity?.minSaleMoney ?: 0, 600))
                } else {
                    // Any other account, also one picked after a recovery account, has 600.
                    minPrice.set(600)
                }
            }, {})
        )
    }

    private fun validateAndSubmit() {
        if (gameEntity == null || accountEntity == null) {
            showToast("请选择小号")
            return
        }
        if (serverName.get().isNullOrBlank()) {
            showToast("请填写区服信息")
            return
        }
        if (money.get().isNullOrBlank()) {
            showToast("请填写售价")
            return
        }
        // Price is typed in yuan but minPrice is in fen. For example, "5.5" becomes 550, which is
        // below 600 and is rejected; so is a price that is not a number, such as "8元".
        if ((money.get()!!.toFloatOrNull() ?: 0f) * 100 < minPrice.get()) {
            showToast("售价不低于${FormatUtils.formatFenAsYuan(minPrice.get())}元")
            return
        }
        if (title.get().isNullOrBlank()) {
            showToast("请填写标题")
            return
        }
        // Only a title shorter than 5 characters is rejected here.
        if (title.get()!!.length < 5) {
            showToast("标题需${5}-${20}字")
            return
        }
        // The description is optional: empty or blank passes, but 1 to 9 characters is rejected.
        if (!content.get().isNullOrBlank() && content.get()!!.length < 10) {
            showToast("描述需${10}-${200}字")
            return
        }
        // The "add" entry is not counted: 4 paths plus "add" gives 4, which passes, while 2 paths
        // plus "add" gives 2 and is rejected.
        val size = if (chooseImgAdapter.data.contains("add")) chooseImgAdapter.data.size - 1 else chooseImgAdapter.data.size
        if (size < 3 || size > 9) {
            showToast("游戏截图需${3}-${9}张")
            return
        }
        uploadImgs()
    }

    private fun uploadImgs() {
        showLoadingDialog(false)
        // A copy, so removing "add" leaves the adapter's data untouched.
        val list = ArrayList<String>(chooseImgAdapter.data)
        list.remove("add")
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val mContext = AppApplication.getmApplicationContext()
        val photoPath = NormalUtil.getCompressDir()
        val compressHelper = CompressHelper.Builder(mContext)
            .quality(90)
            .destination(photoPath)
            .build()

        // Each path that exists on disk is compressed at quality 90 into the compress directory
        // and added as a form part named by the current time in milliseconds; a missing file is
        // skipped and adds no part.
        disposable.add(
            Observable.fromIterable(list)
                .map { image: String ->
                    val originFile = File(image)
                    if (originFile.exists()) {
                        val saveFile = compressHelper.compressToFile(originFile)
                        builder.addFormDataPart(
                            System.currentTimeMillis().toString(),
                            saveFile.name,
                            RequestBody.create(MimeTypeUtil.getMediaType(saveFile.name), saveFile)
                        )
                    }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // do nothing
                }, {
                    // A failure while compressing or adding parts ends the chain here, and no
                    // request is sent.
                    closePage()
                    showToast("发布交易出错，请重新尝试")
                    CLog.error(it.message)
                }, {
                    // Runs once, after every path has been handled, so the body holds all the
                    // parts.
                    val apiService = NetWorkManager.getInstance().apiService
                    val body = builder.build()
                    tradeModel.loadData(apiService.uploadImgs(body), object : ResultCallback<CommonEntity> {
                        override fun onStart() {
                            // closePage runs as the upload starts; publishTrade's onStart then
                            // shows the loading dialog again.
                            closePage()
                        }

                        override fun onSuccess(data: CommonEntity) {
                            // The link from the upload response names the stored images and is
                            // sent with the trade.
                            publishTrade(data.filelink)
                        }

                        override fun onError(message: String) {
                            showToast(message)
                        }
                    })
                })
        )
    }

    private fun publishTrade(filelink: String) {
        // validateAndSubmit already required both entities, so these defaults apply only if they
        // were cleared in the meantime.
        val accountId = accountEntity?.accountId ?: 0L
        val gameId = gameEntity?.gameId ?: 0
        val title = this.title.get() ?: ""
        val serverName = this.serverName.get() ?: ""
        val content = this.content.get() ?: ""
        val password = this.password.get() ?: ""
        // validateAndSubmit rejected any price that did not parse as a number, so toFloat below
        // gets one that parses.
        val money = this.money.get() ?: "0"
        // The server receives the price in fen. For example, "12.34" is sent as 1234 and "8.90"
        // as 890, rounded, as 8.90 * 100 comes out just below 890.
        val pri = Math.round(money.toFloat() * 100)
        val callback = object : ResultCallback<CommonEntity> {
            override fun onStart() {
                showLoadingDialog()
            }

            override fun onSuccess(data: CommonEntity) {
                showToast("发布交易成功，请等待审核通过")
                goBack()
            }

            override fun onError(message: String) {
                showToast(message)
                // If the release fails, the uploaded images are deleted by their link, with no
                // callback.
                tradeModel.loadData(NetWorkManager.getInstance().apiService.deleteImgs(filelink), null)
            }

            override fun onComplete() {
                closePage()
            }
        }
        // The stored user token goes first in the release request.
        val userCredential = AppSettings.getBtUserToken()
        val apiService = NetWorkManager.getInstance().apiService
        val observable = apiService.releaseTrade(userCredential, accountId, gameId, title, serverName, content, password, pri, filelink)
        tradeModel.loadData(observable, callback)
    }

    /**
     * Passing null only appends "add"; passing paths removes "add", appends them and adds "add"
     * back only while fewer than 9 entries remain. For example, 5 images plus 2 new give 7 entries
     * and then "add", while 7 plus 2 give 9 with no add button; no cap is applied beyond that.
     */
    fun updateImagePaths(path: List<String>? = null) {
        val size = chooseImgAdapter.data.size
        // One tracking event is sent for each current entry, "add" included, so a list of 3
        // entries sends 3.
        for (i in 0 until size) {
            EventTracker.track("我要卖号")
        }
        val tempList = ArrayList<String>(chooseImgAdapter.data)
        if (path == null) {
            // Nothing is removed in this branch, so "add" is appended even if already present.
            tempList.add("add")
        } else {
            tempList.remove("add")
            tempList.addAll(path)
            if (tempList.size < 9) {
                tempList.add("add")
            }
        }
        chooseImgAdapter.setData(tempList)
    }

    override fun onCleared() {
        // Only tradeModel's requests are disposed here; the disposable holding the upload chain
        // and the bus subscription is not touched in this method.
        tradeModel.clearDisposables()
    }
}
