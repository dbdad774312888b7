/*
 * Gson model of a Vimeo video response, holding its uri, upload details and a list of file
 * renditions. getLink picks one link from the renditions, and the value methods cover all three
 * fields.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VimeoFile {
    @SerializedName("uri")
    private String uri;
    @SerializedName("upload")
    private VimeoUpload upload;
    /**
     * Gson leaves this null when the key is absent, and getLink then returns null through its
     * catch.
     */
    @SerializedName("files")
    private ArrayList<VimeoFileLink> files;

    // Link of the 360p rendition, else of the smallest file; null when there is none
    public final String getLink() {
        try {
            if (!this.files.isEmpty()) {
                Iterator<VimeoFileLink> it = this.files.iterator();
                while (it.hasNext()) {
                    VimeoFileLink vimeoFileLink = it.next();
                    // The match is a case-sensitive substring test, and the first matching entry
                    // in list order wins.
                    if (StringsKt.contains(vimeoFileLink.getPublicName(), "360p", false)) {
                        return vimeoFileLink.getLink();
                    }
                }
                // sortedWith builds a new copy sorted by ascending size and keeps ties in list
                // order, so the earliest of the smallest entries wins and files itself is left
                // unchanged. With sizes 300, 100, 100, the first entry of size 100 is chosen.
                return CollectionsKt.first(CollectionsKt.sortedWith(this.files, new VimeoFileSizeComparator<>())).getLink();
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public final VimeoUpload getUpload() {
        return this.upload;
    }

    public final String getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VimeoFile) {
                VimeoFile vimeoFile = (VimeoFile) obj;
                if (Intrinsics.areEqual(this.uri, vimeoFile.uri) && Intrinsics.areEqual(this.upload, vimeoFile.upload) && Intrinsics.areEqual(this.files, vimeoFile.files)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String uri = this.uri;
        int filesHash = 0;
        // Follows the same field order as equals, multiplying by 31 at each step; nested objects
        // contribute their own hashCode.
        int result = (uri != null ? uri.hashCode() : 0) * 31;
        VimeoUpload vimeoUpload = this.upload;
        result = (result + (vimeoUpload != null ? vimeoUpload.hashCode() : 0)) * 31;
        ArrayList<VimeoFileLink> files = this.files;
        if (files != null) {
            filesHash = files.hashCode();
        }
        return result + filesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VimeoFile(uri=");
        builder.append(this.uri);
        builder.append(", upload=");
        builder.append(this.upload);
        builder.append(", files=");
        builder.append(this.files);
        builder.append(")");
        return builder.toString();
    }
}
