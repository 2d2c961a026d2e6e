/*
 * Static screen that inflates the storage-information layout and sets its title bar; it keeps no
 * state, reads no extras and loads nothing.
 */
package com.norvinor.market.ui.activity;

import android.os.Bundle;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.activity.BaseActivity;

import ui.titlebar.TitleBarHelper;

public class PersonalStorageDesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_storage_des);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("存储信息", false);
    }
}
