// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves (Central has only 3.x/4.x, another API).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
