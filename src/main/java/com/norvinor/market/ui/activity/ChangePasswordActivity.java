/*
 * Lets a signed-in user change their password from three text fields: old, new and confirm. A
 * single shared text watcher re-checks all three fields after every edit, and only while none is
 * empty does it enable the submit button and attach its validating click handler; it also shows a
 * clear icon beside each non-empty field. The click handler checks the new password's length and
 * that it matches the confirmation before posting to the user endpoint. A zero result code clears
 * the stored session and user profile and sends the user to the login screen. Eye icons switch
 * each field between hidden and visible input, and the title bar's right action leads to password
 * reset when a mobile number is bound.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;

import app.activities.AppSettings;

import api.ApiUrls;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three input fields are read by the watcher, the clear and eye handlers, and the submit
     * handler. All are assigned in initView, so none may be used before onCreate has run it.
     */
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText checkPasswordEdit;
    /**
     * Submit control; the watcher replaces or removes its click listener on every edit, so it has
     * no handler until all three fields hold text.
     */
    private ProgressBar modifyButton;
    /**
     * One instance is attached to all three fields, so an edit in any of them re-evaluates every
     * field together.
     */
    private PasswordTextWatcher passwordWatcher;

    /**
     * 修改密码
     */
    private void changePassword(String oldPassWord,String PassWord) {
        // Posts Act=EditPassword with the stored user key and both passwords, and parses the body
        // with BaseEntity.parseResult. Only result code 0 counts as success; any other code shows
        // the server's message.
        HttpRequestFactory.createPostRequest(ApiUrls.USER_URL, activity)
                .params("Act", "EditPassword")
                .params("UserId", AppSettings.getUserKey())
                .params("oldPassWord", oldPassWord)
                .params("PassWord", PassWord)
                .execute(new ErrorToastCallback<BaseEntity>(activity) {
                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity baseEntity = new BaseEntity();
                        baseEntity.parseResult(response.body().string());
                        return baseEntity;
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> httpResponse) {
                        BaseEntity entity = httpResponse.body();
                        // On success the session is reset and the token, mobile, account, nickname
                        // and avatar are cleared before the login screen opens, so login starts
                        // with no stored identity. finish() then removes this screen from the back
                        // stack.
                        if (entity.getCode() == 0) {
                            LoginUtil.resetUserSession();
                            AppSettings.setUserToken(null);
                            AppSettings.setUserMobile(null);
                            AppSettings.setUserAccount(null);
                            AppSettings.setUserNickName(null);
                            AppSettings.setUserAvatar(null);

                            NormalUtil.showToast(activity, "修改密码成功，请重新登录");
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            NormalUtil.showToast(activity, entity.getMessage());
                        }
                    }
                });
    }

    /**
     * Looks up views in the layout set in onCreate, so it must run after setContentView. The clear
     * icons and the eye icons share this activity's onClick, which tells them apart by view id.
     */
    private void initView() {
        oldPasswordEdit = findViewById(R.id.et_oldPassword);
        newPasswordEdit = findViewById(R.id.et_newPassword);
        checkPasswordEdit = findViewById(R.id.et_checkPassword);

        passwordWatcher = new PasswordTextWatcher();
        oldPasswordEdit.addTextChangedListener(passwordWatcher);
        newPasswordEdit.addTextChangedListener(passwordWatcher);
        checkPasswordEdit.addTextChangedListener(passwordWatcher);

        modifyButton = findViewById(R.id.modifyButtonView);

        findViewById(R.id.iv_clean_1).setOnClickListener(this);
        findViewById(R.id.iv_clean_2).setOnClickListener(this);
        findViewById(R.id.iv_clean_3).setOnClickListener(this);

        findViewById(R.id.iv_type_1).setOnClickListener(this);
        findViewById(R.id.iv_type_2).setOnClickListener(this);
        findViewById(R.id.iv_type_3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 129: hidden password input, 145: visible password input
        switch (v.getId()) {
            // Clearing a field with setText("") also fires the shared watcher, which then disables
            // the submit button and hides that field's clear icon.
            case R.id.iv_clean_1:
                oldPasswordEdit.setText("");
                break;
            case R.id.iv_clean_2:
                newPasswordEdit.setText("");
                break;
            case R.id.iv_clean_3:
                checkPasswordEdit.setText("");
                break;
            // Any input type other than the hidden one is treated as visible and switched to
            // hidden. After the type changes, the cursor is placed after the last character. The
            // icon shows icon_password_type2 while the text is visible and icon_password_type1
            // while it is hidden. The other two eye icons repeat this for their own fields.
            case R.id.iv_type_1:
                if (oldPasswordEdit.getInputType() == 129) {
                    oldPasswordEdit.setInputType(145);
                    findViewById(R.id.iv_type_1).setBackgroundResource(R.drawable.icon_password_type2);
                    CharSequence text = oldPasswordEdit.getText();
                    oldPasswordEdit.setSelection(text.toString().length());
                } else {
                    oldPasswordEdit.setInputType(129);
                    CharSequence text = oldPasswordEdit.getText();
                    oldPasswordEdit.setSelection(text.toString().length());
                    findViewById(R.id.iv_type_1).setBackgroundResource(R.drawable.icon_password_type1);
                }
                break;
            case R.id.iv_type_2:
                if (newPasswordEdit.getInputType() == 129) {
                    newPasswordEdit.setInputType(145);
                    CharSequence text = newPasswordEdit.getText();
                    newPasswordEdit.setSelection(text.toString().length());
                    findViewById(R.id.iv_type_2).setBackgroundResource(R.drawable.icon_password_type2);
                } else {
                    newPasswordEdit.setInputType(129);
                    CharSequence text = newPasswordEdit.getText();
                    newPasswordEdit.setSelection(text.toString().length());
                    findViewById(R.id.iv_type_2).setBackgroundResource(R.drawable.icon_password_type1);
                }
                break;
            case R.id.iv_type_3:
                if (checkPasswordEdit.getInputType() == 129) {
                    checkPasswordEdit.setInputType(145);
                    CharSequence text = checkPasswordEdit.getText();
                    checkPasswordEdit.setSelection(text.toString().length());
                    findViewById(R.id.iv_type_3).setBackgroundResource(R.drawable.icon_password_type2);
                } else {
                    checkPasswordEdit.setInputType(129);
                    CharSequence text = checkPasswordEdit.getText();
                    checkPasswordEdit.setSelection(text.toString().length());
                    findViewById(R.id.iv_type_3).setBackgroundResource(R.drawable.icon_password_type1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, which finds its views in this layout.
        setContentView(R.layout.activity_changepassword);
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.updateTitle("修改密码", false);
        // The title bar's right text action opens password reset through onForgetPWDEvent rather
        // than submitting this form.
        titleBar.setRightView1IconText("忘记密码");
        titleBar.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onForgetPWDEvent();
            }
        });
        initView();
    }

    /**
     * Reads the phone number from the application's user entity, trims it and parses it as a long;
     * a parse failure leaves 0, which fails the range check. For example, "13800000000" lies
     * strictly between the bounds and opens ResetPasswordActivity with the trimmed number as the
     * "mobile" extra. "abc", an empty string or null instead shows a toast and stops.
     */
    public void onForgetPWDEvent() {
        String mobile = AppApplication.getInstance().getUserEntity().getPhoneNumber();
        boolean isMobileBinded = false;
        if (mobile != null && mobile.length() > 0) {
            mobile = mobile.trim();

            long mobileNum = 0;
            try {
                mobileNum = Long.parseLong(mobile);
            } catch (Exception ignored) {

            }
            // an 11-digit number starting with 1 counts as a bound mobile number
            if (mobileNum > 10000000000L && mobileNum < 20000000000L) {
                isMobileBinded = true;
            }
        }

        if (!isMobileBinded) {
            NormalUtil.showToast(activity, "还未绑定手机号，不能重置密码");
            return;
        }

        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }

    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit in any of the three fields. If any field is empty, the button
            // is disabled and its listener removed. Otherwise a fresh listener is set, which reads
            // the fields at click time rather than at this edit.
            if (StringUtil.isNullOrEmpty(oldPasswordEdit.getText().toString())
                    || StringUtil.isNullOrEmpty(newPasswordEdit.getText().toString())
                    || StringUtil.isNullOrEmpty(checkPasswordEdit.getText().toString())) {
                modifyButton.setEnabled(false);
                modifyButton.setOnClickListener(null);
            } else {
                modifyButton.setEnabled(true);
                modifyButton.setOnClickListener(v -> {
                    String oldPassWord = oldPasswordEdit.getText().toString();
                    String PassWord = newPasswordEdit.getText().toString();
                    String confirmPwd = checkPasswordEdit.getText().toString();
                    // Checks run in this order and stop at the first failure with a toast: each
                    // field is non-empty, the new password is 6 to 20 characters inclusive (5
                    // fails, 20 passes), then new equals confirm. The old password gets only the
                    // empty check.
                    if (StringUtil.isNullOrEmpty(oldPassWord)) {
                        NormalUtil.showToast(activity, "请输入旧密码");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(PassWord)) {
                        NormalUtil.showToast(activity, "请输入新密码");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(confirmPwd)) {
                        NormalUtil.showToast(activity, "请输入确认密码");
                        return;
                    }
                    if (PassWord.length() < 6 || PassWord.length() > 20) {
                        NormalUtil.showToast(activity, "密码长度需在6-20位之内");
                        return;
                    }
                    if (!PassWord.equals(confirmPwd)) {
                        NormalUtil.showToast(activity, "新密码和确认密码不一致");
                        return;
                    }

                    changePassword(oldPassWord,PassWord);
                });
            }

            //控制清除密码文本框的按钮的显示
            if (!StringUtil.isNullOrEmpty(oldPasswordEdit.getText().toString())) {
                findViewById(R.id.iv_clean_1).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_clean_1).setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(newPasswordEdit.getText().toString())) {
                findViewById(R.id.iv_clean_2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_clean_2).setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(checkPasswordEdit.getText().toString())) {
                findViewById(R.id.iv_clean_3).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_clean_3).setVisibility(View.GONE);
            }
        }
    }
}
