/*
 * Lets the user link or unlink a phone, a QQ account, a WeChat account and an SDK account, and
 * returns the bind flags to the caller. Starting flags arrive as intent extras, drive the row
 * icons and are returned in a result Bundle on exit. QQ linking runs QqClient login,
 * handleLoginInfo and a user-info request before handleMessage calls bindThirdAccount; WeChat runs
 * Umeng authorization, then a userinfo GET for the unionid. The response code from bindSdkUser can
 * open a register dialog, or a forced-relink dialog that verifies the stored mobile by SMS and
 * then calls bindPhone.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvinor.core.http.entity.BaseDataEntity;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import app.activities.AppSettings;

import app.callback2.BaseCallback;
import app.callback2.ErrorToastCallback;

import api.ApiUrls;

import qqconnect.QqClient;
import qqconnect.QqError;
import qqconnect.QqUiListener;

import qqauth.QqToken;

import qquser.QqUserInfo;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsKeys;

import ui.titlebar.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.BuildInfo;

/**
 * 用户绑定页面</br>
 * 绑定手机，绑定QQ，绑定微信
 */
public class BindAccountInfoActivity extends BaseActivity {

    /**
     * Extra keys used both to read the starting bind flags from the launching intent and to return
     * the updated flags in the result Bundle; the result from BindMobileActivity is also read with
     * EXTRA_MOBILEBIND.
     */
    public static final String EXTRA_MOBILEBIND = "extra_mobilebind";
    public static final String EXTRA_QQBIND = "extra_qqbind";
    public static final String EXTRA_WXBIND = "extra_wxbind";
    /**
     * Current bind state per account type; each flag picks its row icon and is returned to the
     * caller on exit, and qqBound and wxBound are also written to AppSettings whenever a bind or
     * unbind succeeds.
     */
    private boolean mobileBound = false;
    private boolean qqBound = false;
    private boolean wxBound = false;
    private ImageView mobileIcon;
    private ImageView qqIcon;
    private ImageView wxIcon;
    /**
     * Icon of the SDK account row; onCreate picks it from whether AppSettings holds a user
     * credential, and a successful bindSdkUser switches it to the bound drawable.
     */
    private ImageView btIcon;
    /**
     * Ids from the latest third-party authorization: a QQ login clears wxOpenId and unionId, a
     * WeChat login clears qqOpenId, and unbinding clears the ids of that provider.
     */
    private String qqOpenId = "";
    private String wxOpenId = "";
    /**
     * Token and expiry from the QQ login reply, applied to qqHelper before the user-info request;
     * the WeChat flow keeps its own local token instead.
     */
    private String accessToken = "";
    private String expiresIn = "";
    /**
     * WeChat unionid; null until a QQ login, a WeChat userinfo reply carrying it, or a WeChat
     * unbind sets it.
     */
    private String unionId;
    /**
     * Replaced on each loginQq call; handleLoginInfo reads its token and sets openid and access
     * token on it, so it must exist before a QQ login completes.
     */
    private QqClient qqHelper;
    /**
     * Handed to QqClient.handleResultData for activity results with request code 11101.
     */
    private final QqUiListener qqLoginListener = new QqLoginCallback(this);
    /**
     * Send-code button of the rebind dialog that is currently built; showRebindDialog assigns it
     * and countDownTimer updates it, so the timer needs that dialog to exist first.
     */
    private BorderTextView sendCodeButton;
    /**
     * Dispatches taps on the four rows by view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_bind_usermobile:
                    // Request code 1 brings the outcome back to onActivityResult, which reads
                    // EXTRA_MOBILEBIND from the returned data to update mobileBound and its icon.
                    Intent intent3 = new Intent(activity, BindMobileActivity.class);
                    intent3.putExtra("extra_ismobile", mobileBound);
                    startActivityForResult(intent3, 1);
                    break;
                case R.id.ll_bind_userqq:
                    // With QQ login switched off in AppSettings, a notice dialog offers to open
                    // the support web page, passing user id and device model in the URL; the
                    // return skips the rest of the handler.
                    if (!AppSettings.isNeedQqLogin()) {
                        NormalUtil.showDialog(activity, "温馨提示", "该功能维护中,请联系客服处理！",
                                "联系客服", () -> {
                                    Intent intent = new Intent(activity, WebActivity.class);
                                    intent.putExtra("extra_title", "在线客服");
                                    intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId="
                                            + AppSettings.getUserId() + "&Phone="
                                            + BuildInfo.Companion.getInstance().getModel()
                                            + "&AppVersion=2.4.2.3");
                                    activity.startActivity(intent);
                                    return null;
                                }, null, null);
                        return;
                    }
                    // A bound account is unbound only after the user confirms; type 1 selects QQ
                    // in cancelThirdBind.
                    if (qqBound) {
                        NormalUtil.showDialog(activity, "解除绑定", "您确定要解除QQ绑定?",
                                "解绑", () -> {
                                    cancelThirdBind(1);
                                    return null;
                                }, "取消", null);
                        break;
                    } else {
                        loginQq();
                    }
                    break;
                case R.id.ll_bind_userwx:
                    // Same disabled-feature notice as the QQ row, gated by the WeChat setting.
                    if (!AppSettings.isNeedWxLogin()) {
                        NormalUtil.showDialog(activity, "温馨提示", "该功能维护中,请联系客服处理！",
                                "联系客服", () -> {
                                    Intent intent = new Intent(activity, WebActivity.class);
                                    intent.putExtra("extra_title", "在线客服");
                                    intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId="
                                            + AppSettings.getUserId() + "&Phone="
                                            + BuildInfo.Companion.getInstance().getModel()
                                            + "&AppVersion=2.4.2.3");
                                    activity.startActivity(intent);
                                    return null;
                                }, null, null);
                        return;
                    }
                    if (wxBound) {
                        NormalUtil.showDialog(activity, "解除绑定", "您确定要解除微信绑定?",
                                "解绑", () -> {
                                    // Any type other than 1 selects WeChat in cancelThirdBind.
                                    cancelThirdBind(2);
                                    return null;
                                }, "取消", null);
                    } else {
                        loginWeChat();
                    }
                    break;
                case R.id.ll_bt: {
                    // Quick repeated taps are dropped, so a burst of taps starts only one
                    // bindSdkUser request.
                    if (NormalUtil.isFastClick()) {
                        return;
                    }
                    if (AppSettings.isUserCredentialEmpty()) {
                        // The first attempt neither creates an account nor forces a link; those
                        // flags are set only by the dialogs that the response opens.
                        bindSdkUser(0, 0);
                    } else {
                        showToast("您已经绑定了示例平台账号");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Built in loginWeChat and shown or closed by wxAuthListener; it stays null until the first
     * WeChat login.
     */
    private ProgressDialog loadingDialog;
    /**
     * 60-second countdown with one-second ticks that keeps the send-code button disabled; with
     * 45,300 ms left the label shows 45, because integer division drops the rest.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText("剩余(" + millisUntilFinished / 1000 + ")秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button; sendSmsCode also calls this directly after cancel, since
            // cancel alone leaves the button disabled.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("发送验证码");
        }
    };
    /**
     * Forced-relink dialog; bindPhone dismisses it on success, so it is only valid once
     * showRebindDialog has run.
     */
    private AlertDialog rebindDialog = null;


    /**
     * 绑定第三方账户
     *
     * @param type      1=qq
     * @param openId
     * @param wxUnionId
     */
    private void bindThirdAccount(final int type, String openId, String wxUnionId) {
        // Both providers post Act bindQQAccount to SettingsKeys.authority; the id goes out as
        // OpenId for type 1 and as WxOpenId otherwise, always with the unionid beside it.
        HttpRequestFactory.createPostRequest(SettingsKeys.authority, activity)
                .E("Act", "bindQQAccount")
                .E(type == 1 ? "OpenId" : "WxOpenId", openId)
                .E("WxUnionId", wxUnionId)
                .E("UserId", AppSettings.getUserId())
                .d(new ErrorToastCallback<UserEntity>(activity) {
                    @Override
                    public void onRequestStart(Request<UserEntity, ? extends Request<?, ?>> request) {
                        // The loading view covers the request's lifetime; onAfterFinish dismisses
                        // it.
                        super.onRequestStart(request);
                        showLoadingView();
                    }

                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();
                        dismissLoadingView();
                    }

                    @Override
                    public void onSuccess(HttpResponse<UserEntity> response) {
                        UserEntity result = response.body();
                        // Only a parsed body with code 0 counts as success; the matching flag,
                        // icon and AppSettings entry change only then.
                        if (result != null && result.getCode() == 0) {
                            if (type == 1) {
                                NormalUtil.toast(activity, "QQ绑定成功");
                                qqIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_qq));
                                qqBound = true;
                                AppSettings.setBindQq(qqBound);
                            } else {
                                NormalUtil.toast(activity, "微信绑定成功");
                                wxIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_wx));
                                wxBound = true;
                                AppSettings.setBindWx(wxBound);
                            }
                        } else {
                            // Falls back to the fixed failure text when the body is null or
                            // carries no message.
                            String message = "登录失败";
                            if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                                message = result.getMessage();
                            }
                            NormalUtil.toast(activity, message);
                        }
                    }

                    @Override
                    public UserEntity convertResponse(Response response) throws Throwable {
                        // Parses the body as a BaseDataEntity wrapper first; without a data object
                        // the whole body is read as UserEntity, otherwise the data object is, and
                        // the wrapper's code and message are copied in. A null body or failed
                        // parse returns null, which onSuccess treats as failure.
                        if (response.body() != null) {
                            String body = response.body().string();
                            BaseDataEntity dataResult = JsonUtils.fromJson(body, BaseDataEntity.class);
                            if (dataResult != null) {
                                if (dataResult.getData() == null) {
                                    return JsonUtils.fromJson(body, UserEntity.class);
                                }
                                UserEntity result = JsonUtils.fromJson(dataResult.getData().toJSONString(), UserEntity.class);
                                if (result != null) {
                                    result.setCode(dataResult.getCode());
                                    result.setMessage(dataResult.getMessage());
                                    return result;
                                }
                            }
                        }
                        return null;
                    }
                });

    }

    private void loginQq() {
        // A new client is built on every attempt, and any still-valid session is logged out so the
        // user authorizes again before the scope-all login; QqAuthCallback receives the result.
        qqHelper = QqClient.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (qqHelper.isSessionValid()) {
            qqHelper.logout(activity);
        }
        qqHelper.login(activity, "all", new QqAuthCallback(this));
    }

    private void bindPhone(String phoneNumber, String code) {
        // Sends the stored mobile as both old and new number together with the SMS code, under the
        // user id.
        HttpRequestFactory.createPostRequest(ApiUrls.DEFAULT_HOST, activity)
                .E("Act", "BindPhoneNumber")
                .E("UserId", AppSettings.getUserId())
                .E("PhoneNumber", phoneNumber)
                .E("NewPhoneNumber", phoneNumber)
                .E("VerifyCode", code)
                .d(new ErrorToastCallback<BaseEntity>(activity) {
                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity result = response.body();
                        // convertResponse always builds a BaseEntity, so the body read here comes
                        // from it.
                        if (result.getCode() == 0) {
                            // On code 0 the rebind dialog closes, the keyboard hides and the SDK
                            // bind is retried with ForceBind set, as bindSdkUser(0, 1).
                            rebindDialog.dismiss();
                            NormalUtil.hideKeyboard(activity);

                            NormalUtil.toast(activity, "手机绑定成功");

                            bindSdkUser(0, 1);
                        } else {
                            NormalUtil.toast(activity, result.getMessage());
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity result = new BaseEntity();
                        result.parseResult(response.body().string());
                        return result;
                    }
                });
    }

    private void bindSdkUser(int createAccountFlag, int forceLinkFlag) {
        // createAccountFlag and forceLinkFlag go out as CreateSdkUser and ForceBind: the row tap
        // sends (0,0), the register dialog re-sends (1,0), and a successful bindPhone sends (0,1).
        HttpRequestFactory.createPostRequest(ApiUrls.DEFAULT_HOST, activity)
                .E("Act", "bindSdkUser")
                .C("CreateSdkUser", createAccountFlag)
                .C("ForceBind", forceLinkFlag)
                .d(new BaseCallback<BaseEntity>() {
                    // Left empty, so this request shows no loading view of its own.
                    @Override
                    public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {

                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity result = response.body();
                        switch (result.getCode()) {
                            case 0: {
                                showToast("绑定示例平台账号成功");
                                // Code 0 stores the SDK user id and token in AppSettings, then
                                // posts the icon change to the UI thread.
                                AppSettings.setBtUserId(result.getSdkUserId());
                                AppSettings.setUserSessionId(result.getSdkUserToken());

                                activity.runOnUiThread(new Runnable() {
                                    @SuppressLint("UseCompatLoadingForDrawables")
                                    @Override
                                    public void run() {
                                        btIcon.setBackground(getResources().getDrawable(R.drawable.ic_bt_bind));
                                    }
                                });

                                break;
                            }
                            case 404: {
                                // Code 404 shows the server message with a register button that
                                // re-sends with the create flag set.
                                NormalUtil.showCustomDialog(activity, "注册提醒", result.getMessage(), "注册", () -> {
                                    bindSdkUser(1, 0);
                                    return null;
                                }, "取消", null, true, true, null, null, null, null);
                                break;
                            }
                            // Codes 501 and 502 both lead to the forced-relink dialog, where the
                            // stored mobile is verified by SMS.
                            case 502:
                            case 501: {
                                NormalUtil.showCustomDialog(activity, "强制关联提醒", result.getMessage(), "强制关联", () -> {
                                    showRebindDialog();
                                    return null;
                                }, "取消", null, true, true, null, null, null, null);
                                break;
                            }
                            // Code 110 sends the user to LoginActivity and closes this screen.
                            case 110: {
                                showToast(result.getMessage());
                                startActivity(new Intent(activity, LoginActivity.class));
                                finish();
                                break;
                            }
                            // Code 130 opens BindMobileActivity as unbound, using the same request
                            // code 1 as the mobile row.
                            case 130: {
                                showToast(result.getMessage());
                                Intent intent3 = new Intent(activity, BindMobileActivity.class);
                                intent3.putExtra("extra_ismobile", false);
                                startActivityForResult(intent3, 1);
                                break;
                            }
                            default:
                                // Any other code is shown with its number; code 7 with message x
                                // shows as "7  x".
                                showToast(result.getCode() + "  " + result.getMessage());
                                break;
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity result = new BaseEntity();
                        result.parseResult(response.body().string());
                        return result;
                    }

                    @Override
                    public void onAfterFinish() {

                    }
                });
    }

    private void showSdkAccount(String account) {
        // Saves the account name to AppSettings, then writes it into sdkAccountView on the UI
        // thread.
        AppSettings.setBtUserName(account);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView accountView = findViewById(R.id.sdkAccountView);
                accountView.setText(account);
            }
        });
    }

    private void loadSdkAccount() {
        // Looks the SDK account up with the stored credential; on code 0 the message field carries
        // the account name, which showSdkAccount displays.
        HttpRequestFactory.createPostRequest(ApiUrls.DEFAULT_HOST, activity)
                .E("Act", "getSdkAccount")
                .E("sdkUserToken", AppSettings.getUserCredential())
                .d(new BaseCallback<BaseEntity>() {

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity result = response.body();
                        switch (result.getCode()) {
                            case 0: {
                                showSdkAccount(result.getMessage());
                                break;
                            }
                            default:
                                NormalUtil.toast(activity, result.getMessage());
                                break;
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity result = new BaseEntity();
                        result.parseResult(response.body().string());
                        return result;
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phoneNumber 电话
     */
    private void sendSmsCode(String phoneNumber) {
        // Requests an SMS code with CheckExists 0 for the given number.
        HttpRequestFactory.createPostRequest(ApiUrls.DEFAULT_HOST, activity)
                .E("Act", "SendSmsCode")
                .C("CheckExists", 0)
                .E("PhoneNumber", phoneNumber)
                .d(new ErrorToastCallback<BaseEntity>(activity) {
                    @Override
                    public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                        // The countdown starts with the request, so the button is locked before
                        // any reply arrives.
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(HttpResponse<BaseEntity> response) {
                        super.onError(response);
                        // A network error or a non-zero code both cancel the countdown and reset
                        // the button through onFinish, so the user can ask again at once.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity result = response.body();

                        if (result.getCode() == 0) {
                            NormalUtil.toast(activity, "短信发送成功，请注意查收");
                        } else {
                            NormalUtil.toast(activity, result.getMessage());
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity result = new BaseEntity();
                        result.parseResult(response.body().string());
                        return result;
                    }
                });
    }

    /**
     * Base for QQ login listeners; it writes the enclosing activity's id fields, so subclasses are
     * built against an activity instance. onCancel and onError do nothing, and onWarning is left
     * to subclasses.
     */
    abstract class ThirdPartyLoginCallback implements QqUiListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(QqError error) {

        }

        @Override
        public void onComplete(Object o) {
            // The login result must be a JSONObject; any other type throws ClassCastException
            // here.
            handleLoginInfo((JSONObject) o);
        }

        void handleLoginInfo(JSONObject jsonObject) {
            try {
                // WeChat ids are cleared first so only QQ ids remain after this login.
                wxOpenId = "";
                unionId = "";
                // getString throws JSONException on a missing key; the exception is only printed
                // and the method goes on with whatever the fields then hold.
                qqOpenId = jsonObject.getString("openid");
                accessToken = jsonObject.getString("access_token");
                expiresIn = jsonObject.getString("expires_in");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty openid ends the flow with a tip dialog and no bind request.
            if (qqOpenId.equals("")) {
                NormalUtil.showTipDialog(activity, "登录失败", "登录失败，无法获取到openId", "知道了");
                return;
            }
            QqToken authConfig = qqHelper.getToken();
            QqUserInfo authHelper = new QqUserInfo(getApplicationContext(), authConfig);
            // The openid, token and expiry from this login are set on qqHelper before the
            // user-info request is issued.
            qqHelper.setOpenId(qqOpenId);
            qqHelper.setAccessToken(accessToken, expiresIn);
            // The user-info reply is passed on as a what-0 Message through ioHolder; errors,
            // warnings and cancels are ignored, so the bind never starts in those cases.
            authHelper.getUserInfo(new QqUiListener() {
                @Override
                public void onComplete(Object o) {
                    Message msg = new Message();
                    msg.obj = o;
                    msg.what = 0;
                    ioHolder.sendMessage(msg);
                }

                @Override
                public void onError(QqError error) {

                }

                @Override
                public void onWarning(int i) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 显示强制绑定手机的对话框UI
     */
    private void showRebindDialog() {
        // Builds the forced-relink dialog around the stored mobile, shown read-only; the user asks
        // for a code and submits it to bindPhone.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(BaseActivity.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(com.norvinor.gamebox.R.layout.dialog_rebind_mobile, null);

        final EditText mobileEdit = (EditText) dialogView.findViewById(com.norvinor.gamebox.R.id.et_mobile);
        final EditText vCodeEdit = (EditText) dialogView.findViewById(com.norvinor.gamebox.R.id.et_code);

        mobileEdit.setText(AppSettings.getUserMobile());
        mobileEdit.setEnabled(false);
        // Kept in the field so countDownTimer can update this button.
        sendCodeButton = (BorderTextView) dialogView.findViewById(com.norvinor.gamebox.R.id.btn_send_vcode);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped so one tap sends one SMS request.
                if (NormalUtil.isFastClick()) {
                    return;
                }
                sendSmsCode(AppSettings.getUserMobile());
            }
        });
        ProgressBar submitBtn = (ProgressBar) dialogView.findViewById(com.norvinor.gamebox.R.id.btn_check);

        View.OnClickListener submitBtnClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable vCodeText = vCodeEdit.getText();
                // An empty code ends with a toast and no request.
                if (vCodeText == null || StringUtil.isNullOrEmpty(vCodeText.toString())) {
                    NormalUtil.toast(activity, "验证码不能为空");
                    dismissLoadingView();
                    return;
                }
                String vCode = vCodeText.toString();
                String phoneNumber = AppSettings.getUserMobile();
                bindPhone(phoneNumber, vCode);
            }
        };

        View buttonArea = dialogView.findViewById(com.norvinor.gamebox.R.id.button_area);
        List<EditText> editTexts = new ArrayList<EditText>();
        editTexts.add(mobileEdit);
        editTexts.add(vCodeEdit);

        NormalUtil.bindEnableWatcher(activity, buttonArea, editTexts, submitBtn, submitBtnClickedListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.myCorDialog1);
        rebindDialog = builder.create();
        // Asks for the soft keyboard on the mobile field once the dialog is on screen.
        rebindDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
                manager.showSoftInput(mobileEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        rebindDialog.show();
        rebindDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // Back cancels the dialog and returns false, so the event still goes
                        // through default handling.
                        case KeyEvent.KEYCODE_BACK:
                            rebindDialog.cancel();
                            return false;
                        // Delete removes the last character of the focused field; returning true
                        // for KEYCODE_DEL consumes both the down and up events, so each press
                        // removes one character.
                        case KeyEvent.KEYCODE_DEL:
                            if (mobileEdit.isFocused()) {
                                Editable mobileText = mobileEdit.getText();
                                if (mobileText != null) {
                                    String mobile = mobileText.toString();
                                    if (!StringUtil.isNullOrEmpty(mobile)) {
                                        mobileText.delete(mobile.length() - 1, mobile.length());
                                    }
                                }
                            }
                            if (vCodeEdit.isFocused()) {
                                Editable vCodeText = vCodeEdit.getText();
                                if (vCodeText != null) {
                                    String vCode = vCodeText.toString();
                                    if (!StringUtil.isNullOrEmpty(vCode)) {
                                        vCodeText.delete(vCode.length() - 1, vCode.length());
                                    }
                                }
                            }
                            break;
                    }
                }
                return keyCode == KeyEvent.KEYCODE_DEL;
            }
        });
        rebindDialog.setCanceledOnTouchOutside(false);
        Window window = rebindDialog.getWindow();
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown; FLAG_ALT_FOCUSABLE_IM is cleared so the soft keyboard can reach the edit
        // texts in this view.
        window.setContentView(dialogView);
        // 清除dialog flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View decorView = window.getDecorView();
        decorView.setPadding(10, 10, 10, 10);
    }

    /**
     * 解除第三方绑定
     *
     * @param type 1=qq
     */
    private void cancelThirdBind(final int type) {
        String url = ApiUrls.DEFAULT_HOST;
        // Unbinds QQ for type 1 and WeChat for any other type.
        HttpRequestFactory.createPostRequest(url, activity)
                .E("Act", type == 1 ? "CancelBindQQ" : "CancelBindWX")
                .E("UserId", AppSettings.getUserId())
                .d(new ErrorToastCallback<BaseEntity>(activity) {
                    @Override
                    public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                        showLoadingView();
                    }

                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();
                        dismissLoadingView();
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity result = response.body();
                        // On code 0 the flag, AppSettings entry and icon are reset, and the stored
                        // ids are cleared so a later login starts clean.
                        if (result.getCode() == 0) {
                            if (type == 1) {
                                NormalUtil.toast(activity, "已解除QQ绑定");
                                qqBound = false;
                                AppSettings.setBindQq(qqBound);
                                qqIcon.setBackground(getResources().getDrawable(R.drawable.ic_qqbind));
                                qqOpenId = "";
                            } else {
                                NormalUtil.toast(activity, "已解除微信绑定");
                                wxBound = false;
                                AppSettings.setBindWx(wxBound);
                                wxIcon.setBackground(getResources().getDrawable(R.drawable.ic_weixinbind));
                                wxOpenId = "";
                                unionId = "";
                            }
                        } else {
                            NormalUtil.toast(activity, result.getMessage());
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        BaseEntity result = new BaseEntity();
                        result.parseResult(response.body().string());
                        return result;
                    }
                });
    }

    /**
     * Umeng listener for WeChat authorization; on completion it fetches the WeChat user profile
     * with the returned token to read the unionid, then calls bindThirdAccount with type 2.
     */
    private final UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(loadingDialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            SocializeUtils.safeCloseDialog(loadingDialog);

            for (String key : map.keySet()) {
                String value = map.get(key);
            }

            // Clears qqOpenId so only the WeChat id is held.
            wxOpenId = map.get("openid");
            // Local token, separate from the QQ accessToken field.
            String accessToken = map.get("access_token");
            qqOpenId = "";

            GetRequest<String> request = (GetRequest<String>) HttpRequestFactory.createGetRequest("https://api.weixin.qq.com/sns/userinfo", activity)
                    .E("access_token", accessToken)
                    .E("openid", wxOpenId);
            request.d(new ErrorToastCallback<String>(activity) {
                @Override
                public void onRequestStart(Request<String, ? extends Request<?, ?>> request) {
                    super.onRequestStart(request);
                }

                @Override
                public void onSuccess(HttpResponse<String> response) {
                    String result = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The unionid is optional in the reply; without it unionId keeps its
                        // earlier value, null on first use or empty after a QQ login or WeChat
                        // unbind.
                        if (jsonObject.has("unionid")) {
                            unionId = jsonObject.getString("unionid");
                        }
                        AppLogger.info("unionid=" + unionId + "  wxopenid=" + wxOpenId);
                        bindThirdAccount(2, wxOpenId, unionId);
                    } catch (JSONException e) {
                        // A reply that is not valid JSON shows the failure tip on the UI thread
                        // instead of binding.
                        activity.runOnUiThread(() -> NormalUtil.showTipDialog(activity, "登录失败", "登录失败，无法获取到openId", "知道了"));
                    }
                }

                @Override
                public void onError(HttpResponse<String> response) {
                    super.onError(response);
                }

                @Override
                public String convertResponse(Response response) throws Throwable {
                    return response.body().string();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels close the dialog and report through EventManager toast events.
            SocializeUtils.safeCloseDialog(loadingDialog);
            EventManager.Companion.getInstance().sendToastEvent("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(loadingDialog);
            EventManager.Companion.getInstance().sendToastEvent("取消了微信授权");
        }
    };

    /**
     * 启动微信登录
     */
    private void loginWeChat() {
        // A new progress dialog is made for each attempt before authorization, so the listener
        // always has one to show.
        loadingDialog = new ProgressDialog(activity);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, wxAuthListener);
    }

    @Override
    public void handleMessage(Message message) {
        // Handles the QQ user-info reply sent with what 0; a reply with nickname triggers the QQ
        // bind with the openid from handleLoginInfo and an empty unionid, and any other reply is
        // dropped.
        switch (message.what) {
            case 0:
                JSONObject jsonObject = (JSONObject) message.obj;
                if (jsonObject.has("nickname")) {
                    bindThirdAccount(1, qqOpenId, "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 11101 go to QqClient with qqLoginListener so the QQ login can
        // finish through handleLoginInfo.
        if (requestCode == 11101) {
            QqClient.handleResultData(requestCode, resultCode, data, qqLoginListener);
        }
        // Request code 1 comes from both the mobile row and the code-130 branch; only RESULT_OK
        // updates the flag and icon.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mobileBound = data.getBooleanExtra(EXTRA_MOBILEBIND, false);
            if (mobileBound) {
                mobileIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_mobile));
            } else {
                mobileIcon.setBackground(getResources().getDrawable(R.drawable.ic_mobilebind));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拦截用户点击返回按钮
     */
    @Override
    public void onBackPressed() {
        // Returns all three flags with RESULT_OK, matching the title-bar back handler, so the
        // caller sees changes made here.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_MOBILEBIND, mobileBound);
        bundle.putBoolean(EXTRA_QQBIND, qqBound);
        bundle.putBoolean(EXTRA_WXBIND, wxBound);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Flags default to false when the intent lacks them; the title-bar back handler returns
        // them the same way as onBackPressed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);

        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("账号绑定", false);
        titleBarHelper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean(EXTRA_MOBILEBIND, mobileBound);
                bundle.putBoolean(EXTRA_QQBIND, qqBound);
                bundle.putBoolean(EXTRA_WXBIND, wxBound);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        titleBarHelper.build();

        mobileBound = getIntent().getBooleanExtra(EXTRA_MOBILEBIND, false);
        AppLogger.info("isMobileBind=" + mobileBound);
        qqBound = getIntent().getBooleanExtra(EXTRA_QQBIND, false);
        wxBound = getIntent().getBooleanExtra(EXTRA_WXBIND, false);

        LinearLayout mobileLayout = findViewById(R.id.ll_bind_usermobile);
        LinearLayout qqLayout = findViewById(R.id.ll_bind_userqq);
        LinearLayout wxLayout = findViewById(R.id.ll_bind_userwx);
        mobileIcon = findViewById(R.id.mobileicon);
        qqIcon = findViewById(R.id.qqicon);
        wxIcon = findViewById(R.id.wexinicon);
        btIcon = findViewById(R.id.bticon);
        // A stored credential shows the SDK account as bound and fetches its name.
        if (!AppSettings.isUserCredentialEmpty()) {
            btIcon.setBackground(getResources().getDrawable(R.drawable.ic_bt_bind));
            loadSdkAccount();
        } else {
            btIcon.setBackground(getResources().getDrawable(R.drawable.ic_bt_unbind));
        }

        mobileLayout.setOnClickListener(clickListener);
        qqLayout.setOnClickListener(clickListener);
        wxLayout.setOnClickListener(clickListener);

        findViewById(R.id.ll_bt).setOnClickListener(clickListener);

        if (mobileBound) {
            mobileIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_mobile));
        } else {
            mobileIcon.setBackground(getResources().getDrawable(R.drawable.ic_mobilebind));
        }
        if (qqBound) {
            qqIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_qq));
        } else {
            qqIcon.setBackground(getResources().getDrawable(R.drawable.ic_qqbind));
        }
        if (wxBound) {
            wxIcon.setBackground(getResources().getDrawable(R.drawable.icon_user_info_wx));
        } else {
            wxIcon.setBackground(getResources().getDrawable(R.drawable.ic_weixinbind));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Umeng share API for this activity before teardown.
        UMShareAPI.get(activity).release();

        super.onDestroy();
    }
}
