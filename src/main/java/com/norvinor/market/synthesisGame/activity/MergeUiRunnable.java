/*
 * Completes a merge on the UI thread. It plays the merge sound when sound is on, removes the
 * consumed source element, and rebinds the surviving element to the merged bean and slot. It then
 * shows the target's alpha view, lets the activity accept drags again and reloads data as a MERGE
 * request for the new id.
 */
package com.norvinor.market.synthesisGame.activity;

import android.view.View;

import app.game.GameSettings;

class MergeUiRunnable implements Runnable {
    MergeUiRunnable(MergeRunnable mergeRunnable) {
        this.mergeRunnable = mergeRunnable;
    }
    final MergeRunnable mergeRunnable;

    @Override
    public void run() {
        if (GameSettings.isPlayBgm()) {
            mergeRunnable.activity.playBackgroundMusic();
        }
        mergeRunnable.activity.removeElementView(this.mergeRunnable.sourceView);
        mergeRunnable.targetView.bindData(mergeRunnable.activity.activity, mergeRunnable.bean, mergeRunnable.activity.tickInterval / 1000);
        mergeRunnable.targetView.setIndex(mergeRunnable.index);//设置新的合成槽位
        mergeRunnable.targetView.restartPulse();
        mergeRunnable.alphaView.setVisibility(View.VISIBLE);

        mergeRunnable.activity.merging = false;
        // lastLevel is stored before the reload is sent, so updateUserInfo can compare it with the
        // reply's level and show the level-up reward only when the level rose by exactly one.
        mergeRunnable.activity.lastLevel = mergeRunnable.activity.data.getUser().getLevel();
        mergeRunnable.activity.setElementsTouchable(true);

        mergeRunnable.activity.requestInitData(SynthesisGameMainActivity.RequestDataType.MERGE,  Integer.parseInt(mergeRunnable.newId));

    }
}
