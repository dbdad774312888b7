/*
 * Publishes a video post as a series of stages, with each uploadPost call running just one of
 * them. createPost stores the draft and the result LiveData, then starts the series. While videoId
 * is empty, the local video goes to Vimeo, and UploadResultCallback stores the id and token and
 * calls uploadPost again. Next, each file without an uploaded URL goes to Storage. Once no stage
 * is pending, ids are assigned and the whole post is written under postId. loading is true while a
 * stage is in progress.
 */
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

public final class PostCreator {
    /**
     * Set only by createPost; requireCreateResult throws until then.
     */
    public MutableLiveData<OperationResultData> createResult;
    public final MutableLiveData<Boolean> loading;
    public NewPostData newPostData;
    public final DatabaseReference postReference;
    /**
     * The key is generated locally by push() when the creator is built, so one PostCreator always
     * targets one post node, and its Storage files go under postFiles/postId.
     */
    public final String postId;

    public PostCreator() {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("VideoPosts");
        Intrinsics.checkNotNullExpressionValue(reference, "FirebaseDatabase.getInst…erence(Const.VIDEO_POSTS)");
        this.postReference = reference;
        DatabaseReference push = reference.push();
        Intrinsics.checkNotNullExpressionValue(push, "postReference.push()");
        String key = push.getKey();
        Intrinsics.checkNotNull(key);
        Intrinsics.checkNotNullExpressionValue(key, "postReference.push().key!!");
        this.postId = key;
        // Makes sure the shared VideoCacheManager singleton exists before uploadPost reads its
        // token repository and access token.
        if (VideoCacheManager.instance == null) {
            VideoCacheManager.instance = new VideoCacheManager();
        }
        if (VideoCacheManager.instance == null) {
            new VideoCacheManager();
        }
        this.loading = new MutableLiveData<>();
    }

    /**
     * Accessor for listeners that throws UninitializedPropertyAccessException when createPost has
     * not yet supplied the draft.
     */
    public static final NewPostData requireNewPostData(PostCreator creator) {
        NewPostData newPostData = creator.newPostData;
        if (newPostData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        return newPostData;
    }

    public static final MutableLiveData requireCreateResult(PostCreator creator) {
        MutableLiveData<OperationResultData> mutableLiveData = creator.createResult;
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

    /**
     * Picks the next stage from the draft's state, in this order: Vimeo video, then pending
     * Storage files, then the database write. Callbacks re-enter this method after each stage, so
     * a step that finishes reports back here until the final write.
     */
    public final void uploadPost() {
        UploadFileData uploadFileData;
        NewPostData dataForPostId = this.newPostData;
        if (dataForPostId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // A draft that already carries a postId is reported as a success at once, and nothing is
        // uploaded or written.
        if (dataForPostId.postId.length() > 0) {
            this.loading.setValue(false);
            MutableLiveData<OperationResultData> result = this.createResult;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createResult");
            }
            result.setValue(new OperationResultData(true, null, null, 6));
            return;
        }
        this.loading.setValue(true);
        NewPostData dataForFiles = this.newPostData;
        if (dataForFiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // first file that has not been uploaded yet
        Iterator iterator = dataForFiles.getFiles().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                uploadFileData = null;
                break;
            }
            Object element = iterator.next();
            UploadFileData it = (UploadFileData) element;
            // An empty uploadedFileUrl marks a file as pending. For files [A with URL, B empty, C
            // empty], B is chosen; after B gets its URL, the next call picks C.
            if (it.getUploadedFileUrl().length() == 0) {
                uploadFileData = it;
                break;
            }
        }
        UploadFileData pendingFile = uploadFileData;
        NewPostData dataForVideoId = this.newPostData;
        if (dataForVideoId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newPostData");
        }
        // The video stage runs before any file stage, even when files are pending, because this
        // branch is checked first.
        if (dataForVideoId.getVideoId().length() == 0) {
            if (VideoCacheManager.instance == null) {
                VideoCacheManager.instance = new VideoCacheManager();
            }
            VideoCacheManager videoCacheManager = VideoCacheManager.instance;
            if (videoCacheManager == null) {
                videoCacheManager = new VideoCacheManager();
            }
            NewPostData dataForVideoUrl = this.newPostData;
            if (dataForVideoUrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            String videoUrl = dataForVideoUrl.getLocalVideoUrl();
            UploadResultCallback listener = new UploadResultCallback(this);
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            VimeoTokenRepository repository = videoCacheManager.tokenRepository;
            // The cache manager must already hold an access token; otherwise this throws before
            // any request is made.
            String accessToken = videoCacheManager.accessToken;
            if (accessToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessToken");
            }
            // CreateVideoCallback passes the create-upload response to this handler, which carries
            // the local path, token and the callback that resumes this creator.
            VimeoUploadHandler uploadLinkHandler = new VimeoUploadHandler(repository, videoUrl, accessToken, listener);
            File file = new File(videoUrl);
            Retrofit retrofit = repository.api.getRetrofit();
            Intrinsics.checkNotNull(retrofit);
            VimeoApi api = retrofit.create(VimeoApi.class);
            StringBuilder builder = new StringBuilder();
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }
            UserPrefs userPrefs = UserPrefs.instance;
            // The video name is the user id, an underscore, and the current time in milliseconds,
            // e.g. "u42_123456".
            String videoName = builder.append((userPrefs == null ? new UserPrefs() : userPrefs).getUserId()).append('_')
                    .append(System.currentTimeMillis()).toString();
            // Endpoints.get receives the public Vimeo API host as its second argument. The request
            // asks for a tus upload whose size is file.length(), which is 0 if the local file does
            // not exist.
            api.createUpload(Endpoints.get(Endpoints.VIMEO_API, "https://api.vimeo.com") + "/me/videos", "bearer " + accessToken,
                    new VimeoUploadRequest(videoName, videoName, new VUpload("tus", file.length()),
                    new VideoPrivacy(null, null, null, 7))).enqueue(new CreateVideoCallback(uploadLinkHandler));
        } else if (pendingFile != null) {
            // An 8-character random prefix keeps two files with the same name apart under
            // postFiles/postId, e.g. "a1b2c3d4_photo.jpg".
            String randomId = FileInfoKt.generateRandomString(8) + "_" + pendingFile.fileName;
            StorageReference ref = FirebaseStorage.getInstance().getReference().child("postFiles").child(this.postId).child(randomId);
            Intrinsics.checkNotNullExpressionValue(ref, "FirebaseStorage.getInsta…         .child(randomId)");
            // The storage path is passed to the success listener so the file can be linked to its
            // Storage object.
            String refString = ref.getPath();
            Intrinsics.checkNotNullExpressionValue(refString, "ref.path");
            UploadTask task = ref.putFile(Uri.parse(pendingFile.getLocalFilePath()));
            Intrinsics.checkNotNullExpressionValue(task, "ref.putFile(file.localFilePath.toUri())");
            task.addOnSuccessListener(new UploadSuccessListener<>(this, pendingFile, refString));
            task.addOnFailureListener(new PostCreateFailureListener(this));
        } else {
            // Final stage: the video and every file are uploaded.
            NewPostData dataForFileIds = this.newPostData;
            if (dataForFileIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            for (UploadFileData file : dataForFileIds.getFiles()) {
                // Only files without an id get a push key, generated locally under files, so ids
                // set on an earlier call are kept.
                if (file.getId().length() == 0) {
                    DatabaseReference push = this.postReference.child(this.postId).child("files").push();
                    Intrinsics.checkNotNullExpressionValue(push, "postReference.child(postId).child(\"files\").push()");
                    String key = push.getKey();
                    Intrinsics.checkNotNull(key);
                    file.setId(key);
                }
            }
            NewPostData dataForQuestIds = this.newPostData;
            if (dataForQuestIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            // Quests get ids the same way, under videoQuests.
            for (NewVideoQuestData quest : dataForQuestIds.getVideoQuests()) {
                if (quest.getId().length() == 0) {
                    DatabaseReference questPush = this.postReference.child(this.postId).child("videoQuests").push();
                    Intrinsics.checkNotNullExpressionValue(questPush, "postReference.child(post…ild(\"videoQuests\").push()");
                    String questKey = questPush.getKey();
                    Intrinsics.checkNotNull(questKey);
                    quest.setId(questKey);
                }
            }
            DatabaseReference child = this.postReference.child(this.postId);
            NewPostData item = this.newPostData;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newPostData");
            }
            // Defaults are written back into the draft: a due time of 0 becomes 86400000 ms (24
            // hours), and a questPoint of 0 becomes 6.
            if (item.getDueInMiliSeconds() == 0) {
                item.setDueInMiliSeconds(86400000);
            }
            if (item.getQuestPoint() == 0) {
                item.setQuestPoint(6);
            }
            // groups has a single entry keyed and valued by the group id, e.g. {"g1": "g1"}.
            Map<String, String> groups = new HashMap<>();
            String groupId = item.getGroupId();
            groups.put(groupId, groupId);
            Map<String, Object> updates = new HashMap<>();
            // TIMESTAMP is a placeholder the database replaces with its own time when the write is
            // applied.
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
            if (!item.getFiles().isEmpty()) {
                HashMap files = new HashMap();
                // Files are keyed by the ids assigned above, each holding the map from
                // UploadFileData.toMap.
                for (UploadFileData file : item.getFiles()) {
                    files.put(file.getId(), file.toMap());
                }
                updates.put("files", files);
            }
            if (!item.getVideoQuests().isEmpty()) {
                Map<String, Map<String, String>> videoQuestsMap = new HashMap<>();
                for (NewVideoQuestData quest : item.getVideoQuests()) {
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
                    String questId = quest.getId();
                    // Each quest is stored under its id with only its title and description.
                    Map<String, String> questValues = new LinkedHashMap<>();
                    questValues.put("title", quest.getTitle());
                    questValues.put("description", quest.getDescription());
                    videoQuestsMap.put(questId, questValues);
                }
                updates.put("videoQuests", videoQuestsMap);
            }
            // setValue replaces everything under the post node with this map. The outcome goes to
            // PostSaveListener or PostSaveFailureListener.
            child.setValue(updates).addOnSuccessListener(new PostSaveListener(this)).addOnFailureListener(new PostSaveFailureListener(this));
        }
    }
}
