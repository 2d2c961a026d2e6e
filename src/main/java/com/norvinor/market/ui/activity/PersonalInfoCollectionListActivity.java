/*
 * Hub screen listing the kinds of personal data collected. It shows three usage counts from
 * EventTracker for the picture, device-info and storage scenes, each queried with the argument 7
 * that the labels present as the last seven days. It then wires six click targets. Three open the
 * picture, device-info and storage detail screens, and three open PersonalInfoBaseActivity for
 * categories 1 to 3 once a login check passes. The counts are read only in onCreate; nothing in
 * this class reads them again.
 */
package com.norvinor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.OperationSceneEnum;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;

import analytics.EventTracker;

import ui.titlebar.TitleBarHelper;

public class PersonalInfoCollectionListActivity extends BaseActivity {

    /**
     * Besides attaching listeners, this fills the three count labels first. All views come from
     * the layout set in onCreate, so it must run after setContentView.
     */
    private void bindClickListeners() {
        int picCount = EventTracker.INSTANCE.getCount(OperationSceneEnum.PIC_TAKE.getTypeCode(), 7);
        ((TextView) findViewById(R.id.picCountHintView)).setText("近7天累计使用了" + picCount + "张图片");

        int deviceCount = EventTracker.INSTANCE.getCount(OperationSceneEnum.DEVICE_INFO.getTypeCode(), 7);
        ((TextView) findViewById(R.id.phoneCountHintView)).setText("近7天累计使用了" + deviceCount + "次设备信息");

        int saveCount = EventTracker.INSTANCE.getCount(OperationSceneEnum.STORAGE.getTypeCode(), 7);
        ((TextView) findViewById(R.id.saveCountHintView)).setText("近7天累计使用了" + saveCount + "次储存空间");
        findViewById(R.id.picDesView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PersonalPicDesActivity.class));
            }
        });

        findViewById(R.id.deviceInfoView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen whose header uses the same DEVICE_INFO count query as
                // deviceCount here.
                startActivity(new Intent(activity, PersonalDevicesInfoActivity.class));
            }
        });

        findViewById(R.id.storageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PersonalStorageDesActivity.class));
            }
        });

        findViewById(R.id.content1View).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When requireLogin returns true, the handler shows a toast asking the user to log
                // in and opens nothing. Otherwise it opens category 1; the same check guards
                // content2View and content3View with categories 2 and 3.
                if (LoginUtil.requireLogin(activity, true)) {
                    NormalUtil.showToast(activity, "请先登录后查看相关信息");
                    return;
                }
                PersonalInfoBaseActivity.startActivity(activity, 1);
            }
        });

        findViewById(R.id.content2View).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.requireLogin(activity, true)) {
                    NormalUtil.showToast(activity, "请先登录后查看相关信息");
                    return;
                }
                PersonalInfoBaseActivity.startActivity(activity, 2);
            }
        });

        findViewById(R.id.content3View).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.requireLogin(activity, true)) {
                    NormalUtil.showToast(activity, "请先登录后查看相关信息");
                    return;
                }
                PersonalInfoBaseActivity.startActivity(activity, 3);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_collection_checklist);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("个人信息采集清单", false);
        bindClickListeners();
    }
}
