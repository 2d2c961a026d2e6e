/*
 * BaseEntity response whose data holds GameEntity rows, the same class Room stores, so parsed rows
 * are entity instances directly.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.bt.db.entity.GameEntity;
import com.norvinor.market.util.network.http.BaseEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部游戏列表
 */
public class AllGameEntity extends BaseEntity {

    private List<GameEntity> data = new ArrayList<>();

    public List<GameEntity> getData() {
        return data;
    }

    public void setData(List<GameEntity> data) {
        this.data = data;
    }

}
