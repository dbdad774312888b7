/*
 * Joins a quest's id, title and description with a user answer that may be null. Equality and
 * hashing cover all four fields, so the nested QuestUserAnswer, including its own files list,
 * takes part in both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * QuestWithUserAnswer
 *
 * @param questId Görevin ID değeri
 * @param title Görevin başlığı
 * @param description Görevin açıklaması
 * @param userAnswer Kullanıcının görevdeki cevabı
 */
public final class QuestWithUserAnswer {
    @NotNull
    public final String questId;
    @NotNull
    public final String title;
    @NotNull
    public final String description;
    /**
     * The only non-final field. Code that reads it must handle null, and assigning a new answer
     * changes the hash.
     */
    @Nullable
    public QuestUserAnswer userAnswer;

    public QuestWithUserAnswer(String questId, String title, String description, QuestUserAnswer userAnswer, int mask) {
        // null check
        Intrinsics.checkNotNullParameter(questId, "questId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.questId = questId;
        this.title = title;
        this.description = description;
        // userAnswer: varsayılanı null, verilen değer atanır
        this.userAnswer = userAnswer;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // Intrinsics.areEqual treats two null answers as equal; otherwise it uses
            // QuestUserAnswer equality over id, answer, createdAt and files.
            return object instanceof QuestWithUserAnswer
                    && Intrinsics.areEqual(this.questId, ((QuestWithUserAnswer) object).questId)
                    && Intrinsics.areEqual(this.title, ((QuestWithUserAnswer) object).title)
                    && Intrinsics.areEqual(this.description, ((QuestWithUserAnswer) object).description)
                    && Intrinsics.areEqual(this.userAnswer, ((QuestWithUserAnswer) object).userAnswer);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.questId != null) ? this.questId.hashCode() : 0;
        result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
        result = result * 31 + ((this.description != null) ? this.description.hashCode() : 0);
        // A null answer contributes 0, so with no answer the result is the three string hashes
        // folded by 31, then multiplied by 31 once more.
        result = result * 31 + ((this.userAnswer != null) ? this.userAnswer.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("QuestWithUserAnswer(questId=").append(this.questId).append(", title=").append(this.title).append(", description=").append(this.description).append(", userAnswer=").append(this.userAnswer).append(")").toString();
    }
}
