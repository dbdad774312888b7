/*
 * Describes a file by id, name, URL and MIME type, and can travel through an Android Parcel.
 * writeToParcel writes the four strings, and the nested creator reads them back in the same order
 * into the constructor. The field order in both methods must stay aligned; swapping one pair would
 * silently swap those values on the receiving side.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.util.TextHelpers;

/**
 * FileData
 *
 * @param id Dosyanın ID değeri
 * @param fileName Dosyanın adı
 * @param fileUrl Dosyanın depolandığı yolun URL değeri
 * @param mimeType Dosyanın uzantı tipi
 */
public final class FileData implements Parcelable {
    @NotNull
    public final String id;
    @NotNull
    public final String fileName;
    @NotNull
    public final String fileUrl;
    @NotNull
    public final String mimeType;
    
    /**
     * CREATOR is the field the Android Parcelable mechanism looks up to rebuild instances, so it
     * must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<FileData> CREATOR = new FileDataCreator();

    public FileData(@NotNull String id, @NotNull String fileName, @NotNull String fileUrl, @NotNull String mimeType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.id = id;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            return object instanceof FileData
                    && Intrinsics.areEqual(this.id, ((FileData) object).id)
                    && Intrinsics.areEqual(this.fileName, ((FileData) object).fileName)
                    && Intrinsics.areEqual(this.fileUrl, ((FileData) object).fileUrl)
                    && Intrinsics.areEqual(this.mimeType, ((FileData) object).mimeType);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = (this.id != null) ? this.id.hashCode() : 0;
        result = result * 31 + ((this.fileName != null) ? this.fileName.hashCode() : 0);
        result = result * 31 + ((this.fileUrl != null) ? this.fileUrl.hashCode() : 0);
        result = result * 31 + ((this.mimeType != null) ? this.mimeType.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return TextHelpers.appendTwo(TextHelpers.newBuilderFrom("FileData(id=").append(this.id).append(", fileName=").append(this.fileName).append(", fileUrl=").append(this.fileUrl).append(", mimeType="), this.mimeType, ")");
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order id, fileName, fileUrl, mimeType is the contract that createFromParcel
        // depends on.
        parcel.writeString(this.id);
        parcel.writeString(this.fileName);
        parcel.writeString(this.fileUrl);
        parcel.writeString(this.mimeType);
    }
    
    public static final class FileDataCreator implements Parcelable.Creator<FileData> {
        @Override
        @NotNull
        public FileData createFromParcel(@NotNull Parcel parcel) {
            // If the parcel holds a null string, the constructor's non-null checks throw, so
            // malformed data fails here rather than producing a FileData with null fields.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new FileData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public FileData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for Parcel code that reads
            // typed arrays.
            return new FileData[size];
        }
    }
}
