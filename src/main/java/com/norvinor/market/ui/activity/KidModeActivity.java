/*
 * Shows whether kid mode is on and offers one button that opens the password screen, either to set
 * a password (to enable) or to check the stored one (to disable). The status text, label and click
 * handler are rebuilt from AppSettings each time the screen resumes. Both paths use request code
 * 1, and a RESULT_OK reply for that code closes this screen.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.activities.AppSettings;

import com.norvinor.market.databinding.ActivityKidModeBinding;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseBindingActivity;

import ui.titlebar.TitleBarHelper;

public class KidModeActivity extends BaseBindingActivity<ActivityKidModeBinding> {

    /**
     * No IS_SETTING_PWD extra is set, so the password screen falls back to its default of setting
     * a new password.
     */
    private void requestEnableKidMode(View v) {
        // Returns early when isFastClick reports a rapid repeat tap.
        if (NormalUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, KidModePWDActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    private void requestDisableKidMode(View v) {
        if (NormalUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, KidModePWDActivity.class);
        // False makes the password screen check the stored password instead of setting one.
        intent.putExtra(KidModePWDActivity.IS_SETTING_PWD, false);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password screen returns RESULT_OK only after a successful set or check, so a
        // cancelled screen leaves this one open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("青少年模式", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate so the labels match the stored flag whenever the
        // screen becomes visible.
        if (AppSettings.isKidModeOpen()) {
            mBinding.openStatusView.setText("当前已开启青少年模式");
            mBinding.openButtonView.setText("关闭青少年模式");
            mBinding.openButtonView.setEnabled(true);
            mBinding.openButtonView.setOnClickListener(v -> {
                requestDisableKidMode(v);
            });
            return;
        }
        mBinding.openStatusView.setText("当前未开启青少年模式");
        mBinding.openButtonView.setText("开启青少年模式");
        mBinding.openButtonView.setEnabled(true);
        mBinding.openButtonView.setOnClickListener(v -> {
            requestEnableKidMode(v);
        });
    }

}
