/*
 * Carries the outcome of an operation: a success flag, a message and an optional result object of
 * any type. The four-argument constructor fills in defaults chosen by bits of mask, while the
 * three-argument one takes all values as given.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * OperationResultData
 *
 * @param success İşlemin başarılı olup olmadığı bilgisi
 * @param message İşlemle dönen mesaj
 * @param neededObject Sonuçla döndürülmek istenen obje yada değer
 */
public final class OperationResultData {
    public final boolean success;
    @NotNull
    public final String message;
    @Nullable
    public final Object neededObject;

    /**
     * Bit 2 replaces message with a fixed default text, and bit 4 forces neededObject to null. For
     * example, mask 6 applies both, while mask 0 keeps the arguments, and message must then still
     * pass the non-null check.
     */
    public OperationResultData(boolean success, String message, Object neededObject, int mask) {
        // message: varsayılan değer genel hata mesajı döner
        if ((mask & 2) != 0) {
            message = "Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!";
        }
        // neededObject: varsayılan değer null döner
        if ((mask & 4) != 0) {
            neededObject = null;
        }
        // null check
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
        this.neededObject = neededObject;
    }

    public OperationResultData(boolean success, @NotNull String message, @Nullable Object neededObject) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
        this.neededObject = neededObject;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            // neededObject is compared through Intrinsics.areEqual using its own equals, so
            // whether two results are equal depends on how that object's type defines equals.
            return object instanceof OperationResultData
                    && this.success == ((OperationResultData) object).success
                    && Intrinsics.areEqual(this.message, ((OperationResultData) object).message)
                    && Intrinsics.areEqual(this.neededObject, ((OperationResultData) object).neededObject);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With neededObject null and a message hash of m, success true gives (31 + m) * 31 and
        // success false gives m * 31.
        int successHash = this.success ? 1 : 0;
        int result = successHash * 31;
        result += (this.message != null) ? this.message.hashCode() : 0;
        result = result * 31 + ((this.neededObject != null) ? this.neededObject.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.newBuilderFrom("OperationResultData(success=").append(this.success).append(", message=").append(this.message).append(", neededObject=").append(this.neededObject).append(")").toString();
    }
}
