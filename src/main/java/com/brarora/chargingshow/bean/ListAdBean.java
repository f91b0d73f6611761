/*
 * List item that always reports view type 2, the ad type.
 */
package com.brarora.chargingshow.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ListAdBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
