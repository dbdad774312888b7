/*
 * Gson body holding an upload approach string and a size, compared and hashed by both values.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VUpload {
    /**
     * SerializedName fixes the JSON keys, so renaming the Java fields does not change the request
     * body.
     */
    @SerializedName("approach")
    private final String approach;
    @SerializedName("size")
    private final long size;

    /**
     * approach must be non-null; size has no range check.
     */
    public VUpload(String approach, long size) {
        Intrinsics.checkNotNullParameter(approach, "approach");
        this.approach = approach;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VUpload) {
                VUpload vUpload = (VUpload) obj;
                if (Intrinsics.areEqual(this.approach, vUpload.approach) && this.size == vUpload.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String approach = this.approach;
        // For a size of 1000, Long.hashCode gives 1000, so the hash is the approach's hash times
        // 31, plus 1000.
        return ((approach != null ? approach.hashCode() : 0) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VUpload(approach=");
        builder.append(this.approach);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(")");
        return builder.toString();
    }
}
