/*
 * Tracks one file upload. The local path, file name and MIME type are given up front, while the
 * uploaded URL, storage reference and id can be defaulted through a bitmask and filled in later
 * through setters. toMap builds the record to write to Firebase Realtime Database, and it stamps
 * createdAt with a server-side timestamp. equals and hashCode cover all six strings, including
 * localFilePath and id, which toMap leaves out.
 */
package app.model;

import app.ui.util.TextHelpers;
import com.google.firebase.database.ServerValue;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UploadFileData {
   @NotNull
   public String localFilePath;
   @NotNull
   public String fileName;
   @NotNull
   public String mimeType;
   @NotNull
   public String uploadedFileUrl;
   @NotNull
   public String fileStorageRef;
   @NotNull
   public String id;

   /**
    * defaultsMask bit 8 replaces uploadedFileUrl with an empty string, bit 16 replaces
    * fileStorageRef, and bit 32 replaces id. For example, a mask of 56 (8|16|32) defaults all
    * three, so only the first three arguments matter. No bit covers the first three arguments, so
    * they must always be non-null.
    */
   public UploadFileData(String localFilePath, String fileName, String mimeType, String uploadedFileUrl, String fileStorageRef, String id, int defaultsMask) {
      if ((defaultsMask & 8) != 0) {
         uploadedFileUrl = "";
      }

      if ((defaultsMask & 16) != 0) {
         fileStorageRef = "";
      }

      if ((defaultsMask & 32) != 0) {
         id = "";
      }

      // The null checks run after the defaults, so a null argument whose mask bit is set passes.
      Intrinsics.checkNotNullParameter(localFilePath, "localFilePath");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(uploadedFileUrl, "uploadedFileUrl");
      Intrinsics.checkNotNullParameter(fileStorageRef, "fileStorageRef");
      Intrinsics.checkNotNullParameter(id, "id");
      this.localFilePath = localFilePath;
      this.fileName = fileName;
      this.mimeType = mimeType;
      this.uploadedFileUrl = uploadedFileUrl;
      this.fileStorageRef = fileStorageRef;
      this.id = id;
   }

   @NotNull
   public final Map<String, Object> toMap() {
      // LinkedHashMap keeps insertion order, so the map iterates as createdAt, fileName, fileUrl,
      // storageRef, mimeType.
      Map<String, Object> map = new LinkedHashMap<>();
      // ServerValue.TIMESTAMP is a placeholder that the database server replaces with its own time
      // on write, so createdAt does not come from the device clock.
      Map<String, String> timestamp = ServerValue.TIMESTAMP;

      // Throws if the library's static placeholder is null.
      Intrinsics.checkNotNullExpressionValue(timestamp, "ServerValue.TIMESTAMP");
      map.put("createdAt", timestamp);
      map.put("fileName", this.fileName);
      // The keys differ from the field names: uploadedFileUrl is written as fileUrl, and
      // fileStorageRef is written as storageRef. Whatever value the field holds at call time is
      // written, even if it is still the default.
      map.put("fileUrl", this.uploadedFileUrl);
      map.put("storageRef", this.fileStorageRef);
      map.put("mimeType", this.mimeType);
      return map;
   }

   public final String getId() {
      return this.id;
   }

   /**
    * Like the other setters, this changes equals and hashCode, so keep the object out of
    * hash-based collections while filling it in.
    */
   public final void setId(String id) {
      this.id = id;
   }

   public final String getUploadedFileUrl() {
      return this.uploadedFileUrl;
   }

   public final void setUploadedFileUrl(String uploadedFileUrl) {
      this.uploadedFileUrl = uploadedFileUrl;
   }

   public final String getLocalFilePath() {
      return this.localFilePath;
   }

   public final void setFileStorageRef(String fileStorageRef) {
      this.fileStorageRef = fileStorageRef;
   }

   @NotNull
   public String toString() {
      // Produces UploadFileData(localFilePath=…, …, id=…). The id and the closing parenthesis are
      // added through TextHelpers.appendTwo.
      return TextHelpers.appendTwo(
              TextHelpers.newBuilderFrom("UploadFileData(localFilePath=")
                      .append(this.localFilePath)
              .append(", fileName=")
              .append(this.fileName)
              .append(", mimeType=")
                              .append(this.mimeType)
              .append(", uploadedFileUrl=")
              .append(this.uploadedFileUrl)
                              .append(", fileStorageRef=")
                              .append(this.fileStorageRef)
                              .append(", id="),
              this.id,
              ")");
   }

   public int hashCode() {
      String value = this.localFilePath;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.fileName;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.mimeType;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.uploadedFileUrl;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.fileStorageRef;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.id;
      // Folds the six strings in declaration order, multiplying by 31 between each, and adds the
      // id hash last without a final multiply.
      return result + (value != null ? value.hashCode() : 0);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UploadFileData) {
            UploadFileData that = (UploadFileData)other;
            // All six strings must match by content.
            if (Intrinsics.areEqual(this.localFilePath, that.localFilePath)
                    && Intrinsics.areEqual(this.fileName, that.fileName)
                    && Intrinsics.areEqual(this.mimeType, that.mimeType)
                    && Intrinsics.areEqual(this.uploadedFileUrl, that.uploadedFileUrl)
                    && Intrinsics.areEqual(this.fileStorageRef, that.fileStorageRef)
                    && Intrinsics.areEqual(this.id, that.id)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
