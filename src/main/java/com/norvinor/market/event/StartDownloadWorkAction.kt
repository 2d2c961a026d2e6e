package com.norvinor.market.event

/**
 * Function object that calls startDownloadWork on the view model on every invoke.
 */
class StartDownloadWorkAction(private val model: EventViewModel) : () -> Unit  {

    override fun invoke() {
        model.startDownloadWork()
    }

}
