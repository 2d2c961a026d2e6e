/*
 * Shows one row for each recorded OperationEntity with the data name, its value and how many times
 * it was obtained, written as "获取N次" (a count of 3 gives "获取3次").
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.Nullable;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.entity.OperationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DevicesInfoAdapter extends BaseQuickAdapter<OperationEntity, BaseViewHolder> {

    public DevicesInfoAdapter(@Nullable List<OperationEntity> data) {
        super(R.layout.item_devices_info, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OperationEntity item) {
        holder.setText(R.id.nameView, item.getOperateDataName())
                .setText(R.id.valueView, item.getOperateDataValue())
                .setText(R.id.countView, "获取" + item.getCount() + "次");
    }
}
