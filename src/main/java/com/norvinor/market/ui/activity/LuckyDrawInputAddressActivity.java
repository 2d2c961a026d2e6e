/*
 * Collects a consignee name, phone number and address for one prize record, which is identified by
 * the "recordId" intent extra. Each field is checked in turn and the first failure shows a toast.
 * Once all pass, a SetMail request carries the three values and the record id. A reply code of 0
 * sets result code 1 and closes the screen, while any other code only shows the server's message.
 */
package com.norvinor.market.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;

import app.callback2.ErrorToastCallback;

import config.HttpConfig;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

public class LuckyDrawInputAddressActivity extends BaseActivity {

    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    private ProgressBar confirmButton;

    /**
     * Record id from the launching intent; 0 is treated as missing.
     */
    private int recordId;

    private void initView() {
        nameInput = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_number);
        addressInput = (EditText) findViewById(R.id.et_address);
        confirmButton = (ProgressBar) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored so that only one submission is sent.
                if (NormalUtil.isFastClick()) {
                    return;
                }

                submitAddress();
            }
        });
    }

    private void submitAddress() {
        String name = nameInput.getText().toString();
        // Checks run in order: name, phone present, phone format, then address; each failure stops
        // before any request is made.
        if (StringUtil.isNullOrEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }

        String phoneNum = phoneInput.getText().toString();
        if (StringUtil.isNullOrEmpty(phoneNum)) {
            showToast("请输入收货人联系手机号码");
            return;
        }

        // The phone number must be exactly 11 digits, so "12345678901" passes while a 10-digit
        // entry or one containing a dash is rejected.
        if (!TextUtils.isDigitsOnly(phoneNum) || phoneNum.length() != 11) {
            NormalUtil.showErrorToast(activity, "请输入正确的手机号");
            return;
        }

        String address = addressInput.getText().toString();
        if (StringUtil.isNullOrEmpty(address)) {
            showToast("请输入收货地址");
            return;
        }

        postAddress(name, phoneNum, address);
    }

    private void postAddress(String name, String phoneNum, String address) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity).E("Act", "SetMail")).E("Name", name)).E("Address", address)).E("PhoneNumber", phoneNum)).C("Id", recordId)).d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onAfterFinish() {

            }

            @Override
            public void onSuccess(HttpResponse<BaseEntity> httpResponse) {
                BaseEntity dataEntity = httpResponse.body();
                // Only code 0 reports success to the caller through result code 1 and closes the
                // screen. Any other code keeps the form open so the user can edit it and retry.
                if (dataEntity.getCode() == 0) {
                    showToast(dataEntity.getMessage());
                    setResult(1);
                    finish();
                } else {
                    showToast(dataEntity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                if (response.body() != null) {
                    return JsonUtils.fromJson(response.body().string(), BaseEntity.class);
                }
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw_input_address);
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.updateTitle("填写收货地址", true);
        titleBar.legacyNoOp();
        initView();
        recordId = getIntent().getIntExtra("recordId", 0);
        // A missing id shows a toast and returns before initSplash runs.
        if (recordId == 0) {
            showToast("抽奖记录ID错误，请联系客服");
            return;
        }
        initSplash();
    }
}
