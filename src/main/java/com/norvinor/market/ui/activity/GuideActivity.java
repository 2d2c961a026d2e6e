/*
 * Shows a two-page swipeable introduction and then opens the home screen. initViews builds each
 * page from its own layout, loads a drawable into the page's image through GlideUtils, and hands
 * the page list to a ViewPager adapter. A page listener hides the skip view on the final page.
 * gotoMainActivity records the guide version, sends the intent this activity was started with on
 * to NewHomeActivity, and closes the guide; it relies on onCreate having stored that intent.
 */
package com.norvinor.market.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.activity.BaseActivity;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    private View skipView;
    private ViewPager viewPager;
    /**
     * The adapter is given this same list, so pages added here are the pages it shows.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Stays null until onCreate runs, so gotoMainActivity works only after creation.
     */
    private Intent intent;

    private void initViews() {
        skipView = findViewById(R.id.skipView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Inflated with attachToRoot false, because the adapter adds each page to the pager itself
        // in instantiateItem.
        View viewGuide1 = LayoutInflater.from(activity)
                .inflate(R.layout.item_guide_1, viewPager, false);
        ImageView imageView1 = (ImageView) viewGuide1.findViewById(R.id.imageView);
        GlideUtils.loadDrawableResource(this,
                R.drawable.bg_guide_1,
                imageView1,
                0,
                0,
                GlideUtils.TransformType.RECTANGLE,
                null);

        View viewGuide2 = LayoutInflater.from(activity)
                .inflate(R.layout.item_guide_2, viewPager, false);
        ImageView imageView2 = (ImageView) viewGuide2.findViewById(R.id.imageView);
        GlideUtils.loadDrawableResource(this,
                R.drawable.bg_guide_2,
                imageView2,
                0,
                0,
                GlideUtils.TransformType.RECTANGLE,
                null);

        pageViews.add(viewGuide1);
        pageViews.add(viewGuide2);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(activity, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, position 1 hides the skip view and position 0 shows it; the
                // pager does not report the first page when the adapter is set, so the layout
                // decides the starting visibility.
                if (position == (pageViews.size() - 1)) {
                    skipView.setVisibility(View.GONE);
                }
                else {
                    skipView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /* (非 Javadoc)
     * @Title: gotoMainActivity
     * @Description: 跳转
     */
    public void gotoMainActivity(View view) {
        AppSettings.updateGuideVersionCode();//保存
        // Reuses the launching intent with only its target class changed, so any extras it carried
        // pass to the home screen.
        intent.setClass(activity, NewHomeActivity.class);
        startActivity(intent);
        finish();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initToolbar();
        initViews();
        intent = getIntent();
    }

    /**
     * Serves prebuilt views: each page object is the view itself.
     */
    public static class GuidePagerAdapter extends PagerAdapter {

        Context context;
        List<View> views = new ArrayList<>();

        public GuidePagerAdapter(Context context, List<View> views) {
            super();
            this.views = views;
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            // Only detaches the view; the list keeps it, so the same view is added again when the
            // page returns.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            // Works by identity because instantiateItem returns the view it added.
            return view == object;
        }

    }
}
