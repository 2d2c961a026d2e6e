/*
 * Shows a service name and a status text, plus an installed mark that is visible only for
 * STATUS_INSTALLED. The status is an int code kept in mCurrStatus. setStatus stores the code and
 * rewrites the text, setmCurrStatus stores the code alone, and the setPercent overloads replace
 * the text without touching the code. The binding is created in onFinishInflate, so calls that
 * reach the binding need a finished inflation.
 */
package com.norvinor.market.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvinor.market.databinding.GoogleItemBinding;

/**
 * One Google service row: its name, its install status as text, and a mark once installed. The
 * status codes are GoogleActivity's.
 */
public class GoogleItem extends LinearLayout {

    /**
     * Codes run from 998 to 1003; STATUS_NOT_DOWNLOADED and any code outside the list fall to
     * setStatus's default text.
     */
    private static final int STATUS_FAILED = 998;
    private static final int STATUS_UNAVAILABLE = 999;
    private static final int STATUS_NOT_DOWNLOADED = 1000;
    private static final int STATUS_DOWNLOADING = 1001;
    private static final int STATUS_INSTALLED = 1002;
    private static final int STATUS_UPDATABLE = 1003;

    private GoogleItemBinding binding;
    /**
     * A code stored through setmCurrStatus before inflation finishes is shown by onFinishInflate,
     * since setmCurrStatus does not touch the binding.
     */
    private int mCurrStatus = STATUS_NOT_DOWNLOADED;

    public GoogleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = GoogleItemBinding.bind(this);
        // Applies the stored code once the children exist, so the row never starts with an empty
        // status text.
        setStatus(mCurrStatus);
    }

    public void setText(String name) {
        binding.tvAppName.setText(name);
    }

    public int getStatus() {
        return mCurrStatus;
    }

    /** Sets the status and shows its text. */
    public void setStatus(int status) {
        mCurrStatus = status;
        binding.ivAppStatus.setVisibility(status == STATUS_INSTALLED ? View.VISIBLE : View.GONE);
        switch (status) {
            case STATUS_FAILED:
                binding.tvAppStatus.setText("下载失败");
                break;
            case STATUS_UNAVAILABLE:
                binding.tvAppStatus.setText("暂不可用");
                break;
            case STATUS_DOWNLOADING:
                binding.tvAppStatus.setText("下载中");
                break;
            case STATUS_INSTALLED:
                binding.tvAppStatus.setText("已安装");
                break;
            case STATUS_UPDATABLE:
                binding.tvAppStatus.setText("可更新");
                break;
            default:
                binding.tvAppStatus.setText("未安装");
                break;
        }
    }

    /** Sets the status and keeps the text shown. */
    public void setmCurrStatus(int status) {
        // Only the code changes; e.g. while "45%" is shown, the code can become STATUS_DOWNLOADING
        // and the text stays.
        mCurrStatus = status;
    }

    /** Shows the download progress, 0 to 100. */
    public void setPercent(int percent) {
        // Replaces only the text, so getStatus keeps returning the last stored code.
        binding.tvAppStatus.setText(percent + "%");
    }

    public void setPercent(String statusText) {
        binding.tvAppStatus.setText(statusText);
    }

    /**
     * Returns whatever text is shown: a status label, a percent or text from setPercent(String).
     */
    public String getmTvStatus() {
        return binding.tvAppStatus.getText().toString();
    }
}
