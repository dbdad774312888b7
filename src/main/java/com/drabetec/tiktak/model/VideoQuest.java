/*
 * Mutable quest video entry with an id, name, thumbnail and url, passed between Android components
 * as a Parcelable. The Parcel constructor must read in the order writeToParcel writes: id, name,
 * the enabled byte, thumbnail, then url.
 */
package com.drabetec.tiktak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoQuest implements Parcelable {
    /**
     * Android finds this field by name; the marker argument is ignored.
     */
    public static final VideoQuestCreator CREATOR = new VideoQuestCreator(null);
    public String id;
    public String name;
    /**
     * Because this field is final, only the two constructors set it; the no-arg form leaves it
     * false.
     */
    public final boolean enabled;
    public String thumbnail;
    public String url;

    public VideoQuest() {
        this.id = "";
        this.name = "";
        this.enabled = false;
        this.thumbnail = "";
        this.url = "";
    }

    public VideoQuest(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Unlike the no-arg constructor, strings read here may be null, since nothing checks them.
        String id = parcel.readString();
        String name = parcel.readString();
        boolean enabled = parcel.readByte() != ((byte) 0);
        String thumbnail = parcel.readString();
        String url = parcel.readString();
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // Stored as a single byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.url);
    }

    public static final class VideoQuestCreator implements Parcelable.Creator<VideoQuest> {
        public VideoQuestCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public VideoQuest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VideoQuest(parcel);
        }

        @Override
        public VideoQuest[] newArray(int size) {
            return new VideoQuest[size];
        }
    }
}
