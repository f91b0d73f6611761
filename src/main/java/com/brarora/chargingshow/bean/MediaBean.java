/*
 * Media list item (type 1) for one video or photo entry, made Parcelable so it can travel in
 * intents or bundles. Every field except collect is final, so only that flag can change after
 * construction. writeToParcel and the nested Creator must agree field for field on order and
 * encoding.
 */
package com.brarora.chargingshow.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaBean extends MaterialBean implements Parcelable {
    public static final Parcelable.Creator<MediaBean> CREATOR = new Creator();

    private final long id;
    private final String videoCover;
    private final String videoIntroduce;
    private final String videoPath;
    private final String useNumFake;
    private boolean collect;
    private final String imgUrl;
    private final int useLimit;
    private final int style;

    public MediaBean(long id, String videoCover, String videoIntroduce, String videoPath, String useNumFake,
            boolean collect, String imgUrl, int useLimit, int style) {
        super(1);
        this.id = id;
        this.videoCover = videoCover;
        this.videoIntroduce = videoIntroduce;
        this.videoPath = videoPath;
        this.useNumFake = useNumFake;
        this.collect = collect;
        this.imgUrl = imgUrl;
        this.useLimit = useLimit;
        this.style = style;
    }

    public MediaBean() {
        // Uses empty strings, 0 numbers and collect false, so hasLimit, isVideo and isPhoto all
        // return false.
        this(0L, "", "", "", "", false, "", 0, 0);
    }

    public final boolean getCollect() {
        return collect;
    }

    /** Same flag as getCollect, for callers that read it as isCollect. */
    public final boolean isCollect() {
        return collect;
    }

    public final long getId() {
        return id;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getUseNumFake() {
        return useNumFake;
    }

    public final String getVideoCover() {
        return videoCover;
    }

    public final String getVideoIntroduce() {
        return videoIntroduce;
    }

    public final String getVideoPath() {
        return videoPath;
    }

    /**
     * Only a useLimit of exactly 1 counts as limited; 0 or any other value does not.
     */
    public final boolean hasLimit() {
        return useLimit == 1;
    }

    /**
     * A style of 2 means photo and 1 means video; any other value makes both isPhoto and isVideo
     * false.
     */
    public final boolean isPhoto() {
        return style == 2;
    }

    public final boolean isVideo() {
        return style == 1;
    }

    public final void setCollect(boolean collect) {
        this.collect = collect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);

        out.writeString(videoCover);
        out.writeString(videoIntroduce);
        out.writeString(videoPath);
        out.writeString(useNumFake);
        // The boolean is written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(collect ? 1 : 0);
        out.writeString(imgUrl);
        out.writeInt(useLimit);
        out.writeInt(style);
    }

    static final class Creator implements Parcelable.Creator<MediaBean> {
        @Override
        public final MediaBean createFromParcel(Parcel parcel) {
            // Values are read in exactly the order writeToParcel wrote them; adding or reordering
            // a field on only one side shifts every later value.
            return new MediaBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public final MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    }
}
