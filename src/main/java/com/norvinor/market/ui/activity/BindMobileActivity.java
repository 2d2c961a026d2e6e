/*
 * Shows a screen that binds a phone number to the current user or unbinds it, depending on a
 * boolean passed in the launching Intent. The user requests an SMS code through sendVerifyCode,
 * which drives a 60-second countdown on the send button, then submits number and code through
 * bindPhone. isMobileBound is read once in initView, shapes every request and label, and is
 * flipped after a successful submit. Each exit path (success, title-bar back, system back) returns
 * RESULT_OK with the current bind state under "extra_mobilebind".
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import app.device.BuildInfo;

import api.ApiUrls;

import net2.HttpRequestFactory;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

public class BindMobileActivity extends BaseActivity {
    public static final String EXTRA_ISMOBILE = "extra_ismobile";

    private EditText etVerifyCode;
    private EditText etMobile;
    private ProgressBar sendCodeView;
    /**
     * True means the number is already bound and the screen unbinds it; initView overwrites this
     * from the Intent, defaulting to false (bind mode).
     */
    private boolean isMobileBound = true;
    private TitleBarHelper titleBar;

    /**
     * Runs 60000 ms in 1000 ms ticks; it is started when a code request begins, so the button
     * locks before any response arrives.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeView.setEnabled(false);
            // Integer division truncates, e.g. 59500 ms left shows 59.
            sendCodeView.setText("剩余(" + millisUntilFinished / 1000 + ")秒");
        }

        @Override
        public void onFinish() {
            sendCodeView.setEnabled(true);
            sendCodeView.setText("发送验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile);
        titleBar = new TitleBarHelper(this);
        initView();
    }


    /**
     * The request carries Act, UserId, PhoneNumber and VerifyCode; NewPhoneNumber repeats the
     * number only in bind mode.
     */
    private void bindPhone(final String phoneNumber, String vode) {
        PostRequest request = (PostRequest) HttpRequestFactory.createPostRequest(ApiUrls.ACTION_URL, activity)
                .E("Act", "BindPhoneNumber")
                .E("UserId", AppSettings.getUserKey())
                .E("PhoneNumber", phoneNumber)
                .E("NewPhoneNumber", isMobileBound ? "" : phoneNumber)
                .E("VerifyCode", vode);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity.getCode() == 0) {
                    if (isMobileBound) {
                        NormalUtil.showToast(activity, "手机解绑成功");
                    } else {
                        NormalUtil.showToast(activity, "手机绑定成功");
                    }
                    // Flips the state so the returned extra reflects the new status, e.g. an
                    // unbind that was true sends back false.
                    isMobileBound = !isMobileBound;
                    Intent intent = new Intent();
                    intent.putExtra("extra_mobilebind", isMobileBound);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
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

    /**
     * CheckExists is 0 when unbinding and 1 when binding; the callback ties the countdown to the
     * request's outcome.
     */
    private void sendVerifyCode(String phoneNumber) {

        PostRequest request = (PostRequest) HttpRequestFactory.createPostRequest(ApiUrls.ACTION_URL, activity)
                .E("Act", "SendSmsCode")
                .C("CheckExists", isMobileBound ? 0 : 1)
                .E("PhoneNumber", phoneNumber);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onError(HttpResponse<BaseEntity> response) {
                super.onError(response);
                // cancel alone does not run onFinish, so onFinish is called by hand to re-enable
                // the button and reset its text at once.
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }

            @Override
            public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                super.onRequestStart(request);
                countDownTimer.start();
            }

            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity.getCode() == 0) {
                    NormalUtil.showToast(activity, "短信发送成功，请注意查收");
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                    // A server-side refusal also releases the button immediately instead of
                    // waiting out the 60 seconds.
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
        // Must run before the title, button text and number field are set up, since each branch
        // reads this flag.
        isMobileBound = getIntent().getBooleanExtra(EXTRA_ISMOBILE, false);
        if (isMobileBound) {
            titleBar.updateTitle("手机解绑", true);
        } else {
            titleBar.updateTitle("手机绑定", true);
        }
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("extra_mobilebind", isMobileBound);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ProgressBar button = findViewById(R.id.btn_checkPassword);
        if (isMobileBound) {
            button.setText("解    绑");
        } else {
            button.setText("绑    定");
        }
        button.setOnClickListener(bindClickListener);
        etMobile = this.findViewById(R.id.et_bindmobile);
        // In unbind mode the stored number is shown and locked; if none is stored the field stays
        // editable and empty input is caught on send.
        if (isMobileBound) {
            String mixtureEntity = AppSettings.getUserMobile();
            if (!StringUtil.isNullOrEmpty(mixtureEntity)) {
                etMobile.setText(mixtureEntity);
                etMobile.setEnabled(false);
            }
        } else {
            etMobile.setText("");
            etMobile.setEnabled(true);
        }

        etVerifyCode = this.findViewById(R.id.et_vcode);
        sendCodeView = this.findViewById(R.id.sendCode);
        // Validation happens here before any network call; the bind button's listener sends
        // whatever is in the fields without these checks.
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendCodeView == null) {
                    return;
                }

                String phone = etMobile.getText().toString();
                if (StringUtil.isNullOrEmpty(phone)) {
                    NormalUtil.showToast(activity, "请输入手机号");
                    return;
                }


                // Requires exactly 11 characters, all digits; a 10-digit entry is rejected with a
                // toast.
                if (!TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
                    NormalUtil.showToast(activity, "请输入正确的手机号");
                    return;
                }
                // The fast-click guard comes after validation, so invalid input still gets its
                // toast on every tap.
                if (NormalUtil.isFastClick()) {
                    return;
                }
                sendVerifyCode(phone);
            }

        });
        TextView tipView = findViewById(R.id.tipView);
        if (tipView != null) {
            if (!isMobileBound) {
                tipView.setVisibility(View.GONE);
            } else {
                //如手机号已没 联系客服
                tipView.setVisibility(View.VISIBLE);
                String tip = "如手机号已没在使用请";
                String tip2 = "联系客服";
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(tip);
                // start and end bracket only the second string, so just that part of the tip is
                // clickable.
                int start = builder.length();
                builder.append(tip2);
                int end = builder.length();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("extra_title", "在线客服");
                        // The support page URL carries the user key and the device model as query
                        // parameters.
                        String url = "gameHomeUrlService/KeFu.aspx?" +
                                "UserId=" + AppSettings.getUserKey() + "&" +
                                "Phone=" + BuildInfo.Companion.getInstance().getModel() + "&" +
                                "AppVersion=2.4.2.3";
                        intent.putExtra("extra_url", url);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Overriding without calling super skips the default underline, leaving
                        // only the primary-colour text.
                        ds.setColor(ds.linkColor = getResources().getColor(R.color.color_primary));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is needed for the TextView to deliver touches to the
                // ClickableSpan.
                tipView.setMovementMethod(LinkMovementMethod.getInstance());
                tipView.setText(builder);
            }
        }
    }

    private final View.OnClickListener bindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only reacts to the bind/unbind button, so attaching this listener to other views
            // does nothing.
            if (v.getId() == R.id.btn_checkPassword) {
                String phone = etMobile.getText().toString();
                String code = etVerifyCode.getText().toString();
                bindPhone(phone, code);
            }
        }
    };

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_mobilebind", isMobileBound);
        setResult(RESULT_OK, intent);
        finish();
        NormalUtil.hideKeyboard(activity);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep updating the send button after the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
