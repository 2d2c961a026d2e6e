/*
 * Shows a list of PersonalBaseInfoType entries for one category, chosen by an int passed in the
 * launching Intent under INFO_TYPE. startActivity builds that Intent. onCreate reads the type and
 * picks the title, then setupInfoList fetches the entries for that type and binds them to a
 * vertical RecyclerView.
 */
package com.norvinor.market.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.PersonalBaseInfoType;
import com.norvinor.market.ui.adapter.PersonalBaseInfoAdapter;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.util.List;

import ui.titlebar.TitleBarHelper;

public class PersonalInfoBaseActivity extends BaseActivity {

    public static final String INFO_TYPE = "INFO_TYPE";

    private int infoType;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, PersonalInfoBaseActivity.class);
        intent.putExtra(INFO_TYPE, type);
        context.startActivity(intent);
    }

    private void setupInfoList() {
        List<PersonalBaseInfoType> value = PersonalBaseInfoType.getValue(infoType);
        RecyclerView deviceRecyclerView = findViewById(R.id.deviceRecyclerView);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        PersonalBaseInfoAdapter adapter = new PersonalBaseInfoAdapter(value);
        adapter.bindToRecyclerView(deviceRecyclerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_base);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        // A missing extra falls back to 1. Only 1, 2 and 3 get a title; any other value leaves the
        // title bar unchanged but still loads a list for that type.
        infoType = getIntent().getIntExtra(INFO_TYPE, 1);
        if (infoType == 1) {
            titleBarHelper.updateTitle("基本信息", false);
        }
        if (infoType == 2) {
            titleBarHelper.updateTitle("社交信息", false);
        }
        if (infoType == 3) {
            titleBarHelper.updateTitle("其他信息", false);
        }
        // Must run after infoType is read, since setupInfoList passes it to
        // PersonalBaseInfoType.getValue.
        setupInfoList();
    }
}
