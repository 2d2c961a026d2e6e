/*
 * Deletion starts at index 0, and the progress helpers later request index plus one.
 */
package com.norvinor.market.main.ui.game

private suspend fun GameDeleteDialogFragment.deleteFirstGame() {
    deleteGameAt(0)
}
