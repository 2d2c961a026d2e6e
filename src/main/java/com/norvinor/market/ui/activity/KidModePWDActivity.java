/*
 * Collects a password through a separated edit box driven by a custom keyboard, and acts on each
 * completed entry. The IS_SETTING_PWD extra, which defaults to true, selects the mode. In setting
 * mode the password must be entered twice and match. In checking mode the entry is compared with
 * the stored password. On success it updates AppSettings, starts or stops KidModeTimeService,
 * returns RESULT_OK and finishes. A failed entry clears the box and keeps the screen open.
 */
package com.norvinor.market.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activities.AppSettings;

import com.norvinor.market.databinding.ActivityKidModePwdBinding;
import com.norvinor.market.service.KidModeTimeService;
import com.norvinor.market.ui.widget.password.SeparatedEditText;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseBindingActivity;

import ui.titlebar.TitleBarHelper;

public class KidModePWDActivity extends BaseBindingActivity<ActivityKidModePwdBinding> implements SeparatedEditText.TextChangedListener {

    public final static String IS_SETTING_PWD = "IS_SETTING_PWD";

    private boolean isSettingPassword = true;// 是否是在设置密码
    private String savedPassword = "";// 已经保存的密码
    /**
     * An empty value marks the first-entry phase of setting mode, and a non-empty value marks the
     * confirm phase.
     */
    private String firstEnteredPassword = "";// 第一次输入的密码

    private void initView() {
        mBinding.keyboard.bindEditText(mBinding.passwordEditText);
        mBinding.passwordEditText.setTextChangedListener(this);
        if (!isSettingPassword) {
            mBinding.pwdHintView1.setText("输入密码");
            mBinding.pwdHintView2.setText("输入密码后才能关闭青少年模式");
            // The stored password is loaded only in checking mode, so in setting mode
            // savedPassword stays empty and unused.
            savedPassword = AppSettings.getKidModePwd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        // This must run before initView, which relies on isSettingPassword to choose the hints and
        // to load the stored password.
        isSettingPassword = getIntent().getBooleanExtra(IS_SETTING_PWD, true);
        if (isSettingPassword) {
            titleBarHelper.updateTitle("设置密码", false);
        } else {
            titleBarHelper.updateTitle("关闭青少年模式", false);
        }
        initView();
    }

    /**
     * Per-character changes are ignored, and only a completed entry is acted on.
     */
    @Override
    public void textChanged(@Nullable CharSequence text) {
    }

    @Override
    public void textCompleted(@Nullable CharSequence text) {
        if (isSettingPassword) {// 设置密码
            // 第一次输入完成后，提示再次输入密码
            if (firstEnteredPassword.isEmpty()) {
                mBinding.passwordEditText.clearText();
                // If the completed text were empty, the next entry would again be treated as the
                // first entry.
                firstEnteredPassword = text.toString();
                mBinding.pwdHintView1.setText("确认密码");
                mBinding.pwdHintView2.setText("请再次输入密码");
            } else {
                // 如果两次输入的密码一致，则保存
                if (firstEnteredPassword.equals(text.toString())) {
                    // The daily play count is reset and the flag and password are saved before the
                    // time service starts and the result is returned.
                    AppSettings.setDayPlayTimeCount(0);
                    NormalUtil.showToast(activity, "已开启青少年模式");
                    AppSettings.setKidModeOpen(true);
                    AppSettings.setKidModePwd(firstEnteredPassword);
                    KidModeTimeService.startService(this);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {// 否则提示重新输入
                    mBinding.passwordEditText.clearText();
                    NormalUtil.showToast(activity, "两次密码不一致，请重新输入");
                    // Going back to empty restarts the first-entry phase, so both entries must be
                    // made again.
                    firstEnteredPassword = "";
                    mBinding.pwdHintView1.setText("输入密码");
                    mBinding.pwdHintView2.setText("开启青少年模式，需要先设置独立密码");
                }
            }
        } else {// 关闭青少年模式
            // 如果密码正确，则关闭青少年模式
            if (text.toString().equals(savedPassword)) {
                NormalUtil.showToast(activity, "密码正确，已关闭青少年模式");
                AppSettings.setKidModeOpen(false);
                // The stored password is cleared together with the flag, so enabling again goes
                // through the full setting flow.
                AppSettings.setKidModePwd("");
                KidModeTimeService.stopService(this);
                setResult(Activity.RESULT_OK);
                finish();
            } else {// 否则提示重新输入
                // There is no attempt counter, so the user can retry any number of times while
                // savedPassword stays unchanged.
                mBinding.passwordEditText.clearText();
                NormalUtil.showToast(activity, "密码错误，请重新输入");
                mBinding.pwdHintView1.setText("输入密码");
                mBinding.pwdHintView2.setText("输入密码后才能关闭青少年模式");
            }
        }
    }
}
