/*
 * Groups a quest id and title with a list of UserDataWithQuestComplete entries, using value
 * equality across all three.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * QuestUserDataWithQuestComplete
 *
 * @param questId Kullanıcının görev dökümanının ID değeri
 * @param title Görevin başlığı
 * @param users Görevi tamamlamış kullanıcıların listesi
 */
public final class QuestUserDataWithQuestComplete {
    @NotNull
    public final String questId;
    /**
     * title and users are public and non-final, so they can be reassigned after construction.
     * questId is final and cannot.
     */
    @NotNull
    public String title;
    @NotNull
    public List<UserDataWithQuestComplete> users;

    public QuestUserDataWithQuestComplete(@NotNull String questId, @NotNull String title, @NotNull List<UserDataWithQuestComplete> users) {
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(title, "title");
        // All three arguments are checked before any assignment, so a null aborts construction
        // with nothing stored.
        Intrinsics.checkNotNullParameter(users, "users");
        this.questId = questId;
        this.title = title;
        this.users = users;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // users equality is delegated to the list, so it holds only when both lists have equal
            // entries in the same order.
            return object instanceof QuestUserDataWithQuestComplete
                    && Intrinsics.areEqual(this.questId, ((QuestUserDataWithQuestComplete) object).questId)
                    && Intrinsics.areEqual(this.title, ((QuestUserDataWithQuestComplete) object).title)
                    && Intrinsics.areEqual(this.users, ((QuestUserDataWithQuestComplete) object).users);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.questId != null) ? this.questId.hashCode() : 0;
        result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
        // Because title and users take part in the hash, reassigning either after the object is
        // placed in a hash-based collection changes where it should be found.
        result = result * 31 + ((this.users != null) ? this.users.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("QuestUserDataWithQuestComplete(questId=").append(this.questId).append(", title=").append(this.title).append(", users=").append(this.users).append(")").toString();
    }
}
