/*
 * One file rendition from a Gson response, holding a link, size, width and public name. VimeoFile
 * reads the name and link to choose a rendition, and VimeoFileSizeComparator orders entries by
 * size.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoFileLink {
    @SerializedName("link")
    private final String link;
    @SerializedName("size")
    private final long size;
    /**
     * Width has no getter; it is used only in equals, hashCode and toString.
     */
    @SerializedName("width")
    private final int width;
    @SerializedName("public_name")
    private final String publicName;

    /**
     * When Gson finds a no-arg constructor it calls it and then overwrites the fields present in
     * the JSON, so absent keys stay empty or 0.
     */
    public VimeoFileLink() {
        this.link = "";
        this.size = 0;
        this.width = 0;
        this.publicName = "";
    }

    public final String getLink() {
        return this.link;
    }

    public final String getPublicName() {
        return this.publicName;
    }

    public final long getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VimeoFileLink) {
                VimeoFileLink vimeoFileLink = (VimeoFileLink) obj;
                if (Intrinsics.areEqual(this.link, vimeoFileLink.link) && this.size == vimeoFileLink.size && this.width == vimeoFileLink.width && Intrinsics.areEqual(this.publicName, vimeoFileLink.publicName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String link = this.link;
        int publicNameHash = 0;
        // Folds link, size and width together with the 31 multiplier, then adds the public name
        // last; a null name adds 0.
        int result = (((((link != null ? link.hashCode() : 0) * 31) + Long.hashCode(this.size)) * 31) + this.width) * 31;
        String publicName = this.publicName;
        if (publicName != null) {
            publicNameHash = publicName.hashCode();
        }
        return result + publicNameHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VimeoFileLink(link=");
        builder.append(this.link);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", width=");
        builder.append(this.width);
        // The label uses the JSON key rather than the Java field name.
        builder.append(", public_name=");
        builder.append(this.publicName);
        builder.append(")");
        return builder.toString();
    }
}
