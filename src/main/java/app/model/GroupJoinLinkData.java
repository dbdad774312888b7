/*
 * Immutable value for a group join link: a code, a link and a numeric expDate, compared and hashed
 * over all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * GroupJoinLinkData
 *
 * @param code Grubun katılım bağlantısının kodu
 * @param link Grubun katılım bağlantısının URL değeri
 * @param expDate Grubun katılım bağlantısının geçerlilik süresi
 */
public final class GroupJoinLinkData {
    @NotNull
    public final String code;
    @NotNull
    public final String link;
    /**
     * Stored as a long, and the constructor does no range check, so 0 and negative values are
     * accepted.
     */
    public final long expDate;

    /**
     * The no-argument form gives an empty code and link and an expDate of 0, so callers get a
     * non-null placeholder instead of null.
     */
    public GroupJoinLinkData() {
        this("", "", 0);
    }

    public GroupJoinLinkData(@NotNull String code, @NotNull String link, long expDate) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(link, "link");
        this.code = code;
        this.link = link;
        this.expDate = expDate;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            return object instanceof GroupJoinLinkData
                    && Intrinsics.areEqual(this.code, ((GroupJoinLinkData) object).code)
                    && Intrinsics.areEqual(this.link, ((GroupJoinLinkData) object).link)
                    && this.expDate == ((GroupJoinLinkData) object).expDate;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.code != null) ? this.code.hashCode() : 0;
        result = result * 31 + ((this.link != null) ? this.link.hashCode() : 0);
        // Long.hashCode folds the 64-bit expDate into an int by XORing its high and low halves.
        // For expDate 0 this step adds nothing, so the result is just the running string value
        // multiplied by 31.
        result = result * 31 + Long.hashCode(this.expDate);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("GroupJoinLinkData(code=").append(this.code).append(", link=").append(this.link).append(", expDate=").append(this.expDate).append(")").toString();
    }
}
