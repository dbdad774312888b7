/*
 * Immutable privacy settings sent as JSON through Gson. The masked constructor lets callers keep
 * chosen defaults and override the rest, and equality and hashing use all three strings.
 */
package com.drabetec.tiktak.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model of the privacy block. Fields are final, so each keeps the value given at construction
 * for the object's whole life.
 */
public final class VideoPrivacy {
    @SerializedName("embed")
    private final String embed;
    @SerializedName("view")
    private final String view;
    @SerializedName("comments")
    private final String comments;

    public VideoPrivacy() {
        // Mask 7 sets the bits for 1, 2 and 4, so embed becomes private and both view and comments
        // become nobody.
        this(null, null, null, 7);
    }

    // Each set bit of the mask selects the default value; a clear bit keeps the passed value
    public VideoPrivacy(String embed, String view, String comments, int defaults) {
        // Worked case: mask 2 defaults only view, so embed and comments take the passed values,
        // and those must then be non-null.
        embed = (defaults & 1) != 0 ? "private" : embed;
        view = (defaults & 2) != 0 ? "nobody" : view;
        comments = (defaults & 4) != 0 ? "nobody" : comments;
        // These checks follow the defaulting, so only a null left in place by a clear bit throws.
        Intrinsics.checkNotNullParameter(embed, "embed");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(comments, "comments");
        this.embed = embed;
        this.view = view;
        this.comments = comments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoPrivacy) {
                VideoPrivacy videoPrivacy = (VideoPrivacy) obj;
                if (Intrinsics.areEqual(this.embed, videoPrivacy.embed) && Intrinsics.areEqual(this.view, videoPrivacy.view) && Intrinsics.areEqual(this.comments, videoPrivacy.comments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String embed = this.embed;
        // Follows the same field order as equals (embed, view, then comments), each step
        // multiplied by 31.
        int result = (embed != null ? embed.hashCode() : 0) * 31;
        String view = this.view;
        result = (result + (view != null ? view.hashCode() : 0)) * 31;
        String comments = this.comments;
        return result + (comments != null ? comments.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels match the Java field names, which here are the same as the JSON keys.
        StringBuilder builder = new StringBuilder("VideoPrivacy(embed=");
        builder.append(this.embed);
        builder.append(", view=");
        builder.append(this.view);
        builder.append(", comments=");
        builder.append(this.comments);
        builder.append(")");
        return builder.toString();
    }
}
