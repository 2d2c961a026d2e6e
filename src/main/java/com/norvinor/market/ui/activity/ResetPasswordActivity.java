/*
 * Lets a user reset a forgotten password by phone number. The user requests an SMS code, then
 * enters the code and the new password twice. initView wires every listener. The send-code label
 * checks the phone number and calls sendVerifyCode, whose success starts the shared 60-second
 * countdownTimer that locks the label. submit checks all four fields before resetPassword posts
 * them, and the screen closes when the server returns code 0. The title bar's right button and the
 * reset hint view both open WebActivity with the same built URL, and onDestroy cancels the timer.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;

import okhttp3.Response;

import resources.ResourcesKt;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

import app.device.BuildInfo;

public class ResetPasswordActivity extends BaseActivity {
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
    private TextView sendCodeTextView;

    private ImageView headCoverView;
    /**
     * Counts down 60 seconds with one tick per second, turning sendCodeTextView into a disabled
     * countdown. Integer division gives whole seconds, so 45800 ms left shows "45S". onFinish
     * enables the label again and restores its text. The failure branch of sendVerifyCode also
     * calls onFinish directly.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            sendCodeTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sendCodeTextView.setTextColor(activity.getResources().getColor(R.color.text_title));
            sendCodeTextView.setEnabled(false);
            sendCodeTextView.setText(millisUntilFinished / 1000 + "S");
        }

        public void onFinish() {
            sendCodeTextView.setTextColor(activity.getResources().getColor(R.color.text_title));
            sendCodeTextView.setEnabled(true);
            sendCodeTextView.setText("发送验证码");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_NOTHING the soft keyboard neither resizes nor pans the window, so the layout
        // stays fixed when an input gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_reset_password);
        initCustomerService();
        // initView must run after setContentView, because its findViewById calls need the inflated
        // layout.
        initView();
    }


    private void initCustomerService() {
        // Makes the toolbar transparent and sets a right-hand text item from a string resource at
        // a dimension-based size. Clicking it opens WebActivity with the same title and URL
        // pattern as the reset hint view in initView.
        TitleBarHelper handler = new TitleBarHelper(activity);
        handler.setToolbarBackgroundColor(ResourcesKt.getColor(R.color.transparent));
        handler.setRightView1Text(getResources().getString(R.string.icon_kefu_e621));
        handler.setRightView1TextSize(getResources().getDimension(R.dimen.sp_20));
        handler.setRightView1ClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, WebActivity.class);
                i.putExtra("extra_title", "在线客服");
                // The URL joins the stored user key and the device model from BuildInfo as query
                // values.
                i.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3");
                activity.startActivity(i);
            }
        });
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure, showing one toast per
     * failure. For example, phone "1380013800" has ten digits, so it fails the length check before
     * the code is looked at. A password "12345" is rejected for length even when the confirmation
     * matches. The request is sent only when every check passes.
     */
    private void submit(View view) {
        String phoneNum = phoneEditText.getText().toString();
        String code = codeEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        if (StringUtil.isNullOrEmpty(phoneNum)) {
            NormalUtil.showToast(activity, "请输入手机号");
            return;
        }
        // A number passes only with exactly 11 characters that are all digits. Empty input was
        // already handled on the line above.
        if (!(TextUtils.isDigitsOnly(phoneNum) && phoneNum.length() == 11)) {
            NormalUtil.showToast(activity, "请输入正确的手机号");
            return;
        }
        if (StringUtil.isNullOrEmpty(code)) {
            NormalUtil.showToast(activity, "请输入验证码");
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            NormalUtil.showToast(activity, "请输入新密码");
            return;
        }
        if (StringUtil.isNullOrEmpty(confirmPassword)) {
            NormalUtil.showToast(activity, "请输入确认密码");
            return;
        }
        // The length check runs before the equality check, so a short password reports its length
        // even if the two entries differ.
        if (password.length() < 6) {
            NormalUtil.showToast(activity, "新密码必须不少于6位");
            return;
        }
        if (!password.equals(confirmPassword)) {
            NormalUtil.showToast(activity, "新密码和确认密码不一致，请重新输入");
            return;
        }

        resetPassword(code, phoneNum, password);
    }

    private void resetPassword(String code, String phoneNum, String password) {
        // Builds a POST to ApiUrls.BASE_URL through HttpRequestFactory, chaining E with the action
        // name, phone number, code and new password. The cast fixes the response type to
        // BaseEntity so the callback below matches.
        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>) HttpRequestFactory.createPostRequest(ApiUrls.BASE_URL, activity)
                .E("Act", "ForgetPassword")
                .E("PhoneNumber", phoneNum)
                .E("VerifyCode", code)
                .E("PassWord", password);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity resultEntity = response.body();
                // The server's message is shown whether the reset worked or not. Only code 0
                // counts as success, and then finish() closes the screen.
                NormalUtil.showToast(activity, resultEntity.getMessage());
                if (resultEntity.getCode() == 0) {
                    finish();
                }

            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                // Reads the raw body as a string and lets BaseEntity.parseResult fill code and
                // message. onSuccess then reads this object through response.body().
                BaseEntity entity = new BaseEntity();
                entity.parseResult(response.body().string());
                return entity;
            }
        });
    }

    private void sendVerifyCode(String phoneNum) {
        // Uses the same endpoint as resetPassword but a different Act value, chaining C with
        // CheckExists set to 0.
        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>) HttpRequestFactory.createPostRequest(ApiUrls.BASE_URL, activity)
                .E("Act", "SendSmsCode")
                .C("CheckExists", 0)
                .E("PhoneNumber", phoneNum);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {

            @Override
            public void onError(HttpResponse<BaseEntity> response) {
                super.onError(response);
            }

            @Override
            public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                super.onRequestStart(request);
            }

            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity resultEntity = response.body();
                // Code 0 starts the 60-second lock on the send label. Any other code shows the
                // server message and then cancels the timer. Calling onFinish right away enables
                // the label again, so the user can retry without waiting for a running countdown
                // to end.
                if (resultEntity.getCode() == 0) {
                    NormalUtil.showToast(activity, "短信发送成功，请注意查收");
                    countDownTimer.start();
                } else {
                    NormalUtil.showToast(activity, resultEntity.getMessage());
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                BaseEntity entity = new BaseEntity();
                entity.parseResult(response.body().string());
                return entity;
            }
        });
    }

    private void initView() {
        sendCodeTextView = findViewById(R.id.sendCodeView);
        sendCodeTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String phoneNum = phoneEditText.getText().toString();
                // Uses the same phone checks as submit, so an invalid number never reaches the
                // server.
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    NormalUtil.showToast(activity, "请输入手机号");
                    return;
                }

                if (!(TextUtils.isDigitsOnly(phoneNum) && phoneNum.length() == 11)) {
                    NormalUtil.showToast(activity, "请输入正确的手机号");
                    return;
                }

                // The fast-click guard runs after the checks, so a rapid tap on bad input still
                // gets its toast. Only repeated valid sends are dropped.
                if (NormalUtil.isFastClick()) {
                    return;
                }

                sendVerifyCode(phoneNum);
            }
        });

        headCoverView = findViewById(R.id.HeadCoverView);
        phoneEditText = findViewById(R.id.phoneNumEditText);
        codeEditText = findViewById(R.id.codeEditText);
        passwordEditText = findViewById(R.id.PWDEditText);
        confirmPasswordEditText = findViewById(R.id.checkPWDEditText);

        // INVISIBLE keeps the header cover's layout space in a dark theme, so the views below it
        // do not move.
        if (isDarkTheme()) {
            headCoverView.setVisibility(View.INVISIBLE);
        } else {
            headCoverView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.changeType1View).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the exact hidden-password input type switches to visible. Any other type,
                // including the visible one, falls to the else branch and becomes hidden. After
                // each switch the cursor moves back to the end of the text, and the icon is
                // swapped to match the new state.
                if (passwordEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                    findViewById(R.id.changeType1View).setBackgroundResource(R.drawable.icon_password_type2);
                } else {
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                    findViewById(R.id.changeType1View).setBackgroundResource(R.drawable.icon_password_type1);
                }
            }
        });

        findViewById(R.id.changeType2View).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the toggle above for the confirmation field, using its own icon view
                // changeType2View.
                if (confirmPasswordEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    findViewById(R.id.changeType2View).setBackgroundResource(R.drawable.icon_password_type2);
                } else {
                    confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    findViewById(R.id.changeType2View).setBackgroundResource(R.drawable.icon_password_type1);
                }
            }
        });

        findViewById(R.id.resetHintView).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, WebActivity.class);
                i.putExtra("extra_title", "在线客服");
                i.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3");
                activity.startActivity(i);
            }
        });

        // Clears only the new-password field. The confirmation field has its own clear button
        // below.
        findViewById(R.id.changeByPWDDeleteView1).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                passwordEditText.setText("");
            }
        });
        findViewById(R.id.changeByPWDDeleteView2).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmPasswordEditText.setText("");
            }
        });


        // The four inputs go to NormalUtil.bindEnableWatcher together with the confirm
        // ProgressBar, along with a callback that runs submit. Validation still happens in submit,
        // whatever the watcher does with the button.
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(phoneEditText);
        editTextList.add(codeEditText);
        editTextList.add(passwordEditText);
        editTextList.add(confirmPasswordEditText);

        final ProgressBar pb2 = findViewById(R.id.confirmView);
        NormalUtil.bindEnableWatcher(activity, null, editTextList, pb2,
                v -> submit(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any countdown still running, so no tick touches sendCodeTextView after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
