/*
 * Base item for a multi-type list. The type is fixed at construction, isMedia and isAd test it
 * against 1 and 2, and any other type matches neither.
 */
package com.brarora.chargingshow.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MaterialBean implements MultiItemEntity {
    private final int itemType;

    public MaterialBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final boolean isAd() {
        return getItemType() == 2;
    }

    public final boolean isMedia() {
        return getItemType() == 1;
    }
}
