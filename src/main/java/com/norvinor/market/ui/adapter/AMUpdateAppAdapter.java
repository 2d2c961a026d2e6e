/*
 * Binds apps with an available update into rows. Each row shows a Glide-loaded icon, the old
 * version struck through next to the new one, the size, an update button and a speed view wired by
 * DownloadHandleHelper, a more menu and a checkbox. Checked ids are app ids as strings. After
 * enableAutoStart, with setAutoInstall(true), binding a checked row clicks its update button once.
 * autoStartedIds makes each id fire at most once until enableAutoStart is called again. Choosing
 * cancel in the more menu removes the row from the list.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.widget.AppActionPopup;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.util.AppResultListener;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.work.helper.DownloadHandleHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 可升级游戏
 */
public class AMUpdateAppAdapter extends CheckAdapter<AppModel, BaseViewHolder> {

    /**
     * Both autoStart and autoInstall must be true for a checked row to start its update on its
     * own.
     */
    private boolean autoStart = false;
    private boolean autoInstall = false;
    /**
     * Set.add returns false for an id that is already present, so scrolling the same row back into
     * view does not click its button again.
     */
    private final Set<String> autoStartedIds = new HashSet<>();

    private AppActionPopup menuHelper;

    public AMUpdateAppAdapter(Context context) {
        super(R.layout.item_am_update_new);
        this.menuHelper = new AppActionPopup(context, false);
    }

    /**
     * Every position has its own view type, so RecyclerView only reuses a holder for the same
     * position, and the download and speed views attached to it stay with one app.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppModel model) {
        // A null model leaves the row exactly as it was bound before.
        if (model == null) {
            return;
        }
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        GlideImageLoader.loadAppIcon(mContext, model.getAppIcon(), ivPhoto, mContext.getResources().getDimensionPixelSize(R.dimen.dp_5));
        helper.setText(R.id.tv_title, model.getAppName())
                .setText(R.id.tv_version1, "V" + model.getHistoryVersionName())
                .setText(R.id.tv_version2, ">V" + model.getVersionName())
                .setText(R.id.tv_size, FileSizeFormatter.formatter.formatSizeWithUnits(model.getFileSize()))
                .setGone(R.id.layout_delete, isSelectable())
                .setVisible(R.id.iv_more, true);
        TextView tvVersion1 = helper.getView(R.id.tv_version1);
        // setFlags replaces all of the paint flags, so anti-aliasing is set again here together
        // with the strike-through.
        tvVersion1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.getView(R.id.iv_more).setOnClickListener(v -> showMoreMenu(model, v));

        final ProgressBar operation = helper.getView(R.id.tv_operation);
        operation.setText("更新");

        TextView tvSpeed = helper.getView(R.id.tv_speed);
        View tagLayout = helper.getView(R.id.ll_tag);
        DownloadHandleHelper.Companion companion = DownloadHandleHelper.Companion;
        companion.attachDownloadButtonFromView(operation, model, null, 0, null, null);
        companion.attachSpeedView(tvSpeed,tagLayout,model);

        // The add call comes last, so an id is recorded only when every other condition holds. For
        // example, if id 42 is checked and both flags are true, the first bind adds "42" and
        // clicks the button, and later binds find that add returns false.
        if (autoStart && getCheckedIds().contains(model.getAppId() + "") && autoInstall
                && autoStartedIds.add(model.getAppId() + "")) {
            operation.performClick();
        }
        SmoothCheckBox checkBox = helper.getView(R.id.cb_delete);
        checkBox.setChecked(getCheckedIds().contains(model.getAppId() + ""));
        // The tag holds the id as a boxed long. toggleSelection casts it back and appends "" to
        // match the string keys, so 42L becomes "42".
        checkBox.setTag(model.getAppId());
        checkBox.setOnClickListener(this::toggleSelection);
        helper.getView(R.id.layout_delete).setOnClickListener(v -> checkBox.performClick());
    }

    private void showMoreMenu(AppModel model, View v) {
        menuHelper.setAppModel(model);
        // A new listener is created each time the menu opens, so the callback removes the model of
        // the row that was tapped.
        menuHelper.setListener(new AppResultListener() {
            @Override
            public void onAppReceived(AppModel app) {
            }

            @Override
            public void onCancelled() {
                // Called after the ignore item: the ignored app leaves the update list.
                removeData(model);
            }
        });
        menuHelper.show(v);
    }

    private void removeData(AppModel model) {
        // indexOf compares with equals. A model that is no longer in the list gives -1, and
        // nothing is removed.
        int position = getData().indexOf(model);
        if (position >= 0) {
            remove(position);
        }
    }

    private void toggleSelection(View checkBox) {
        long id = (long) checkBox.getTag();
        boolean selected = getCheckedIds().contains(id + "");
        if (selected) {
            ((SmoothCheckBox) checkBox).setChecked(false);
            removeCheckedId(id + "");
        } else {
            ((SmoothCheckBox) checkBox).setChecked(true);
            addCheckedId(id + "");
        }
    }

    public void enableAutoStart() {
        // Clearing the set lets ids that were auto-started before fire again in the next round.
        autoStart = true;
        autoStartedIds.clear();
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    @Override
    public void fillCheckedIdsWithAll() {
        List<AppModel> list = getData();
        // With an empty list the current selection is left as it is.
        if (list.size() > 0) {
            getCheckedIds().clear();
            for (AppModel game : list) {
                addCheckedId(game.getAppId() + "");
            }
        }
    }
}
