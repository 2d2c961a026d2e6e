/*
 * Binds local installer package files into rows that show an icon, the name, an optional version,
 * an install state, the size, an install button and a selection checkbox. Each row is keyed by
 * getFileLink(), and the same key is used for iconMap lookups and for checked ids. Data should be
 * supplied through setDataAndIcons, because convert reads iconMap without a null check.
 */
package com.norvinor.market.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.work.helper.DownloadHandleHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 本地安装包
 */
public class AMLocalApkAdapter extends CheckAdapter<AppModel, BaseViewHolder> {
    /**
     * Icons keyed by file link. It is assigned only in setDataAndIcons.
     */
    private Map<String, Drawable> iconMap;

    public AMLocalApkAdapter() {
        super(R.layout.item_am_install_apk);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppModel model) {
        // The checkbox area is shown only in selection mode.
        holder.setGone(R.id.layout_delete, isSelectable());
        // 图标
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // Holds the file link, not the package name. It is the key used for the icon and for the
        // checked state.
        String packageName = model.getFileLink();
        Drawable drawable = iconMap.get(packageName);
        // The icon falls back in order: the cached icon, then the bundled ic_android drawable,
        // then plain white if that resource cannot be loaded.
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_android, null);
        }
        if (drawable == null) {
            drawable = new ColorDrawable(Color.WHITE);
        }
        ivPhoto.setImageDrawable(drawable);
        // 标题
        holder.setText(R.id.tv_title, model.getAppName());
        // 版本
        String displayVersionName = model.getVersionName();
        // An empty or missing version hides both the version text and its separator line, rather
        // than showing a bare "V".
        if (displayVersionName != null && !displayVersionName.isEmpty()) {
            // 版本
            holder.setText(R.id.tv_version, "V" + displayVersionName)
                    .setVisible(R.id.tv_version, true)
                    .setVisible(R.id.line1, true);
        } else {
            // 版本
            holder.setGone(R.id.tv_version, false)
                    .setGone(R.id.line1, false);
        }
        // 状态
        CharSequence appStateText;
        // The install state is chosen in priority order. A non-negative installed version code
        // means installed. Otherwise a positive unzip size marks a game with a data pack.
        // Otherwise the app is not installed. For example, a negative result with an unzip size of
        // 2048 gives the data-pack label.
        long installVersionCode = ExtendsionForCommonKt.getPackageVersion(model.getPackageName(), null, 0).getFirst();
        if (installVersionCode >= 0) {
            appStateText = "已安装";
        } else if (model.getUnzipSize() > 0) {
            appStateText = "含数据包游戏";
        } else {
            appStateText = "未安装";
        }
        holder.setText(R.id.tv_status, appStateText)
                .setText(R.id.tv_size, FileSizeFormatter.formatter.formatSizeWithUnits(model.getFileSize()));

        ProgressBar operation = holder.getView(R.id.tv_operation);
        operation.setText("安装");
        // The local install display array supplies the button's state labels for this list.
        DownloadHandleHelper.Companion.attachDownloadButtonFromView(operation, model, null, R.array.local_install_display_array, null, null);
        SmoothCheckBox cbDelete = holder.getView(R.id.cb_delete);
        cbDelete.setChecked(getCheckedIds().contains(packageName));
        cbDelete.setTag(packageName);
        cbDelete.setOnClickListener((v) -> {
            String tagPkg = (String) v.getTag();
            // Ignores the click unless the view's tag still matches the key this listener was
            // bound with.
            if (!tagPkg.equals(packageName)) {
                return;
            }
            boolean isExisted = getCheckedIds().contains(tagPkg);
            if (isExisted) {
                ((SmoothCheckBox) v).setChecked(false);
                removeCheckedId(tagPkg);
            } else {
                ((SmoothCheckBox) v).setChecked(true);
                addCheckedId(tagPkg);
            }
        });
    }

    @Override
    public void fillCheckedIdsWithAll() {
        List<AppModel> list = getData();
        // An empty list leaves the selection untouched. Rows without a file link are skipped, so
        // select-all never adds an empty key.
        if (list.size() > 0) {
            getCheckedIds().clear();
            for (AppModel game : list) {
                String path = game.getFileLink();
                if (path != null && !path.isEmpty()) {
                    addCheckedId(path);
                }
            }
        }
    }

    public void setDataAndIcons(List<AppModel> list, Map<String, Drawable> map) {
        // The map is set before setNewData, because the redraw that setNewData triggers calls
        // convert, which reads the map.
        iconMap = map;
        setNewData(list);
    }
}
