/*
 * Backs a file browser list whose rows come from maps keyed "FileName", "FileVersion", "FileInfo",
 * "FilePath" and "icon". A click on a row is routed by path: the "SdCardSelect" entry and
 * directories go to the listener, ".apk" files go straight to the package installer, and any other
 * file is read as an archive and unpacked by an InstallTask. The tasks map, keyed by path,
 * outlives recycled row views, so each bind can find a running task and point its progress display
 * at the row now showing that file. The row's button text ("安装" or "取消") is what decides whether a
 * click starts or cancels a task.
 */
package com.norvinor.market.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.install.InstallTask;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ZipModel;
import com.norvinor.market.util.android.ApkInstaller;
import com.norvinor.market.util.android.DeviceUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.Unzipper;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileExplorerAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by setItems, which keeps the caller's list rather than copying it; null
     * is tolerated by getCount.
     */
    private List<Map<String, Object>> items = new ArrayList<>();

    private OnFileSelectedListener listener;

    private BaseActivity activity;

    /** The last install task started for each archive path. */
    private final Map<String, InstallTask> tasks = new HashMap<>();

    public FileExplorerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<Map<String, Object>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row's map; callers wanting the data must read it
        // from the list they supplied.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // The holder is created once per inflated row and kept in the view's tag, so recycled rows
        // skip the findViewById calls.
        FileViewHolder vh;
        if (contentView == null) {
            vh = new FileViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            contentView = inflater.inflate(R.layout.item_am_file_explorer, parent, false);
            vh.zipProgress = contentView.findViewById(R.id.cpbforrezip);
            vh.icon = contentView.findViewById(R.id.iv_photo);
            vh.title = contentView.findViewById(com.beizi.ad.R.id.tv_title);
            vh.version = contentView.findViewById(R.id.tv_version);
            vh.status = contentView.findViewById(R.id.tv_statue);
            vh.size = contentView.findViewById(R.id.tv_size);
            vh.operationLayout = contentView.findViewById(R.id.ll_operation);
            vh.centerLayout = contentView.findViewById(R.id.rl_center);
            vh.operationBar = contentView.findViewById(R.id.tv_operation);
            vh.closeLayout = contentView.findViewById(R.id.ll_close);
            contentView.setTag(vh);
        } else {
            vh = (FileViewHolder) contentView.getTag();
        }
        Map<String, Object> data = items.get(position);
        String fileName = (String) data.get("FileName");
        String fileVersion = (String) data.get("FileVersion");
        String fileInfo = (String) data.get("FileInfo");
        String filePath = (String) data.get("FilePath");
        Object icon = data.get("icon");
        if (icon != null) {
            vh.icon.setImageDrawable((Drawable) icon);
        } else {
            Drawable drawable = parent.getContext().getResources().getDrawable(R.drawable.ic_android);
            vh.icon.setImageDrawable(drawable);
        }
        vh.title.setText(fileName);
        vh.version.setText(fileVersion);
        vh.status.setText(fileInfo);
        // A recycled row may still show another file's task state, so every bind first resets it
        // to the idle look: button hidden, text "安装", not clickable.
        vh.operationBar.setText("安装");
        vh.operationBar.setClickable(false);
        vh.operationBar.setVisibility(View.GONE);
        vh.closeLayout.setVisibility(View.GONE);
        // A one-element array lets the click lambda store a task that is created later. It starts
        // with this file's last task; while that one runs, it draws on this row, which shows "取消".
        final InstallTask[] task = {tasks.get(filePath)};
        vh.operationBar.setTag(filePath);
        // Only a task that has neither finished nor been cancelled is reattached; a finished one
        // leaves the row idle, and the next click starts a fresh task.
        if (task[0] != null && task[0].getStatus() != AsyncTask.Status.FINISHED && !task[0].isCancelled()) {
            task[0].setProgressBar(vh.operationBar);
            vh.operationBar.setText("取消");
            vh.operationBar.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind so it captures this row's current path, position
        // and holder rather than those from an earlier use of the view.
        contentView.setOnClickListener(view -> handleFileClick(filePath, position, fileName, parent, vh, task, fileInfo, view));
        return contentView;
    }

    /**
     * 处理文件点击逻辑
     */
    private void handleFileClick(String filePath, int position, String fileName, ViewGroup parent, FileViewHolder vh, InstallTask[] task, String fileInfo, View view) {
        AppLogger.info("FilePath=" + filePath);
        // The "SdCardSelect" entry is not a real path, so it is handled before any File is built
        // and is always reported with isBack true.
        if ("SdCardSelect".equals(filePath)) {
            if (listener != null) {
                listener.onPathSelected(position, filePath, true);
            }
            return;
        }
        File file = new File(filePath);
        AppLogger.info("file.isDirectory()=" + file.isDirectory());
        AppLogger.info("FileName=" + fileName);
        if (!file.isDirectory()) {
            // The extension check ignores case, so "Game.APK" also goes to the installer.
            if (filePath.toLowerCase().endsWith(".apk")) {
                ApkInstaller.install(parent.getContext(), filePath);
            } else {
                // 读取压缩包信息
                ZipModel model = Unzipper.readModel(filePath);
                // A null model means the archive could not be read; the user gets a toast and
                // nothing starts.
                if (model != null) {
                    // Free external space must cover the unpacked size; for example 500 MB free
                    // against an 800 MB unpacked size shows the toast and returns before any task
                    // exists.
                    if (DeviceUtil.getExternalAvailableBytes(parent.getContext()) < model.getUnSize()) {
                        NormalUtil.showToast(parent.getContext(), "您没有可用的解压空间，请清理空间后重试");
                        return;
                    }
                    // 开始解压安装
                    if ("安装".contentEquals(vh.operationBar.getText())) {
                        vh.operationBar.setVisibility(View.VISIBLE);
                        task[0] = new InstallTask(activity, vh.operationBar,
                                filePath, model.getExportPath(), model.getUnSize(), true, fileInfo);
                        // Recording the task by path lets later binds of the same file, possibly
                        // in another recycled view, reattach to it; it replaces any older task for
                        // that path.
                        tasks.put(filePath, task[0]);
                        task[0].execute();
                    } else {
                        //取消安装
                        if (task[0] != null) {
                            task[0].cancelInstall();
                            vh.size.setText("");
                            vh.zipProgress.setVisibility(View.GONE);
                            vh.zipProgress.setProgress(0);
                            vh.version.setVisibility(View.VISIBLE);
                            vh.operationBar.setText("安装");
                            vh.operationBar.setVisibility(View.GONE);
                            vh.status.setText(fileInfo);
                            vh.operationBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    NormalUtil.showToast(parent.getContext(), "该压缩包解压失败，请查看文件是否完整");
                }
            }
        } else {
            if (listener != null) {
                listener.onPathSelected(position, filePath, "..".equals(fileName));
            }
        }
    }

    public interface OnFileSelectedListener {
        /**
         * isBack is true for the ".." entry and for the SD card selector, false for any other
         * directory.
         */
        void onPathSelected(int position, String path, boolean isBack);
    }

    static class FileViewHolder {
        ProgressBar zipProgress;
        ImageView icon;
        TextView title;
        TextView version;
        TextView status;
        TextView size;
        LinearLayout operationLayout;
        RelativeLayout centerLayout;
        ProgressBar operationBar;
        LinearLayout closeLayout;
    }
}
