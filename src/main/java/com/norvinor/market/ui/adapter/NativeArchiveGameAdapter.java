/*
 * Lists apps for archive selection; each row has an icon, name, version and one button. Depending
 * on uploadMode, the button either acts as an upload control reported through the adapter's
 * child-click listener or is bound to the app's download through DownloadHandleHelper. Tapping the
 * row opens the app's detail page by app id.
 */
package com.norvinor.market.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.main.ui.game.AppDetailActivity;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.work.helper.DownloadHandleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NativeArchiveGameAdapter extends BaseQuickAdapter<AppModel, BaseViewHolder> {

    private Activity activity;

    public NativeArchiveGameAdapter(Activity activity, @Nullable List<AppModel> data) {
        super(R.layout.item_cloud_archive_for_select, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppModel item) {
        ImageView iconImageView = helper.getView(R.id.iconImageView);
        GlideImageLoader.loadAppIcon(activity, item.getAppIcon(), iconImageView, activity.getResources().getDimensionPixelSize(R.dimen.dp_10));
        TextView nameView = helper.getView(R.id.nameView);
        nameView.setText(item.getAppName());
        helper.setText(R.id.nameView, item.getAppName());
        // Shown as "版本号：" followed by the version name, e.g. "版本号：1.2.0".
        helper.setText(R.id.saveVersionView, "版本号：" + item.getVersionName());
        ProgressBar downloadView = helper.getView(R.id.downloadButton);
        downloadView.setText("更新");
        // Upload mode: the button is tied to no app and a reused row's download watch dropped;
        // the label and state 0 are set after that, so they are the last values applied. Taps go
        // to the adapter's child-click listener.
        if (uploadMode) {
            DownloadHandleHelper.Companion.detachDownloadButton(downloadView, item);
            downloadView.setText("上传");
            helper.addOnClickListener(R.id.downloadButton);
            downloadView.setState(0);
        } else {
            // The label is set before attachDownloadButton runs, and that call binds this button
            // to the row's AppModel.
            downloadView.setText("下载");
            DownloadHandleHelper.Companion.attachDownloadButton(downloadView, item, null, 0, null, null);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDetailActivity.Companion.startActivity(activity, item.getAppId());
            }
        });

    }

    /**
     * Defaults to upload mode. It is read in convert, so a change shows only on rows bound after
     * it, such as after a data-set refresh.
     */
    private boolean uploadMode = true;

    public void setUploadMode(boolean uploadMode) {
        this.uploadMode = uploadMode;
    }
}
