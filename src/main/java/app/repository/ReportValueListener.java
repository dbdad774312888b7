package app.repository;

import g.g.c.r.a$a;
import g.g.c.r.a$a$a;

import app.model.ReportData;
import app.util.SnapshotConvertersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportValueListener implements g.g.c.r.q_2 {
    public final String reporterName;
    public final PostRepository repository;
    public final String targetUserId;

    public ReportValueListener(PostRepository postRepository, String targetUserId, String reporterName) {
        this.repository = postRepository;
        this.targetUserId = targetUserId;
        this.reporterName = reporterName;
    }

    @Override
    public void a(g.g.c.r.b error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Read errors and the no-match case both leave groupResult given null.
        this.repository.groupResult.i(null);
    }

    @Override
    public void b(g.g.c.r.a snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.b()) {
            a$a childList = (a$a) snapshot.c();
            a$a$a iterator = new a$a$a(childList);
            while (iterator.hasNext()) {
                g.g.c.r.a child = (g.g.c.r.a) iterator.next();
                Intrinsics.checkNotNullExpressionValue(child, "cs");
                // Deleted reports are skipped. The first report whose reportedUserId equals
                // targetUserId wins. The reporter name comes from the constructor, not the
                // snapshot.
                if (!SnapshotConvertersKt.isDeleted(child) && Intrinsics.areEqual(SnapshotConvertersKt.getStringValue(child, "reportedUserId"), this.targetUserId)) {
                    r.p.s_2<ReportData> resultLiveData = this.repository.groupResult;
                    String key = child.d();
                    // A null key on an iterated child throws here instead of building a
                    // ReportData.
                    Intrinsics.checkNotNull(key);
                    Intrinsics.checkNotNullExpressionValue(key, "cs.key!!");
                    resultLiveData.i(new ReportData(key, this.reporterName, SnapshotConvertersKt.getStringValue(child, "reason")));
                    return;
                }
            }
        }
        this.repository.groupResult.i(null);
    }
}
