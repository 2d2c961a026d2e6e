/*
 * Binds installed apps into rows that show a cached icon, the name, the version, the size, an
 * uninstall button, a more menu and a selection checkbox. The selection is kept in CheckAdapter's
 * checked-id set, keyed by package name. The checkbox and its surrounding area toggle that set,
 * and fillCheckedIdsWithAll fills it from every row. The uninstall button calls PackageUninstaller
 * and then notifies uninstallListener. The more menu reports back through listener.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.norvinor.core.utils.FileSizeFormatter;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.widget.AppActionPopup;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.util.AppResultListener;
import com.norvinor.market.util.PackageUninstaller;
import com.norvinor.market.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 已安装游戏管理
 */
public class AMInstalledAppAdapter extends CheckAdapter<AppModel, BaseViewHolder> {
    /**
     * Handed to the popup each time the menu opens, so a later setListener call applies from the
     * next opening onward.
     */
    private AppResultListener listener;
    private AppActionPopup menuHelper;
    /**
     * Supplied by the caller and keyed by package name; this adapter only reads from it.
     */
    private HashMap<String, Drawable> iconCache;

    public AMInstalledAppAdapter(Context context, HashMap<String, Drawable> iconCache) {
        super(R.layout.item_am_installed_new);
        this.menuHelper = new AppActionPopup(context);
        this.iconCache = iconCache;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppModel model) {
        Drawable drawable = iconCache.get(model.getPackageName());
        // On a cache miss the icon is still replaced, with a transparent drawable, so a recycled
        // row never keeps the previous app's icon.
        if (drawable == null) drawable = new ColorDrawable(Color.TRANSPARENT);
        ((ImageView) helper.getView(R.id.iv_photo)).setImageDrawable(drawable);
        // setGone with isSelectable() shows the checkbox area only while selection mode is on.
        helper.setText(R.id.tv_title, model.getAppName())
                .setText(R.id.tv_version, "V" + model.getHistoryVersionName())
                .setText(R.id.tv_size, FileSizeFormatter.formatter.formatSizeWithUnits(model.getFileSize()))
                .setGone(R.id.layout_delete, isSelectable())
                .setVisible(R.id.iv_more, true);
        final ProgressBar operation = helper.getView(R.id.tv_operation);
        operation.setText("卸载");
        operation.setOnClickListener(v -> {
            PackageUninstaller.uninstallPackage(mContext, model.getPackageName());
            // The listener is called straight after the uninstall request; it does not wait for
            // the uninstall to finish.
            if (uninstallListener != null) {
                uninstallListener.onUninstall(model.getPackageName());
            }
        });
        helper.getView(R.id.iv_more).setOnClickListener(v -> showMoreMenu(model, v));
        SmoothCheckBox checkBox = helper.getView(R.id.cb_delete);
        checkBox.setChecked(getCheckedIds().contains(model.getPackageName()));
        // The tag carries the package name so that toggleSelection can find this row's key from
        // the view alone.
        checkBox.setTag(model.getPackageName());
        checkBox.setOnClickListener(this::toggleSelection);
        // A tap anywhere in the delete area is forwarded to the checkbox, so both paths go through
        // toggleSelection.
        helper.getView(R.id.layout_delete).setOnClickListener(v -> checkBox.performClick());
    }

    private void showMoreMenu(AppModel model, View v) {
        menuHelper.setAppModel(model);
        menuHelper.setListener(listener);
        menuHelper.show(v);
    }

    private void toggleSelection(View checkBox) {
        String id = (String) checkBox.getTag();
        // A view with no tag or an empty tag is ignored, so no empty key ever enters the checked
        // set.
        if (StringUtil.isNullOrEmpty(id)) return;
        boolean selected = getCheckedIds().contains(id + "");
        if (selected) {
            ((SmoothCheckBox) checkBox).setChecked(false);
            removeCheckedId(id + "");
        } else {
            ((SmoothCheckBox) checkBox).setChecked(true);
            addCheckedId(id + "");
        }
    }

    @Override
    public void fillCheckedIdsWithAll() {
        List<AppModel> list = getData();
        // With an empty list the current selection is left as it is, rather than being cleared.
        if (list.size() > 0) {
            getCheckedIds().clear();
            for (AppModel game : list) {
                addCheckedId(game.getPackageName());
            }
        }
    }

    public void setListener(AppResultListener listener) {
        this.listener = listener;
    }

    public interface UninstallListener {
        void onUninstall(String packageName);
    }

    public UninstallListener uninstallListener;

    public void setUninstallListener(UninstallListener listener) {
        this.uninstallListener = listener;
    }


}
