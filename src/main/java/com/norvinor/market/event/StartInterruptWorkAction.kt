package com.norvinor.market.event

/**
 * Function object that calls startInterruptWork on the view model on every invoke.
 */
class StartInterruptWorkAction(private val model: EventViewModel) : () -> Unit {


    override fun invoke() {
        model.startInterruptWork()
    }

}
