/*
 * Holds one immutable report record in which all four strings are required non-null. The mask lets
 * a caller leave createdAt out and have it stamped at construction, so every stored report has a
 * time in one fixed text form.
 */
package com.drabetec.tiktak.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * A student's report of a post, stored under Reports/{push}.
 */
public final class PostReport {
    public final String createdAt;
    public final String reason;
    public final String reportedUserId;
    public final String reportedPostId;

    /**
     * Mask bit 1 stamps createdAt with the current time as "dd.MM.yyyy HH:mm", the text form the
     * snapshot converters read back.
     */
    public PostReport(String createdAt, String reason, String reportedUserId, String reportedPostId, int mask) {
        if ((mask & 1) != 0) {
            // HH is the 24-hour clock, and the format uses the default locale and time zone.
            // Minutes are the finest unit, so two reports in the same minute get the same
            // createdAt.
            createdAt = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
            Intrinsics.checkNotNullExpressionValue(createdAt, "dateFormat.format(Date())");
        }
        // With mask bit 1 clear, a null createdAt fails here; with the bit set, any value passed
        // in, null included, is replaced first.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reportedUserId, "reportedUserId");
        Intrinsics.checkNotNullParameter(reportedPostId, "reportedPostId");
        this.createdAt = createdAt;
        this.reason = reason;
        this.reportedUserId = reportedUserId;
        this.reportedPostId = reportedPostId;
    }

    @Override
    public String toString() {
        return "PostReport(createdAt=" + this.createdAt + ", reason=" + this.reason + ", reportedUserId=" + this.reportedUserId + ", reportedPostId=" + this.reportedPostId + ")";
    }
}
