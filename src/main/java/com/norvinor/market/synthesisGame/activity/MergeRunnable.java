/*
 * Carries everything needed to finish one merge once the delay posted by onMergeSuccess has
 * passed: the activity, the consumed source view, the surviving target view, the merged bean, the
 * target slot index, the target's alpha view and the server's new id as text. Running it only
 * moves the work onto the UI thread, where MergeUiRunnable reads these final fields.
 */
package com.norvinor.market.synthesisGame.activity;

import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.synthesisGame.view.GameElementsAlphaView;
import com.norvinor.market.synthesisGame.view.GameElementsView;

class MergeRunnable implements Runnable {
    MergeRunnable(SynthesisGameMainActivity activity, GameElementsView sourceView, GameElementsView targetView, SGGMBean sgggmBean, int index, GameElementsAlphaView targetAlphaView, String id) {
        this.activity = activity;
        this.sourceView = sourceView;
        this.targetView = targetView;
        this.bean = sgggmBean;
        this.index = index;
        this.alphaView = targetAlphaView;
        this.newId = id;
    }
    final SynthesisGameMainActivity activity;
    final GameElementsView sourceView;
    final GameElementsView targetView;
    final SGGMBean bean;
    final int index;
    final GameElementsAlphaView alphaView;
    final String newId;


    @Override
    public void run() {
        activity.activity.runOnUiThread(new MergeUiRunnable(this));
    }
}
