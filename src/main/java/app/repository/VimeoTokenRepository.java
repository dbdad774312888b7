/*
 * Shares the API client, the URI of the video being uploaded and a reference to the _VimeoTokens
 * database node. VimeoUploadHandler writes videoUri and VimeoUploadCallback reads it.
 */
package app.repository;

import app.network.ApiClient;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VimeoTokenRepository {
    @Nullable
    public ApiClient api = new ApiClient();
    @Nullable
    public String videoUri = "";

    @NotNull
    public DatabaseReference tokensRef = FirebaseDatabase.getInstance().getReference("_VimeoTokens");

}
