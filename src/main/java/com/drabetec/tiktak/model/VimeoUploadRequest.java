/*
 * Immutable Gson request body for a video upload, holding a name, a description, the upload block
 * and the privacy settings, each under its JSON key. The value methods cover all four fields in
 * declaration order.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoUploadRequest {
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private final String description;
    /**
     * Nested objects serialize through their own SerializedName keys, so the JSON holds, for
     * example, an upload object with approach and size.
     */
    @SerializedName("upload")
    private final VUpload upload;
    /**
     * A VideoPrivacy built with its no-arg constructor sends private for embed and nobody for view
     * and comments.
     */
    @SerializedName("privacy")
    private final VideoPrivacy privacy;

    /**
     * upload is the only argument not passed to checkNotNullParameter, so it may be null. equals then matches it
     * only with another null, and hashCode counts it as 0.
     */
    public VimeoUploadRequest(String name, String description, VUpload upload, VideoPrivacy privacy) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.name = name;
        this.description = description;
        this.upload = upload;
        this.privacy = privacy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VimeoUploadRequest) {
                VimeoUploadRequest vimeoUploadRequest = (VimeoUploadRequest) obj;
                // Nested VUpload and VideoPrivacy values compare through their own value-based
                // equals, so equal contents match across different instances.
                if (Intrinsics.areEqual(this.name, vimeoUploadRequest.name) && Intrinsics.areEqual(this.description, vimeoUploadRequest.description) && Intrinsics.areEqual(this.upload, vimeoUploadRequest.upload) && Intrinsics.areEqual(this.privacy, vimeoUploadRequest.privacy)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Each field is folded in with the 31 multiplier; upload and privacy contribute their own
        // value-based hashes.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        VUpload vUpload = this.upload;
        result = (result + (vUpload != null ? vUpload.hashCode() : 0)) * 31;
        VideoPrivacy videoPrivacy = this.privacy;
        return result + (videoPrivacy != null ? videoPrivacy.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so the output shows every field of the
        // whole structure.
        StringBuilder builder = new StringBuilder("VimeoUploadRequest(name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", upload=");
        builder.append(this.upload);
        builder.append(", privacy=");
        builder.append(this.privacy);
        builder.append(")");
        return builder.toString();
    }
}
