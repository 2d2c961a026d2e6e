package com.norvinor.market.event

/**
 * Function object that calls callStartDownloadWork on the view model on every invoke.
 */
class StartDownloadWorkAction(private val model: EventViewModel) : () -> Unit  {

    override fun invoke() {
        model.callStartDownloadWork()
    }

}
