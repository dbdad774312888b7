/*
 * Immutable record of a report: its own id, the id of the post it refers to, and a reason text,
 * with value equality over all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * ReportData
 *
 * @param reportId Raporun ID değeri
 * @param postId Raporun yapıldığı gönderinin ID değeri
 * @param reason Raporun sebebi
 */
public final class ReportData {
    @NotNull
    public final String reportId;
    @NotNull
    public final String postId;
    @NotNull
    public final String reason;

    /**
     * Every argument must be non-null. The checks run before assignment, so a null never reaches a
     * field.
     */
    public ReportData(@NotNull String reportId, @NotNull String postId, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(reportId, "reportId");
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reportId = reportId;
        this.postId = postId;
        this.reason = reason;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // Two reports with the same reportId but a different postId or reason are not equal,
            // since all three strings are compared.
            return object instanceof ReportData
                    && Intrinsics.areEqual(this.reportId, ((ReportData) object).reportId)
                    && Intrinsics.areEqual(this.postId, ((ReportData) object).postId)
                    && Intrinsics.areEqual(this.reason, ((ReportData) object).reason);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the hashes as ((reportIdHash * 31) + postIdHash) * 31 + reasonHash, which keeps
        // the hash in step with the fields equals compares.
        int result = (this.reportId != null) ? this.reportId.hashCode() : 0;
        result = result * 31 + ((this.postId != null) ? this.postId.hashCode() : 0);
        result = result * 31 + ((this.reason != null) ? this.reason.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Passes the builder, the reason and the closing parenthesis to TextHelpers.appendTwo,
        // whose result is returned as the text.
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("ReportData(reportId=").append(this.reportId).append(", postId=").append(this.postId).append(", reason="), this.reason, ")");
    }
}
