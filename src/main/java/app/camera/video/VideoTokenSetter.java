/*
 * Stores each non-null token it receives as the manager's access token. A null token leaves the
 * previous one in place.
 */
package app.camera.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoTokenSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final VideoCacheManager manager;

    @Override
    public Unit invoke(String token) {
        if(token != null){
            manager.accessToken = token;
        }

        return Unit.INSTANCE;
    }

    public VideoTokenSetter(VideoCacheManager manager) {
        super(1);
        this.manager = manager;
    }
}
