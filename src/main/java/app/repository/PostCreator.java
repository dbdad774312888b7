package app.repository;

import android.net.Uri;

import app.model.NewPostData;
import app.model.NewVideoQuestData;
import app.model.OperationResultData;
import app.model.UploadFileData;
import app.network.Endpoints;
import app.network.VimeoApi;
import app.camera.video.FileInfoKt;
import app.camera.video.UserPrefs;
import app.camera.video.VideoCacheManager;
import app.network2.StreamUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.drabetec.tiktak.model.VUpload;
import com.drabetec.tiktak.model.VideoPrivacy;
import com.drabetec.tiktak.model.VimeoUploadRequest;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Builds a new video post one step at a time. Each uploadPost call does one pending step: the
 * video upload while videoId is empty, then the next file with no uploaded URL, then the database
 * write. newPostData and createResult must be assigned before uploadPost runs; reading either
 * while unset throws UninitializedPropertyAccessException.
 */
public final class PostCreator {
    public MutableLiveData<OperationResultData> createResult;
    public final MutableLiveData<Boolean> loading;
    public NewPostData newPostData;
    public final DatabaseReference postReference;
    public final String postId;

    public PostCreator() {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("VideoPosts");
        Intrinsics.checkNotNullExpressionValue(reference, "FirebaseDatabase.getInst…erence(Const.VIDEO_POSTS)");
        this.postReference = reference;
        // push() creates a unique key on the client without writing anything. That key becomes
        // postId, so every file path and the final write of this instance share one node.
        DatabaseReference push = reference.push();
        Intrinsics.checkNotNullExpressionValue(push, "postReference.push()");
        String key = push.getKey();
        Intrinsics.checkNotNull(key);
        Intrinsics.checkNotNullExpressionValue(key, "postReference.push().key!!");
        this.postId = key;
        if (VideoCacheManager.instance == null) {
            VideoCacheManager.instance = new VideoCacheManager();
        }
        if (VideoCacheManager.instance == null) {
            new VideoCacheManager();
        }
        this.loading = new MutableLiveData<>();
    }

    /**
     * Used by the callbacks. Throws if newPostData was never assigned.
     */
    public static final NewPostData access$getNewPostData$p(PostCreator $this) {
        NewPostData newPostData2 = $this.newPostData;
        if (newPostData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        return newPostData2;
    }

    /**
     * Used by the callbacks. Throws if createResult was never assigned.
     */
    public static final MutableLiveData access$getCreateResult$p(PostCreator $this) {
        MutableLiveData<OperationResultData> mutableLiveData = $this.createResult;
        if (mutableLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createResult");
        }
        return mutableLiveData;
    }

    /**
     * Takes the draft and the LiveData that reports the outcome, then starts the first step.
     */
    public final void createPost(NewPostData newPostData, MutableLiveData<OperationResultData> createResult) {
        this.newPostData = newPostData;
        this.createResult = createResult;
        uploadPost();
    }

    public final void uploadPost() {
        UploadFileData uploadFileData;
        NewPostData newPostData2 = this.newPostData;
        if (newPostData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // A non-empty postId on the data skips all uploads and writes. Success is reported at once
        // and loading is cleared.
        if (newPostData2.postId.length() > 0) {
            this.loading.setValue(false);
            MutableLiveData<OperationResultData> $this$with = this.createResult;
            if ($this$with == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createResult");
            }
            $this$with.setValue(new OperationResultData(true, null, null, 6));
            return;
        }
        this.loading.setValue(true);
        NewPostData newPostData3 = this.newPostData;
        if (newPostData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // first file that has not been uploaded yet
        Iterator iterator = newPostData3.getFiles().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                uploadFileData = null;
                break;
            }
            Object element$iv$iv = iterator.next();
            UploadFileData it = (UploadFileData) element$iv$iv;
            if (it.getUploadedFileUrl().length() == 0) {
                uploadFileData = it;
                break;
            }
        }
        UploadFileData uploadFileData2 = uploadFileData;
        NewPostData newPostData4 = this.newPostData;
        if (newPostData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // The video always goes first. While videoId is empty, pending files are not uploaded.
        // UploadResultCallback sets videoId and calls uploadPost again.
        if (newPostData4.getVideoId().length() == 0) {
            if (VideoCacheManager.instance == null) {
                VideoCacheManager.instance = new VideoCacheManager();
            }
            VideoCacheManager videoCacheManager = VideoCacheManager.instance;
            if (videoCacheManager == null) {
                videoCacheManager = new VideoCacheManager();
            }
            NewPostData newPostData5 = this.newPostData;
            if (newPostData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            String videoUrl = newPostData5.getLocalVideoUrl();
            UploadResultCallback listener = new UploadResultCallback(this);
            // videoUrl is a local file path. accessToken on the cache manager must already be set
            // or this throws.
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            VimeoTokenRepository repository = videoCacheManager.tokenRepository;
            String str = videoCacheManager.accessToken;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessToken");
            }
            VimeoUploadHandler uploadLinkHandler = new VimeoUploadHandler(repository, videoUrl, str, listener);
            File file = new File(videoUrl);
            Retrofit retrofit = repository.api.getRetrofit();
            Intrinsics.checkNotNull(retrofit);
            VimeoApi api = retrofit.create(VimeoApi.class);
            StringBuilder builder = new StringBuilder();
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }
            UserPrefs userPrefs = UserPrefs.instance;
            // The name is the user id, an underscore and the current time in milliseconds, e.g.
            // "u1_1234567". The same string is passed twice to the request.
            String videoName = builder.append((userPrefs == null ? new UserPrefs() : userPrefs).getUserId()).append('_')
                    .append(System.currentTimeMillis()).toString();
            // file.length() is the byte size declared for the tus upload. It is 0 if the file does
            // not exist.
            api.createUpload(Endpoints.get(Endpoints.VIMEO_API, "https://api.vimeo.com") + "/me/videos", "bearer " + str,
                    new VimeoUploadRequest(videoName, videoName, new VUpload("tus", file.length()),
                    new VideoPrivacy(null, null, null, 7))).enqueue(new CreateVideoCallback(uploadLinkHandler));
        } else if (uploadFileData2 != null) {
            // The random prefix keeps files with the same name apart. The path is
            // postFiles/<postId>/<prefix>_<fileName>.
            String randomId = FileInfoKt.generateRandomString(8) + "_" + uploadFileData2.fileName;
            StorageReference ref = FirebaseStorage.getInstance().getReference().child("postFiles").child(this.postId).child(randomId);
            Intrinsics.checkNotNullExpressionValue(ref, "FirebaseStorage.getInsta…         .child(randomId)");
            String refString = ref.getPath();
            Intrinsics.checkNotNullExpressionValue(refString, "ref.path");
            UploadTask task = ref.putFile(Uri.parse(uploadFileData2.getLocalFilePath()));
            Intrinsics.checkNotNullExpressionValue(task, "ref.putFile(file.localFilePath.toUri())");
            // refString passes the storage path on to the success side.
            task.addOnSuccessListener(new UploadSuccessListener<>(this, uploadFileData2, refString));
            task.addOnFailureListener(new PostCreateFailureListener(this));
        } else {
            NewPostData newPostData6 = this.newPostData;
            if (newPostData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            // Reached only after the video and all files are uploaded. Items without an id get a
            // push key under the post's files or videoQuests node. Existing ids are kept, so a
            // repeated pass does not rename them.
            for (UploadFileData element$iv : newPostData6.getFiles()) {
                if (element$iv.getId().length() == 0) {
                    DatabaseReference push = this.postReference.child(this.postId).child("files").push();
                    Intrinsics.checkNotNullExpressionValue(push, "postReference.child(postId).child(\"files\").push()");
                    String key = push.getKey();
                    Intrinsics.checkNotNull(key);
                    element$iv.setId(key);
                }
            }
            NewPostData newPostData7 = this.newPostData;
            if (newPostData7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            for (NewVideoQuestData element$iv2 : newPostData7.getVideoQuests()) {
                if (element$iv2.getId().length() == 0) {
                    DatabaseReference push2 = this.postReference.child(this.postId).child("videoQuests").push();
                    Intrinsics.checkNotNullExpressionValue(push2, "postReference.child(post…ild(\"videoQuests\").push()");
                    String key2 = push2.getKey();
                    Intrinsics.checkNotNull(key2);
                    element$iv2.setId(key2);
                }
            }
            DatabaseReference child = this.postReference.child(this.postId);
            NewPostData item = this.newPostData;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            // Zero means unset. The due time defaults to 86,400,000 ms (24 hours) and quest points
            // default to 6.
            if (item.getDueInMiliSeconds() == 0) {
                item.setDueInMiliSeconds(86400000);
            }
            if (item.getQuestPoint() == 0) {
                item.setQuestPoint(6);
            }
            Map<String, String> groups = new HashMap<>();
            String groupId = item.getGroupId();
            // groups maps the group id to itself, so the post is listed under exactly one group.
            groups.put(groupId, groupId);
            Map<String, Object> updates = new HashMap<>();
            // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own time
            // on write, so the device clock does not matter.
            Map<String, String> map = ServerValue.TIMESTAMP;
            Intrinsics.checkNotNullExpressionValue(map, "ServerValue.TIMESTAMP");
            updates.put("createTimestamp", map);
            updates.put("dueInMiliSeconds", Long.valueOf(item.getDueInMiliSeconds()));
            updates.put("questPoint", Long.valueOf(item.getQuestPoint()));
            updates.put("groupId", item.getGroupId());
            updates.put("groups", groups);
            updates.put("videoUrl", item.getVideoId());
            updates.put("vimeoToken", item.getVimeoToken());
            updates.put("creatorId", item.getCreatorId());
            if (StreamUtils.instance == null) {
                StreamUtils.instance = new StreamUtils();
            }
            StreamUtils streamUtils = StreamUtils.instance;
            if (streamUtils == null) {
                streamUtils = new StreamUtils();
            }
            updates.put("createdIP", streamUtils.getText());
            // Files are keyed by id. Every id is non-empty after the loop above, so no entry lands
            // under an empty key.
            if (!item.getFiles().isEmpty()) {
                HashMap files = new HashMap();
                for (UploadFileData file : item.getFiles()) {
                    files.put(file.getId(), file.toMap());
                }
                updates.put("files", files);
            }
            if (!item.getVideoQuests().isEmpty()) {
                Map<String, Map<String, String>> videoQuestsMap = new HashMap<>();
                // Keyed by quest id. Only title and description are stored for each quest.
                for (NewVideoQuestData element$iv3 : item.getVideoQuests()) {
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
                    String question = element$iv3.getId();
                    Map<String, String> map2 = new LinkedHashMap<>();
                    map2.put("title", element$iv3.getTitle());
                    map2.put("description", element$iv3.getDescription());
                    videoQuestsMap.put(question, map2);
                }
                updates.put("videoQuests", videoQuestsMap);
            }
            // setValue replaces everything under the post node with this map. The outcome goes to
            // ProfileSaveListener or ProfileSaveFailureListener.
            child.setValue(updates).addOnSuccessListener(new ProfileSaveListener(this)).addOnFailureListener(new ProfileSaveFailureListener(this));
        }
    }
}
