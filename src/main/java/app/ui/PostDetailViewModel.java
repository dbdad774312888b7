package app.ui;

import androidx.lifecycle.LiveData;

import com.drabetec.tiktak.model.PostData;

import app.camera.video.DatabaseReferenceLiveData;
import app.camera.video.UserPrefs;
import app.repository.PostRepository;
import app.repository.StorageRepository;
import app.util.SnapshotConvertersKt;

/**
 * Holds one post, observed live at VideoPosts/postId, plus the storage repository used for file
 * downloads.
 */
public final class PostDetailViewModel extends r.p.b0_2 {
    public final LiveData<PostData> postData;
    public final String postId;
    public final r.p.y_2 savedState;
    public final StorageRepository storage;
    public final String userId;
    public final DatabaseReferenceLiveData videoPostRef;

    public PostDetailViewModel(r.p.y_2 savedStateHandle) {
        v.o.c.g_2.e(savedStateHandle, "args");
        this.savedState = savedStateHandle;
        // UserPrefs is created on first use and shared through its static instance.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
        }
        this.userId = userPrefs.getUserId();
        // postId must be in the saved state. A missing value fails here, before any database
        // reference is built.
        Object postIdValue = savedStateHandle.a.get("postId");
        v.o.c.g_2.c(postIdValue);
        this.postId = (String) postIdValue;
        g.g.c.r.f m = g.g.c.r.i.a().b("VideoPosts").m(this.postId);
        v.o.c.g_2.d(m, "FirebaseDatabase.getInst\u2026IDEO_POSTS).child(postId)");
        this.videoPostRef = new DatabaseReferenceLiveData(m);
        g.g.c.f0.c firebaseStorage = g.g.c.f0.c.b();
        v.o.c.g_2.b(firebaseStorage, "FirebaseStorage.getInstance()");
        this.storage = new StorageRepository(firebaseStorage);
        // Maps each snapshot of the post to PostData for the current user.
        LiveData map = r.h.b.f.E(this.videoPostRef, new r.c.a.c.a() {
            @Override
            public Object a(Object obj) {
                g.g.c.r.a snapshot = (g.g.c.r.a) obj;
                v.o.c.g_2.d(snapshot, "ds");
                return SnapshotConvertersKt.toPostData(snapshot, PostDetailViewModel.this.userId);
            }
        });
        v.o.c.g_2.d(map, "Transformations.map(post\u2026tToPostData(userId)\n    }");
        this.postData = map;
        g.g.c.r.i firebaseDatabase = g.g.c.r.i.a();
        v.o.c.g_2.d(firebaseDatabase, "FirebaseDatabase.getInstance()");
        new PostRepository(firebaseDatabase);
    }
}
