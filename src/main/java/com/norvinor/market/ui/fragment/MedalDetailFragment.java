/*
 * Shows the details of one medal: its icon, its title, an optional type tag, and a line that holds
 * either the post date or the explanation followed by a progress count. The arguments bundle must
 * hold the MedalEntity under "data" and the progress count under "total"; onViewCreated reads both
 * before initViews binds the views.
 */
package com.norvinor.market.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MedalEntity;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;

public class MedalDetailFragment extends Fragment {
    private BaseActivity activity;
    private MedalEntity medal;
    private int total;
    private ImageView iconView;
    private TextView titleView;
    private TextView tipView;
    private TextView explainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached once; the cast requires the hosting activity to be a BaseActivity.
        if (activity == null){
            activity = (BaseActivity) getActivity();
        }
        return inflater.inflate(R.layout.fragment_medal_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        medal = (MedalEntity) bundle.getSerializable("data");
        total = bundle.getInt("total");
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view){
        iconView = view.findViewById(R.id.iv_medal_detail);
        titleView = view.findViewById(R.id.tv_medal_name);
        tipView = view.findViewById(R.id.tv_tip);
        explainView = view.findViewById(R.id.tv_medal_explain);
        bindMedal(medal);
    }

    /**
     * A medal with no post date shows its explanation plus progress, for example total 3 and
     * needNum 10 give "… | 进度：3/10" with the 3 in the primary color. A medal with a post date
     * shows only the date.
     */
    private void bindMedal(MedalEntity medal){
        GlideImageLoader.loadImageNoSize(activity, medal.getIcon(), iconView, R.drawable.ic_default_cover);
        titleView.setText(medal.getTitle());
        // The type tag is hidden when the medal's type is null or empty.
        if (StringUtil.isNullOrEmpty(medal.getType())){
            tipView.setVisibility(View.GONE);
        }else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(medal.getType());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (StringUtil.isNullOrEmpty(medal.getPostDate())){
            builder.append(medal.getExplain());

            SpannableStringBuilder numberStr = new SpannableStringBuilder(total+"");
            // The color span covers the whole number string.
            numberStr.setSpan(new ForegroundColorSpan(ExtendsionForCommonKt.getColorCompat(this, R.color.color_primary)),  0, numberStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(" | 进度：").append(numberStr).append("/" + medal.getNeedNum());
        }else {
            builder.append(medal.getPostDate());
        }
        explainView.setText(builder);
    }
}
