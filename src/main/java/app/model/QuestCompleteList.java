/*
 * Pairs an id with a list of user id strings, with value equality over both.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * QuestCompleteList
 *
 * @param id Tamamlanan listesinin ID değeri
 * @param completedUsers Görevi tamamlamış kullanıcıların listesi
 */
public final class QuestCompleteList {
    @NotNull
    public final String id;
    /**
     * The list reference is stored as passed, with no copy made here. Whoever built the list can
     * still change it, and any change alters the results of equals and hashCode.
     */
    @NotNull
    public List<String> completedUsers;

    public QuestCompleteList(@NotNull String id, @NotNull List<String> completedUsers) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(completedUsers, "completedUsers");
        this.id = id;
        this.completedUsers = completedUsers;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // List equality is checked element by element in order, so the same users in a
            // different order make two instances unequal.
            return object instanceof QuestCompleteList
                    && Intrinsics.areEqual(this.id, ((QuestCompleteList) object).id)
                    && Intrinsics.areEqual(this.completedUsers, ((QuestCompleteList) object).completedUsers);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.id != null) ? this.id.hashCode() : 0;
        // Multiplies the id hash by 31, then adds the list hash, which depends on every element
        // and on their order.
        result = result * 31 + ((this.completedUsers != null) ? this.completedUsers.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("QuestCompleteList(id=").append(this.id).append(", completedUsers=").append(this.completedUsers).append(")").toString();
    }
}
