package com.norvinor.market.main.ui.game

/**
 * 收藏状态切换处理
 */
class FavoriteChoiceHandler(
    private val isFavorite: Boolean,
    private val activity: AppDetailActivity
) : (((Boolean) -> Unit) -> Unit) {
    /**
     * Implements the function type so the handler can be passed wherever that lambda is expected.
     */
    override fun invoke(callback: (isFavorite: Boolean) -> Unit) {
        applyFavoriteChoice(callback)
    }

    private fun applyFavoriteChoice(callback: (isFavorite: Boolean) -> Unit) {
        // toggleFollow takes 1 for favorite and 0 otherwise, and the callback passes through
        // unchanged.
        if (isFavorite) {
            activity.toggleFollow(1, callback)
        } else {
            activity.toggleFollow(0, callback)
        }
    }
}
