/*
 * Reply callback that ignores its comment and returns Unit. It rejects a null argument through
 * checkNotNullParameter under the name "it", and one shared INSTANCE is reused.
 */
package app.adapters;

import app.model.CommentData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EmptyReplyListener extends Lambda<Unit> implements Function1<CommentData, Unit> {

    public static final EmptyReplyListener INSTANCE = new EmptyReplyListener();

    public EmptyReplyListener() {
        super(1);
    }

    @Override
    public Unit invoke(CommentData commentData) {
        Intrinsics.checkNotNullParameter(commentData, "it");
        return Unit.INSTANCE;
    }
}
