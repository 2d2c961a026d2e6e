/*
 * Collects a complaint about one app. The user picks one of seven complaint-type check boxes,
 * fills text fields, and the result is posted to the GuestBook endpoint. One shared listener makes
 * the boxes act as a single choice: it tracks selectedId, swaps the hint, and shows or hides the
 * update fields and the service button. Text watchers record which fields are non-empty and call
 * updateSubmitState, which enables or disables the submit button. onSubmitClick validates the
 * input and builds one content string for postAppeal. The request callback sets and clears
 * submitting, and closes the screen when the server returns code 0.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.norvinor.market.util.android.DeviceInfoUtils;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.android.SensitiveWordChecker;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.base.Request;
import com.ruffian.library.widget.RTextView;

import app.activities.AppSettings;

import app.callback2.ErrorToastCallback;

import app.device.BuildInfo;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

public class AppealAppActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate. The id must be put as a long and the platform as an int;
     * otherwise getLongExtra and getIntExtra fall back to their defaults.
     */
    public static final String EXTRA_APP_ID = "extra_app_id";
    public static final String EXTRA_APP_NAME = "extra_app_name";
    public static final String EXTRA_PLATFORM = "extra_platform";
    private EditText feedbackEdit;
    private EditText visionCodeEdit;
    private EditText updateUrlEdit;
    private View updateLayout;
    private TextView feedCountView;
    private RTextView serviceButton;
    private ProgressBar submitButton;
    /**
     * Id of the checked type box. It starts at box 1, which initViews also checks so the two
     * agree.
     */
    private int selectedId = R.id.sccb_1;
    /**
     * Label text of the checked box, sent to the server as ComplainType. It is set in initViews
     * and again on every check.
     */
    private String complainType;
    /**
     * Used as the fallback in onCreate, so it stays 1 when the intent has no platform extra.
     */
    private int platform = 1;
    private long appId = 0;
    private String appName;

    /**
     * True from request start until the callback finishes; onSubmitClick does not post while it is
     * set.
     */
    private boolean submitting = false;
    /**
     * Non-empty flags kept by the text watchers, so updateSubmitState never has to read the
     * fields.
     */
    private boolean visionCodeFilled = false;
    private boolean updateUrlFilled = false;
    private boolean feedbackFilled = false;

    /**
     * Turns independent check boxes into a single choice. On a check it unchecks the previous box,
     * records the new id and label, and adjusts the form for that type. Calls with isChecked false
     * do nothing.
     */
    private final SmoothAbstractButton.OnCheckedChangeListener checkChangeListener = new SmoothAbstractButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SmoothAbstractButton button, boolean isChecked) {
            int mId = button.getId();
            if (isChecked) {
                ((SmoothCircleCheckBox) findViewById(selectedId)).setChecked(false);
                SmoothCircleCheckBox selectedControl = (SmoothCircleCheckBox) findViewById(mId);
                selectedControl.setChecked(true);
                selectedId = mId;
                // Enabling depends only on selectedId and the filled flags, so it can run before
                // the label and visibility changes below.
                updateSubmitState();

                complainType = selectedControl.getText().toString();

                // Type 1 is the only type with version and URL fields, so their layout is shown
                // and the hint asks for the download address.
                if (selectedId == R.id.sccb_1) {
                    updateLayout.setVisibility(View.VISIBLE);
                    feedbackEdit.setHint("请输入该应用的最新版本下载地址，方便我们核实。");
                } else {
                    updateLayout.setVisibility(View.GONE);
                    feedbackEdit.setHint("请输入您的反馈内容，感谢您对我们的支持。");
                    // Type 4 hides the feedback area, counter, bottom view and service button and
                    // shows a notice instead; the other types restore them.
                    if (selectedId == R.id.sccb_4) {
                        NormalUtil.showMessageDialog(activity, "提醒",
                                "该游戏由网友上传分享如果侵犯了您的权益，请将相关版权证明或授权证明发送到邮箱service@mail.example，我们将在24小时内删除该游戏，给您带来的困扰我们深感抱歉。"
                                , "知道了");
                        updateLayout.setVisibility(View.GONE);
                        findViewById(R.id.rl_feed).setVisibility(View.GONE);
                        findViewById(R.id.bottomView).setVisibility(View.GONE);
                        feedbackEdit.setVisibility(View.GONE);
                        serviceButton.setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_feed).setVisibility(View.VISIBLE);
                        findViewById(R.id.bottomView).setVisibility(View.VISIBLE);
                        feedbackEdit.setVisibility(View.VISIBLE);
                        serviceButton.setVisibility(View.VISIBLE);
                    }
                }

                // Runs after the block above, so it decides the final state of the service button:
                // visible for types 2, 3 and 7, hidden for all others.
                if (selectedId == R.id.sccb_2 || selectedId == R.id.sccb_3 || selectedId == R.id.sccb_7) {
                    serviceButton.setVisibility(View.VISIBLE);
                } else {
                    serviceButton.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Builds the title bar, attaches the watchers and listeners, and starts with box 1 selected
     * and submit disabled. It runs before onCreate reads the intent, so the service click handler
     * reads appName, appId and platform when tapped, not here.
     */
    private void initViews() {
        TitleBarHelper tbHelper = new TitleBarHelper(this);
        tbHelper.updateTitle("意见反馈", false);
        // The right title-bar text acts as the service button. It starts hidden because box 1, the
        // starting type, does not show it.
        serviceButton = tbHelper.setRightView1Text(activity.getResources().getString(R.string.icon_kefu_e621));
        tbHelper.setRightView1TextSize(activity.getResources().getDimension(R.dimen.sp_20));
        tbHelper.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("extra_title", "在线客服");
                // Built when tapped, so it uses the intent values set in onCreate. Uri.encode
                // escapes the app name for the query string; for example, a space becomes %20.
                String url = "gameHomeUrlService/KeFu.aspx?GameName=" + Uri.encode(appName) + "&UserId=" + AppSettings.getUserKey() + "&AppId=" + appId + "&Platform=" + platform + "&Phone=" + BuildInfo.Companion.getInstance().getManufacturer() + "&AppVersion=2.4.2.3";
                intent.putExtra("extra_url", url);
                activity.startActivity(intent);
            }
        });
        serviceButton.setVisibility(View.GONE);

        SmoothCircleCheckBox cb1 = (SmoothCircleCheckBox) findViewById(R.id.sccb_1);
        // Matches the initial selectedId, so ComplainType is set and the box shows checked even if
        // the user never touches a box.
        complainType = cb1.getText().toString();
        cb1.setChecked(true);
        feedbackEdit = (EditText) findViewById(R.id.et_feedback);
        visionCodeEdit = (EditText) findViewById(R.id.et_visionCode);
        visionCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the flag, so submit is disabled again for type 1.
                visionCodeFilled = s.toString().length() > 0;
                updateSubmitState();
            }
        });
        updateUrlEdit = (EditText) findViewById(R.id.et_updateUrl);
        updateUrlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateUrlFilled = s.toString().length() > 0;
                updateSubmitState();
            }
        });

        updateLayout = findViewById(R.id.ll_update);
        feedCountView = (TextView) findViewById(R.id.tv_feed_count);

        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Shows the current length against the 200 limit that onSubmitClick enforces; for
                // example, 15 characters shows 15/200. Typing is not capped here.
                feedCountView.setText(content.length() + "/200");

                feedbackFilled = s.toString().length() > 0;
                updateSubmitState();
            }
        });

        // All seven boxes share one listener, which keeps only one of them checked.
        cb1.setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_2)).setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_3)).setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_4)).setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_5)).setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_6)).setOnCheckedChangeListener(checkChangeListener);
        ((SmoothCircleCheckBox) findViewById(R.id.sccb_7)).setOnCheckedChangeListener(checkChangeListener);
        submitButton = (ProgressBar) findViewById(R.id.btn_send);
        // Stays disabled until updateSubmitState finds the required fields filled.
        submitButton.setEnabled(false);
        submitButton.setText("反馈");
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * The first type needs version, URL and feedback all non-empty. Every other type needs only
     * feedback. This is recomputed from the text watchers and when the type changes.
     */
    private void updateSubmitState() {
        if (selectedId == R.id.sccb_1) {
            if (visionCodeFilled && updateUrlFilled && feedbackFilled) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else {
            if (feedbackFilled) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty feedback, sensitive
     * words, more than 200 characters. For type 1 it then checks the URL (present, matches
     * WEB_URL, no sensitive words) and the version. Type 4 only shows its notice again and returns
     * without posting.
     */
    private void onSubmitClick(View v) {
        if (selectedId == 0) {
            NormalUtil.showToast(activity, "请选择一个举报类型。");
        } else {
            String feedback = feedbackEdit.getText().toString();
            String updateUrl = updateUrlEdit.getText().toString();
            if (StringUtil.isNullOrEmpty(feedback)) {
                NormalUtil.showToast(activity, "请填写反馈内容方便我们处理。");
                return;
            }
            // The sensitive-word check runs before the length check, so a long text with a flagged
            // word gets the sensitive-word message.
            if (SensitiveWordChecker.containsSensitiveWord(feedback, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                NormalUtil.showToast(activity, "您输入的内容包含敏感字符，请确认后重新填写");
                return;
            }
            // length() counts UTF-16 units, so 200 Chinese characters pass and 201 fail.
            if (feedback.length() > 200) {
                NormalUtil.showToast(activity, "您输入的内容字数超出限制，请重新填写");
                return;
            }
            // Stays empty for every type except 1, where it holds the version line.
            String newFeedback = "";
            if (selectedId == R.id.sccb_1) {
                if (StringUtil.isNullOrEmpty(updateUrl)) {
                    NormalUtil.showToast(activity, "请填写更新版本网址。");
                    return;
                }
                // WEB_URL must match the whole string, so extra text around an address fails.
                if (!Patterns.WEB_URL.matcher(updateUrl).matches()) {
                    NormalUtil.showToast(activity, "请输入正确网址");
                    return;
                }
                if (SensitiveWordChecker.containsSensitiveWord(updateUrl, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                    NormalUtil.showToast(activity, "您输入的内容包含敏感字符，请确认后重新填写");
                    return;
                }

                String versionNumber = visionCodeEdit.getText().toString();
                if (StringUtil.isNullOrEmpty(versionNumber)) {
                    NormalUtil.showToast(activity, "请填写更新的版本号");
                    return;
                }
                // The fixed prefix is checked together with the version, since the whole line is
                // passed to the checker.
                newFeedback = "版本号:" + versionNumber + "\r\n";
                if (SensitiveWordChecker.containsSensitiveWord(newFeedback, SensitiveWordChecker.MATCH_TYPE_MIN)) {
                    NormalUtil.showToast(activity, "您输入的内容包含敏感字符，请确认后重新填写");
                    return;
                }
            }

            if (selectedId == R.id.sccb_4) {
                NormalUtil.showMessageDialog(activity, "提醒",
                        "该游戏由网友上传分享。如果侵犯了您的权益，请将相关版权证明或授权证明发送到邮箱service@mail.example，我们将在24小时内删除该游戏，给您带来的困扰我们深感抱歉。"
                        , "知道了");
                return;
            }


            // Device info forms the first line of the posted content.
            String feedbackTitle = DeviceInfoUtils.getDeviceInfo(activity);

            //提交
            if (!submitting) {
                // For type 1 the content is device info, CRLF, the version line ending in CRLF,
                // the URL, CRLF, then the feedback. Other types leave out the version line but
                // still append whatever text the URL field holds.
                postAppeal(feedbackTitle + "\r\n" + newFeedback + updateUrl + "\r\n" + feedback);
            }

        }
    }

    /**
     * Posts the content with the app id, platform and complaint type as form parameters. The
     * callback sets submitting when the request starts and clears it when the request finishes.
     */
    private void postAppeal(String content) {
        HttpRequestFactory.createPostRequest("gameHomeUrlService/GuestBook.aspx", activity)
                .params("Act", "AppComplain")
                .params("AppId", appId)
                .params("Platform", platform)
                .params("ComplainType", complainType)
                .params("Content", content)
                .execute(new ErrorToastCallback<BaseEntity>(activity) {

                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();
                        // Cleared in the finish hook, so the user can submit again after a failed
                        // post.
                        submitting = false;
                    }

                    @Override
                    public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                        super.onRequestStart(request);
                        submitting = true;
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        NormalUtil.showToast(activity, entity.getMessage());
                        // The server message is shown in every success case. Only code 0 records
                        // the feedback time and closes the screen; any other code keeps the form
                        // open for another try.
                        if (entity.getCode() == 0) {
                            AppSettings.saveFeedbackTime();
                            finish();
                        }
                    }

                    @Override
                    public BaseEntity convertResponse(Response response) throws Throwable {
                        // Reads the raw body as text and has BaseEntity parse the code and message
                        // from it.
                        BaseEntity resultEntity = new BaseEntity();
                        String jsonStr = response.body().string();
                        resultEntity.parseResult(jsonStr);
                        return resultEntity;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up views by id.
        setContentView(R.layout.activity_appeal_app);
        initToolbar();
        initViews();

        // Read after initViews; only click handlers use these values, so they are in place before
        // any click.
        platform = getIntent().getIntExtra(EXTRA_PLATFORM, platform);
        appId = getIntent().getLongExtra(EXTRA_APP_ID, 0);
        appName = getIntent().getStringExtra(EXTRA_APP_NAME);
    }
}
