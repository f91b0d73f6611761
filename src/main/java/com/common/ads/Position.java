/*
 * One ad position: network (adv), ad type, position id, placement id and two integer weights.
 * Ad.selectAd weights the choice between networks by ratio and the choice within a network by
 * type_ratio. Ad.deal overwrites placementId with the code of the group the position came from;
 * placementId and pos_id are the only mutable fields.
 */
package com.common.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Position {
    private final int ad_type;
    private final String adv;
    private String placementId;
    private String pos_id;
    private final int ratio;
    private final int type_ratio;

    /**
     * Kotlin null checks throw on a null adv, pos_id or placementId; the int weights are stored
     * with no range check.
     */
    public Position(int ad_type, String adv, String pos_id, int ratio, int type_ratio, String placementId) {
        Intrinsics.checkNotNullParameter(adv, "adv");
        Intrinsics.checkNotNullParameter(pos_id, "pos_id");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        this.ad_type = ad_type;
        this.adv = adv;
        this.pos_id = pos_id;
        this.ratio = ratio;
        this.type_ratio = type_ratio;
        this.placementId = placementId;
    }

    public final int getAd_type() {
        return this.ad_type;
    }

    public final String getAdv() {
        return this.adv;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getPos_id() {
        return this.pos_id;
    }

    public final int getRatio() {
        return this.ratio;
    }

    public final int getType_ratio() {
        return this.type_ratio;
    }

    public final void setPlacementId(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, "<set-?>");
        this.placementId = placementId;
    }

    public final void setPos_id(String pos_id) {
        Intrinsics.checkNotNullParameter(pos_id, "<set-?>");
        this.pos_id = pos_id;
    }
}
