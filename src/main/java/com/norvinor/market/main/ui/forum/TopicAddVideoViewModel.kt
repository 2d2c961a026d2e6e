/*
 * Holds the parsed VideoItem for the add-video popup and runs one parse at a time on the IO
 * dispatcher, either from the pasted text or from the text a web page sends back.
 */
package com.norvinor.market.main.ui.forum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.http.launchSimple
import com.chinalwb.are.model.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.video.parse.VideoParser
import ubb.UbbVideoHelper

class TopicAddVideoViewModel : BaseViewModel() {

    /**
     * Each new request cancels this job, so an older parse does not keep running alongside the new
     * one.
     */
    private var parseJob: Job? = null
    val videoLiveData = MutableLiveData<VideoItem?>()

    /**
     * Both fallback lambdas given to launchSimple post null, which the popup treats as no video
     * and hides its WebView.
     */
    fun loadPlayerParser(text: String?, userAgent: String?) {
        parseJob?.cancel()
        parseJob = viewModelScope.launchSimple(
            {
                val item = UbbVideoHelper.parseVideoItem(text, userAgent)
                videoLiveData.postValue(item)
            },
            {
                videoLiveData.postValue(null)
            },
            {
                videoLiveData.postValue(null)
            },
            blockContext = Dispatchers.IO
        )
    }

    /**
     * A null parserImpl yields a null item, which hides the WebView.
     */
    fun playerParserByWebView(url: String, text: String, parserImpl: VideoParser?) {
        parseJob?.cancel()
        parseJob = viewModelScope.launchSimple(
            {
                val item = parserImpl?.parseFromText(url, text)
                videoLiveData.postValue(item)
            },
            {
                videoLiveData.postValue(null)
            },
            {
                videoLiveData.postValue(null)
            },
            blockContext = Dispatchers.IO
        )
    }


}
