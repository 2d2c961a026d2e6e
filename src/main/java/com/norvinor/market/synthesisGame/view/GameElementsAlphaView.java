/*
 * A half-transparent, clickable copy of a game item's icon, built from the same layout as the full
 * element view with the hint hidden. Callers bind an SGGMBean to load the icon, then place the
 * view with layoutAt or placeHidden, whose positioning runs later from the view's message queue.
 */
package com.norvinor.market.synthesisGame.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.util.GlideImageLoader;

public class GameElementsAlphaView extends FrameLayout{

    private ImageView iconView;
    private int index;
    private SGGMBean gmData;
    /**
     * This is only a default: the constructor always overwrites it, and onMeasure and layoutAt use
     * it as both width and height.
     */
    private int size=500;
    public GameElementsAlphaView(@NonNull Context context,int size) {
        super(context);
        initView(context,size);
    }

    private void initView(Context context,int size){
        this.size=size;
        setClickable(true);
        View rootView= LayoutInflater.from(context).inflate(R.layout.view_synthesis_game,null);
        // The inflated root is added at match-parent and then pinned to size by size, so its box
        // matches the square that onMeasure reports.
        addView(rootView,FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((LayoutParams)rootView.getLayoutParams()).width=size;
        ((LayoutParams)rootView.getLayoutParams()).height=size;
        rootView.setLayoutParams(rootView.getLayoutParams());
        rootView.findViewById(R.id.hintView).setVisibility(GONE);
        iconView=rootView.findViewById(R.id.imageView);
    }

    public void placeHidden(int startX, int startY) {
        // The view is hidden at once; the posted layout in layoutAt makes it visible again only
        // when that runnable runs.
        setVisibility(INVISIBLE);
        layoutAt(startX, startY);
    }

    public void bindData(Context context,SGGMBean gmBean){
        this.gmData=gmBean;
        iconView.setAlpha(0.5f);
        GlideImageLoader.loadImageNoSize(context,gmBean.getIcon(),iconView,R.drawable.ic_logo);
    }

    public void layoutAt(int startX, int startY) {
        post(new Runnable() {
            @Override
            public void run() {
                // For layoutAt(100, 200) with size 300, the bounds become (100, 200, 400, 500),
                // and the margins below copy 100 and 200 so that a later layout pass reading
                // RelativeLayout margins keeps the view there.
                layout(startX,startY,startX+size,startY+size);
                setVisibility(VISIBLE);

                int[] location = new int[2];
                iconView.getLocationInWindow(location);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int left1 = getLeft();//距离左边位移的距离
                int top1 = getTop();//距离上面位移的距离
                lp.leftMargin = left1;//给左边距
                lp.topMargin = top1;//给上边距
                lp.setMargins(getLeft(), getTop(), 0, 0);   //将对应参数传进去生效
                setLayoutParams(lp);
            }
        });
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the icon's alpha changes, so setAlpha(1f) overrides the 0.5 set in bindData while
        // the frame itself keeps full opacity.
        iconView.setAlpha(alpha);
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
