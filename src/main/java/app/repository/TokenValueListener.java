package app.repository;

import g.g.c.r.a$a;
import g.g.c.r.a$a$a;

import app.util.SnapshotConvertersKt;

import kotlin.jvm.internal.Intrinsics;

public final class TokenValueListener implements g.g.c.r.q_2 {
    public final v.o.b.l callback;

    public TokenValueListener(v.o.b.l callback) {
        this.callback = callback;
    }

    @Override
    public void a(g.g.c.r.b error) {
        // A failed or cancelled read is reported the same way as no token: the callback gets null.
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.e(null);
    }

    // Passes the token of the first matching child, or null when there is none
    @Override
    public void b(g.g.c.r.a snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.b()) {
            a$a childList = (a$a) snapshot.c();
            Intrinsics.checkNotNullExpressionValue(childList, "snapshot.children");
            a$a$a iterator = new a$a$a(childList);
            while (iterator.hasNext()) {
                g.g.c.r.a child = (g.g.c.r.a) iterator.next();
                Intrinsics.checkNotNullExpressionValue(child, "vt");
                // Only active children count, and the first one found wins even if later children
                // are active too.
                if (SnapshotConvertersKt.isActive(child)) {
                    v.o.b.l resultCallback = this.callback;
                    g.g.c.r.a tokenChild = child.a("token");
                    Intrinsics.checkNotNullExpressionValue(tokenChild, "vt.child(\"token\")");
                    Object token = tokenChild.e();
                    // A token stored as a number or other non-string value is passed on as null
                    // instead of failing the cast.
                    if (!(token instanceof String)) {
                        token = null;
                    }
                    resultCallback.e((String) token);
                    return;
                }
            }
        }
        this.callback.e(null);
    }
}
