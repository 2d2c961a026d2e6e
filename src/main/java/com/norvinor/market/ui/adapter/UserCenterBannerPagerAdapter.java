/*
 * Pages a list of server entries as full-width banner images for a ViewPager. Each page is
 * inflated on demand, its icon is loaded, and a tap reports the page's position to one optional
 * listener. The page view itself is the key the pager stores, which is why isViewFromObject
 * compares by identity and destroyItem removes that view.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MoreServerEntity;
import com.norvinor.market.util.GlideImageLoader;

import java.util.List;

public class UserCenterBannerPagerAdapter extends PagerAdapter {

    public interface PageClickListener {
        void onPageClick(int position);
    }

    private Context context;
    private List<MoreServerEntity> entities;
    private PageClickListener listener;

    public UserCenterBannerPagerAdapter(Context context, List<MoreServerEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    private void notifyPageClick(int position, View view) {
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onPageClick(position);
        }
    }

    public void setOnPageClickListener(PageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields no pages, so instantiateItem is never asked for a position.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container explicitly below. The click
        // lambda keeps the position this page was instantiated with.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_for_user_center, null);
        ImageView iv = view.findViewById(R.id.div_image);
        MoreServerEntity item = entities.get(position);
        GlideImageLoader.loadImageNoSize(context, item.getIcon(), iv, R.drawable.ic_default_cover);
        view.setOnClickListener(v -> notifyPageClick(position, v));
        container.addView(view);
        return view;
    }
}
