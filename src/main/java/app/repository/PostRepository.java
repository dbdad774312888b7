/*
 * Firebase Realtime Database access for video posts. The constructor resolves node references and
 * the current user id, and public MutableLiveData fields carry each operation's outcome to
 * observers; these are set directly or by small success and failure listener classes.
 * submitQuestAnswer either uploads the answer's first not-yet-uploaded file to Firebase Storage
 * or, when none remains, writes the whole answer. observeUserPosts keeps a live list of a user's
 * posts, createMetadata builds time and device fields for a new post, and removeUserPost deletes
 * one entry from a user's post list.
 */
package app.repository;

import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import app.camera.video.FileInfoKt;
import app.camera.video.UserPrefs;
import app.camera.video.ValueHolder;
import app.network2.StreamUtils;
import app.model.OperationResultData;
import app.model.ReportData;
import app.model.UploadFileData;
import app.ui.util.TextHelpers;
import app.util.SnapshotConvertersKt;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.model.QuestAnswer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;

public final class PostRepository {
   public final FirebaseDatabase database;
   /**
    * Read once from the shared UserPrefs at construction. Answer writes and
    * MarkPostDeletedListener's list removal use it as the acting user.
    */
   public final String currentUserId;

   //database references

   public final DatabaseReference postCommentsRef;
   /**
    * Points at the same PostComments node as postCommentsRef.
    */
   public final DatabaseReference commentsRef;
   public final DatabaseReference userRef;
   public final DatabaseReference reportsRef;
   /**
    * Root of all posts: a post's isDeleted flag and its videoQuests answers live under
    * VideoPosts/<postId>.
    */
   public final DatabaseReference videoPostsRef;

   //quest live data values
   public MutableLiveData<OperationResultData> questAnswerResult;

   //quest temp values
   public QuestAnswer newQuestAnswer;

   public PostRepository(FirebaseDatabase database) {
      this.database = database;
      this.postCommentsRef = this.database.getReference("PostComments");
      this.videoPostsRef = this.database.getReference("VideoPosts");
      this.commentsRef = this.database.getReference("PostComments");
      this.database.getReference("Groups");
      this.userRef = this.database.getReference("User");
      this.reportsRef = this.database.getReference("Reports");
      // Lazily creates the shared UserPrefs so getUserId always has an instance to read
      // from.
      if (UserPrefs.instance == null) {
         UserPrefs.instance = new UserPrefs();
      }
      UserPrefs userPrefs = UserPrefs.instance;
      this.currentUserId = (userPrefs == null ? new UserPrefs() : userPrefs).getUserId();
      this.questAnswerResult = new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      // the generated key is not used
      this.videoPostsRef.child(this.currentUserId).child("completedUsers").push().getKey();
   }

   //post actions
   public final MutableLiveData<Map<String, Object>> postDataMap = new MutableLiveData<>();
   public final MutableLiveData<Map<String, Object>> extraDataMap = new MutableLiveData<>();
   /**
    * Set to a post id by PostIdSuccessListener and to null by PostIdFailureListener.
    */
   public final MutableLiveData<String> postIdResult = new MutableLiveData<>();

   public final MutableLiveData<Map<String, Object>> getPostDataMap() {
      return this.postDataMap;
   }

   public final MutableLiveData<Map<String, Object>> getUserDataMap() {
      // extraDataMap is exposed under this name, not through a getter matching the field.
      return this.extraDataMap;
   }

   /**
    * Works on newQuestAnswer, which must be assigned before the call. Each call does one step. If
    * some file still has an empty uploadedFileUrl, it uploads the first such file and returns,
    * leaving the outcome to UploadTaskSuccessListener and AnswerUploadFailureListener. Otherwise
    * it writes the whole answer to
    * VideoPosts/<postId>/videoQuests/<questId>/completedUsers/<currentUserId>.
    */
   public final void submitQuestAnswer(String postId, String questId) {
      // When the answer already carries a quest id, success is reported on questAnswerResult at
      // once, and nothing is uploaded or written.
      if (newQuestAnswer.questId.length() > 0) {
         TextHelpers.dispatchEvent(true, null, null, 6, questAnswerResult);
         return;
      }
      //soru cevabını sorguya gönder
      //eğer dosya verilmişse dosyayı yolla, eğer yoksa direk yolla
      UploadFileData fileData = null;

      // the first file that has not been uploaded yet
      if (!newQuestAnswer.files.isEmpty()) {
         // Example: with files A (URL set), B (URL empty) and C (URL empty), B is picked and C is
         // left for another call.
         for (UploadFileData file : newQuestAnswer.files) {
            if (file.uploadedFileUrl.length() == 0) {
               fileData = file;
               break;
            }
         }
      }
      if (fileData != null) {
         // The random 8-character prefix keeps two files with the same name under one quest from
         // landing on the same Storage path.
         String randomId = FileInfoKt.generateRandomString(8) + "_" + fileData.fileName;
         FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
         StorageReference reference = firebaseStorage.getReference()
               .child("postFiles")
               .child(postId)
               .child(questId)
               .child(randomId);

         String path = reference.getPath();
         UploadTask uploadTask;
         // localFilePath goes through Uri.parse, so it must be a URI string such as a content or
         // file URI, not a bare path.
         uploadTask = reference.putFile(Uri.parse(fileData.localFilePath));
         uploadTask.addOnSuccessListener(new UploadTaskSuccessListener<>(this, fileData, path, postId, questId));
         uploadTask.addOnFailureListener(new AnswerUploadFailureListener(this));
      } else {
         // tüm dosyalara cevap id ataması yap.
         // daha sonra otomatik olarak tüm veriyi yollayacaz
         for (UploadFileData file : newQuestAnswer.files) {
            // Files without an id get a push key from this user's files node. push only generates
            // the key on the client and writes nothing. Files that already have an id keep it.
            if (file.id.length() == 0) {
               DatabaseReference fileRef = this.videoPostsRef.child(postId).child("videoQuests").child(questId).child("completedUsers").child(currentUserId).child("files").push();
               String fileId = fileRef.getKey();
               file.id = fileId;
            }
         }
         //yolluyoruz
         Map<String, Object> questAnswerData = newQuestAnswer.toMap();
         DatabaseReference postReference = this.videoPostsRef.child(postId).child("videoQuests").child(questId).child("completedUsers").child(currentUserId);
         // setValue replaces everything under this user's answer node, so toMap must include every
         // field that should remain.
         Task<Void> task = postReference.setValue(newQuestAnswer.toMap());
         task.addOnSuccessListener(new QuestAnswerSuccessListener<>(this, questId));
         task.addOnFailureListener(new ErrorStatusListener(this));
      }
   }

   /**
    * Returns a new insertion-ordered map. createdAt holds the ServerValue.TIMESTAMP placeholder,
    * which the database replaces with its own time when the map is written. The device fields come
    * from android.os.Build.
    */
   public final Map<String, Object> createMetadata() {
      //creates post metadata
      Map<String, Object> data = new LinkedHashMap<>();
      if (StreamUtils.instance == null) {
         StreamUtils.instance = new StreamUtils();
      }
      StreamUtils streamUtils = StreamUtils.instance;
      // createdIP is the text field of the shared StreamUtils instance, which is created here if
      // it does not exist yet.
      data.put("createdIP", (streamUtils == null ? new StreamUtils() : streamUtils).text);
      data.put("createdAt", ServerValue.TIMESTAMP);
      data.put("deviceModel", Build.MODEL);
      data.put("deviceBrand", Build.MANUFACTURER);

      return data;
   }

   public static final MutableLiveData getQuestAnswerResult(PostRepository repository) {
      return repository.questAnswerResult;
   }

   /**
    * Listens continuously to User/<userId>/posts and rebuilds the list on every change. A missing
    * node, an empty id list and a cancelled read all publish an empty list. A change to a listed
    * post publishes the list again; a rebuild first drops the listeners on the previous list's posts.
    */
   public final void observeUserPosts(String userId) {
      DatabaseReference reference = this.userRef.child(userId).child("posts");
      Query query = reference;

      query.addValueEventListener(new ValueEventListener() {
         // Maps each per-post listener to the reference it is attached to, so the next rebuild can
         // detach it. The map lives in this anonymous listener, so each observeUserPosts call has
         // its own.
         final Map<ValueEventListener, DatabaseReference> postListeners = new LinkedHashMap<>();

         @Override
         public void onDataChange(@NonNull DataSnapshot snapshot) {
            for (Map.Entry<ValueEventListener, DatabaseReference> entry : postListeners.entrySet()) {
               entry.getValue().removeEventListener(entry.getKey());
            }
            postListeners.clear();
            // Kotlin's shared empty list, cast to the element type, so observers must not try to
            // modify it.
            List<PostData> emptyList = (List) EmptyList.INSTANCE;
            if (snapshot.exists()) {
               List<String> postIds = SnapshotConvertersKt.getChildIds(snapshot);

               if (postIds.isEmpty()) {
                  postsResult.setValue(emptyList);
               } else {
                  //içeriği toparla
                  Ref.IntRef index = new Ref.IntRef();
                  index.element = 0;
                  Ref.ObjectRef<ArrayList<PostData>> data = new Ref.ObjectRef<>();
                  data.element = new ArrayList<>();

                  for (String postId : postIds) {
                     PostListAggregator listener = new PostListAggregator(PostRepository.this, data, index, postIds, null);
                     DatabaseReference child = videoPostsRef.child(postId);
                     // addValueEventListener returns the listener it was given, and that listener
                     // becomes the map key used to detach it later.
                     postListeners.put(child.addValueEventListener(new PostSnapshotListener(PostRepository.this, listener)), child);
                  }
               }
            } else {
               postsResult.setValue(emptyList);
            }
         }

         @Override
         public void onCancelled(@NonNull DatabaseError error) {
            List<PostData> post = (List) EmptyList.INSTANCE;
            postsResult.setValue(post);
         }
      });
   }

   /**
    * Deletes User/<userId>/posts/<postId> without waiting for the result or reporting it.
    */
   public final void removeUserPost(String userId, String postId) {
      userRef.child(userId).child("posts").child(postId).removeValue();
   }

   /**
    * Holds true from DeletePostSuccessListener, or false from DeletePostFailureListener or
    * DeleteResultFailureListener.
    */
   public final MutableLiveData<ValueHolder<Boolean>> deletePostResult = new MutableLiveData<>();

   //post metadata
   public final MutableLiveData<List<PostData>> postsResult = new MutableLiveData<>();

   /**
    * Holds a post id from CompletedPostListener on success, or null from
    * CompletedPostFailureListener.
    */
   public final MutableLiveData<String> completedPostId = new MutableLiveData<>();

   public final MutableLiveData<ValueHolder<Boolean>> operationResult = new MutableLiveData<>();

   //report sending
   public final MutableLiveData<ValueHolder<Boolean>> reportSendResult = new MutableLiveData<>();

   public final MutableLiveData<ReportData> reportResult = new MutableLiveData<>();
}
