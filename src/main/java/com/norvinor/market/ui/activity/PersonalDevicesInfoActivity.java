/*
 * Shows the device-info records that EventTracker returns for the DEVICE_INFO scene, one row per
 * data key. onCreate sets the layout and title, then calls loadDeviceInfo. loadDeviceInfo fetches
 * the total record count for the header and the record list. showDeviceList folds that list into a
 * first value and an occurrence count per label, held in valueMap and countMap. It then turns
 * these into new OperationEntity rows and binds them to a vertical RecyclerView through
 * DevicesInfoAdapter, with translateName supplying the labels that key both maps.
 */
package com.norvinor.market.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.OperationSceneEnum;
import com.norvinor.market.data.database.entity.OperationEntity;
import com.norvinor.market.ui.adapter.DevicesInfoAdapter;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.EventTracker;

import ui.titlebar.TitleBarHelper;

public class PersonalDevicesInfoActivity extends BaseActivity {
    /**
     * Raw data names already met in the current list, mapped to their label; only the keys are
     * consulted, as a seen-set.
     */
    private HashMap<String, String> seenNames = new HashMap<>();
    /**
     * Per label, how many records carried that data name; keyed by the translated label, not the
     * raw name.
     */
    private HashMap<String, Long> countMap = new HashMap<>();
    /**
     * Per label, the value from the first record with that data name; later records only raise the
     * count in countMap.
     */
    private HashMap<String, String> valueMap = new HashMap<>();

    // Maps a recorded data key to its display label; unknown keys are returned unchanged
    private String translateName(String str) {
        // A String switch compares with equals, so a null name throws NullPointerException here.
        switch (str) {
            case "BuildId":
                str = "ID值";
                break;
            case "BuildVersionSdkInt":
                str = "操作系统版本";
                break;
            case "BuildBrand":
                str = "手机厂商";
                break;
            case "BuildModel":
                str = "手机型号";
                break;
            case "ScreenData":
                str = "屏幕分辨率";
                break;
            case "BuildManufacturer":
                str = "硬件制造商";
                break;
            case "BuildBoard":
                str = "主板";
                break;
            case "BuildProduct":
                str = "手机产品名";
                break;
            case "BuildDevice":
                str = "设备参数";
                break;
            case "BuildDisplay":
                str = "显示屏参数";
                break;
            case "BuildHost":
                str = "HOST值";
                break;
            case "BuildTags":
                str = "Build标签";
                break;
            case "BuildType":
                str = "Build类型";
                break;
            case "BuildUser":
                str = "User名";
                break;
        }

        return str;
    }

    private void loadDeviceInfo() {
        // The header total uses the same scene code and argument 7 as the list query below, so it
        // counts every record, while the list collapses repeated names into single rows.
        int deviceCount = EventTracker.INSTANCE.getCount(OperationSceneEnum.DEVICE_INFO.getTypeCode(), 7);
        ((TextView) findViewById(R.id.countView)).setText("共" + deviceCount + "条");

        List<OperationEntity> operationList = EventTracker.INSTANCE.getOperationList(OperationSceneEnum.DEVICE_INFO.getTypeCode(), 7);
        showDeviceList(operationList);

    }


    private void showDeviceList(List<OperationEntity> operationList) {
        List<OperationEntity> newList = new ArrayList<>();
        seenNames.clear();
        for (OperationEntity nameValue : operationList) {
            String name = nameValue.getOperateDataName();
            // The first sighting of a name stores its value and starts its count at 1. For
            // example, records BuildBrand=A, BuildBrand=B and BuildModel=X give 手机厂商 → A with
            // count 2 and 手机型号 → X with count 1.
            if (!seenNames.containsKey(name)) {
                this.seenNames.put(name, translateName(name));
                String translatedName = translateName(name);
                valueMap.put(translatedName, nameValue.getOperateDataValue());
                countMap.put(translatedName, 1L);
            } else {
                long count = countMap.get(translateName(name)) + 1;
                countMap.put(translateName(name), count);
            }
        }

        // HashMap iteration order is unspecified, so the rows do not follow record order.
        for (String key : valueMap.keySet()) {
            OperationEntity entity = new OperationEntity();
            entity.setOperateDataName(key);
            // This label must match what translateName returns for BuildVersionSdkInt, and the
            // stored value has to parse as an integer or Integer.parseInt throws
            // NumberFormatException.
            if (key.equals("操作系统版本")) {
                entity.setOperateDataValue(ExtendsionForCommonKt.getAndroidVersionName(Integer.parseInt(valueMap.get(key))));
            } else {
                entity.setOperateDataValue(valueMap.get(key));
            }

            entity.setCount(countMap.get(key));
            newList.add(entity);
        }

        AppLogger.info("newList=" + JsonUtils.toJson(newList));
        RecyclerView deviceRecyclerView = findViewById(R.id.deviceRecyclerView);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        DevicesInfoAdapter devicesInfoAdapter = new DevicesInfoAdapter(newList);
        devicesInfoAdapter.bindToRecyclerView(deviceRecyclerView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_device_info);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("个人信息采集清单", false);
        // Runs after setContentView so that findViewById in loadDeviceInfo can find countView and
        // deviceRecyclerView.
        loadDeviceInfo();
    }
}
