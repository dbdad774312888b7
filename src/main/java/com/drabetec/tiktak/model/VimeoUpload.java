/*
 * Gson holder for an upload link read from the upload_link key, compared and hashed by that one
 * string.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoUpload {
    /**
     * No constructor sets this field, so it stays null until Gson fills it.
     */
    @SerializedName("upload_link")
    private String uploadLink;

    public final String getUploadLink() {
        return this.uploadLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VimeoUpload) {
                VimeoUpload vimeoUpload = (VimeoUpload) obj;
                if (Intrinsics.areEqual(this.uploadLink, vimeoUpload.uploadLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String uploadLink = this.uploadLink;
        // A null link hashes to 0, and equals treats two null links as equal.
        return uploadLink != null ? uploadLink.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VimeoUpload(upload_link=");
        builder.append(this.uploadLink);
        builder.append(")");
        return builder.toString();
    }
}
