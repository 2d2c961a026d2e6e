/*
 * Links an identity passed in through intent extras to an existing account. The user enters a user
 * name and password, and one click listener posts them, along with the identity fields, to the
 * authority endpoint. The response becomes a UserEntity whether the user data sits at the top
 * level or under a data field. On code 0 the returned user id is stored as the token along with
 * the nickname, and the screen finishes with RESULT_OK. Otherwise the server message, or a
 * default, is shown. The same listener also handles back and the register link.
 */
package com.norvinor.market.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvinor.core.base.dialog.LoadingDialog;
import com.norvinor.core.http.entity.BaseDataEntity;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;

import app.activities.AppSettings;

import app.callback2.ErrorToastCallback;


import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import settings.SettingsKeys;

public class BindActivity extends BaseActivity {

    /**
     * Keys for the identity extras copied into fields by initView and sent as bind parameters.
     */
    public final static String EXTRA_QQOPENID = "extra_qqopenid";
    public final static String EXTRA_WEIXINOPENID = "extra_weixinopenid";
    public final static String EXTRA_WEIXIN_UNIONID = "EXTRA_WEIXIN_UNIONID";
    public final static String EXTRA_QQNICKNAME = "extra_qqnickname";
    public final static String EXTRA_QQAVATAR = "extra_qqavatar";
    public final static String EXTRA_QQPROANDCITY = "extra_qqproandcity";

    private EditText mobileEdit;
    private EditText passwordEdit;
    private String qqOpenId;
    private String weixinOpenId;
    private String weixinUnionId;
    private String qqNickname;
    private String qqAvatar;
    private String qqCityProvince;
    private String appChannel;

    /**
     * One handler for the bind button, back and the register link, chosen by view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_bind://绑定
                    // Returns early when NormalUtil.isFastClick reports a repeated tap.
                    if (NormalUtil.isFastClick()) {
                        return;
                    }

                    String userName = mobileEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    // The user name is checked first, so with both fields empty only the user-name
                    // message appears.
                    if (StringUtil.isNullOrEmpty(userName)) {
                        NormalUtil.showToastRes(activity, R.string.login_username_empty);
                    } else if (StringUtil.isNullOrEmpty(password)) {
                        NormalUtil.showToastRes(activity, R.string.login_password_empty);
                    } else {
                        // Shown before posting; it is dismissed both in onSuccess and in
                        // onAfterFinish.
                        LoadingDialog.Companion.showLoading(activity, "绑定中", false, null);
                        HttpRequestFactory.createPostRequest(SettingsKeys.authority, activity)
                                .params("Act", "bindQQAccount")
                                .params("OpenId", qqOpenId)
                                .params("WxOpenId", weixinOpenId)
                                .params("WxUnionId", weixinUnionId)
                                .params("UserName", userName)
                                .params("PassWord", password)
                                .params("City", qqCityProvince)
                                .params("NickName", qqNickname)
                                .params("Avatar", qqAvatar)
                                .execute(new ErrorToastCallback<UserEntity>(activity) {

                                    @Override
                                    public void onAfterFinish() {
                                        // Runs on every outcome, so the dialog also closes on
                                        // errors where onSuccess is never called.
                                        LoadingDialog.Companion.dismissLoading(activity);
                                        super.onAfterFinish();
                                    }

                                    @Override
                                    public UserEntity convertResponse(Response response) throws Throwable {
                                        if (response.body() != null) {
                                            String json = response.body().string();
                                            BaseDataEntity baseDataEntity = JsonUtils.fromJson(json, BaseDataEntity.class);
                                            if (baseDataEntity != null) {
                                                if (baseDataEntity.getData() == null) {
                                                    return JsonUtils.fromJson(json, UserEntity.class);
                                                } else {
                                                    UserEntity userEntity = JsonUtils.fromJson(baseDataEntity.getData().toJSONString(), UserEntity.class);
                                                    if (userEntity != null) {
                                                        // onSuccess reads the code and message from the
                                                        // UserEntity, so the outer values are copied onto it
                                                        // here.
                                                        userEntity.setCode(baseDataEntity.getCode());
                                                        userEntity.setMessage(baseDataEntity.getMessage());
                                                        return userEntity;
                                                    }
                                                }
                                            }
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onSuccess(HttpResponse<UserEntity> response) {
                                        LoadingDialog.Companion.dismissLoading(activity);
                                        UserEntity userEntity = response.body();
                                        // A null entity or a nonzero code goes to the failure
                                        // branch and the screen stays open.
                                        if (userEntity != null && userEntity.getCode() == 0) {
                                            String userToken = userEntity.getUserId();
                                            // With code 0 but no user id, the screen still
                                            // finishes with RESULT_OK, but no token or nickname is
                                            // stored.
                                            if (!TextUtils.isEmpty(userToken)) {
                                                NormalUtil.showToastRes(activity, R.string.login_login_success);
                                                LoginUtil.refreshUserSession();
                                                AppSettings.setUserTokenAndSync(userToken);
                                                AppSettings.setUserNickName(userEntity.getNickName());
                                            }
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } else {
                                            // Default shown when the server sends no message.
                                            String message = "登录失败";
                                            if (userEntity != null && !TextUtils.isEmpty(userEntity.getMessage())) {
                                                message = userEntity.getMessage();
                                            }
                                            NormalUtil.showToast(activity, message);
                                        }
                                    }

                                });
                    }
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.tv_reg:
                    // Opens LoginActivity in register mode; this screen stays underneath it.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isRegister", true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies the identity extras into fields before attaching listeners, so the values are ready
     * when bind is clicked.
     */
    private void initView() {
        appChannel = SettingsKeys.cachedValue;
        qqOpenId = getIntent().getStringExtra(EXTRA_QQOPENID);

        weixinOpenId = getIntent().getStringExtra(EXTRA_WEIXINOPENID);
        weixinUnionId = getIntent().getStringExtra(EXTRA_WEIXIN_UNIONID);
        qqNickname = getIntent().getStringExtra(EXTRA_QQNICKNAME);
        qqAvatar = getIntent().getStringExtra(EXTRA_QQAVATAR);
        qqCityProvince = getIntent().getStringExtra(EXTRA_QQPROANDCITY);

        mobileEdit = findViewById(R.id.et_mobileNo);
        passwordEdit = findViewById(R.id.et_password);
        ProgressBar bindButton = findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(clickListener);
        TextView registerTextView = findViewById(R.id.tv_reg);
        registerTextView.setOnClickListener(clickListener);
        TextView exitTextView = findViewById(R.id.btn_back);
        exitTextView.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        initToolbar();
        initView();
    }
}
