package com.norvinor.market.synthesisGame.bean;

import android.view.View;

/**
 * One slot of the board: its view and the measured corner and width. The slot is square, so
 * its bounds are the corner plus the width on both axes.
 */
public class GameParentViewBean {

    private View view;
    private int locationX;
    private int locationY;
    private int width;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLeft() {
        return locationX;
    }

    public int getTop() {
        return locationY;
    }

    public int getRight() {
        return locationX + width;
    }

    public int getBottom() {
        return locationY + width;
    }
}
