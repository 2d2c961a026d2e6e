/*
 * Receives a GameElementsView with its area Rect, through separate calls for an area change and an
 * area update.
 */
package app.game;

import android.graphics.Rect;

import com.norvinor.market.synthesisGame.view.GameElementsView;

/**
 * 游戏元素区域回调
 */
public interface GameElementsCallback {

    void onElementsAreaChanged(GameElementsView elements, Rect area);

    void onElementsAreaUpdated(GameElementsView elements, Rect area);
}
