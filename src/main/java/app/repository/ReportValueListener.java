/*
 * Firebase value listener that scans report children for an undeleted one made against
 * targetUserId. It publishes the outcome on the repository's reportResult LiveData. A match yields
 * a ReportData built from the child key, the postId given at construction and the child's reason
 * string. In every other case null is posted.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import java.util.Iterator;

import app.model.ReportData;
import app.util.SnapshotConvertersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportValueListener implements ValueEventListener {
    public final String postId;
    public final PostRepository repository;
    public final String targetUserId;

    public ReportValueListener(PostRepository postRepository, String targetUserId, String postId) {
        this.repository = postRepository;
        this.targetUserId = targetUserId;
        this.postId = postId;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Read errors and the no-match case both leave reportResult given null.
        this.repository.reportResult.setValue(null);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // A snapshot that does not exist skips the loop and falls through to the null result.
        if (snapshot.exists()) {
            Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
            while (iterator.hasNext()) {
                DataSnapshot child = iterator.next();
                Intrinsics.checkNotNullExpressionValue(child, "cs");
                // Deleted reports are skipped. The first report whose reportedUserId equals
                // targetUserId wins. The post id comes from the constructor, not the
                // snapshot.
                if (!SnapshotConvertersKt.isDeleted(child) && Intrinsics.areEqual(SnapshotConvertersKt.getStringValue(child, "reportedUserId"), this.targetUserId)) {
                    MutableLiveData<ReportData> resultLiveData = this.repository.reportResult;
                    String key = child.getKey();
                    Intrinsics.checkNotNull(key);
                    Intrinsics.checkNotNullExpressionValue(key, "cs.key!!");
                    // Example: a child keyed "r1" with reason "spam" gives ReportData("r1",
                    // postId, "spam").
                    resultLiveData.setValue(new ReportData(key, this.postId, SnapshotConvertersKt.getStringValue(child, "reason")));
                    // Returning here stops the scan and keeps the trailing null from overwriting
                    // the match.
                    return;
                }
            }
        }
        this.repository.reportResult.setValue(null);
    }
}
