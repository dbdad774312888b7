/*
 * Stores one user's answer: its id, the answer text, a numeric createdAt and the attached files.
 * The mask constructor lets callers omit files; in that case bit 8 puts Kotlin's shared empty list
 * in place of the argument.
 */
package app.model;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * QuestUserAnswer
 *
 * @param id Kullanıcının cevabının ID değeri
 * @param answer Kullanıcının cevabı
 * @param createdAt Cevabın oluşturulma zamanının değeri
 * @param files Kullanıcın cevapladığı görevin ekli dosyaları
 */
public final class QuestUserAnswer {
    @NotNull
    public final String id;
    @NotNull
    public final String answer;
    public final long createdAt;
    @NotNull
    public List<FileData> files;

    /**
     * Defaulting happens before the null checks, so a null files argument is accepted when bit 8
     * is set and throws otherwise. For example, mask 8 with files null yields an empty list.
     */
    public QuestUserAnswer(String id, String answer, long createdAt, List files, int mask) {
        // files: varsayılan değer boş bir liste döner, aksi halde verilen liste kalır
        if ((mask & 8) != 0) {
            // EmptyList is read-only, so calling add on a defaulted files list throws. Replace the
            // whole list instead, which the non-final field allows.
            files = EmptyList.INSTANCE;
        }
        // null check
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(files, "files");
        this.id = id;
        this.answer = answer;
        this.createdAt = createdAt;
        this.files = files;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // files is compared element by element through List equality, which relies on FileData
            // equality over its four strings.
            return object instanceof QuestUserAnswer
                    && Intrinsics.areEqual(this.id, ((QuestUserAnswer) object).id)
                    && Intrinsics.areEqual(this.answer, ((QuestUserAnswer) object).answer)
                    && this.createdAt == ((QuestUserAnswer) object).createdAt
                    && Intrinsics.areEqual(this.files, ((QuestUserAnswer) object).files);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.id != null) ? this.id.hashCode() : 0;
        result = result * 31 + ((this.answer != null) ? this.answer.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.createdAt);
        result = result * 31 + ((this.files != null) ? this.files.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("QuestUserAnswer(id=").append(this.id).append(", answer=").append(this.answer).append(", createdAt=").append(this.createdAt).append(", files=").append(this.files).append(")").toString();
    }
}
