/*
 * Forwards an upload progress value to the view model's progress holder.
 */
package com.norvinor.market.main.ui.game

internal fun postProgress(viewModel: EmulatorGameUploadEditorViewModel, value: Int) = viewModel.progress.postValue(value)
