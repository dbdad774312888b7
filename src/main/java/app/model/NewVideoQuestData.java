/*
 * Mutable holder for a video quest's id, title and description, compared by value over all three
 * strings.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * NewVideoQuestData
 *
 * @param id Videonun görevinin ID değeri
 * @param title Videonun görevinin başlığı
 * @param description Videonun görevinin açıklaması
 */
public final class NewVideoQuestData {
    /**
     * The fields are public and non-final, and setId can replace the id later. Since equals and
     * hashCode read all three, change them only while the instance is not a key in a hash-based
     * collection.
     */
    @NotNull
    public String id;
    @NotNull
    public String title;
    @NotNull
    public String description;

    public NewVideoQuestData(@NotNull String id, @NotNull String title, @NotNull String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // Two quests match only when id, title and description are all equal. A quest whose id
            // was changed through setId stops matching its earlier copy.
            return object instanceof NewVideoQuestData
                    && Intrinsics.areEqual(this.id, ((NewVideoQuestData) object).id)
                    && Intrinsics.areEqual(this.title, ((NewVideoQuestData) object).title)
                    && Intrinsics.areEqual(this.description, ((NewVideoQuestData) object).description);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the three string hashes as ((idHash * 31) + titleHash) * 31 + descriptionHash.
        int result = (this.id != null) ? this.id.hashCode() : 0;
        result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
        result = result * 31 + ((this.description != null) ? this.description.hashCode() : 0);
        return result;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    @NotNull
    @Override
    public String toString() {
        // Hands the builder, the description and the closing parenthesis to TextHelpers.appendTwo
        // to finish the text.
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("NewVideoQuestData(id=").append(this.id).append(", title=").append(this.title).append(", description="), this.description, ")");
    }
}
