/*
 * Logs each fling velocity and returns false, leaving the fling to RecyclerView's own handling.
 */
package com.norvinor.market.ui.widget.vprv

import androidx.recyclerview.widget.RecyclerView

class SnapFlingListener(): RecyclerView.OnFlingListener() {




    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        println("tag=== onFling, vX: $velocityX, vY: $velocityY")
        return false
    }

}
