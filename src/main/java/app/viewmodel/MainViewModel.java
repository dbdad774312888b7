/*
 * Builds the database and storage handles and the two repositories this screen's ViewModel keeps:
 * a PostRepository on the default Firebase Realtime Database and a StorageRepository on the
 * default Firebase Storage instance.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.PostRepository;
import app.repository.StorageRepository;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
   /**
    * Both handles are final and set once from the default instances, so both repositories share
    * the app-wide default connections.
    */
   public final FirebaseDatabase database;
   public final FirebaseStorage storage;
   public final PostRepository postRepository;
   public final StorageRepository storageRepository;

   public MainViewModel(SavedStateHandle args) {
      super();
      Intrinsics.checkNotNullParameter(args, "args");
      FirebaseDatabase databaseInstance = FirebaseDatabase.getInstance();
      Intrinsics.checkNotNullExpressionValue(databaseInstance, "FirebaseDatabase.getInstance()");
      this.database = databaseInstance;
      FirebaseStorage storageInstance = FirebaseStorage.getInstance();
      // The storage instance is checked the same way as the database instance; a null result stops
      // construction before storageRepository exists.
      Intrinsics.checkExpressionValueIsNotNull(storageInstance, "FirebaseStorage.getInstance()");
      this.storage = storageInstance;
      // PostRepository is created before storageRepository, and neither takes the other as an
      // argument.
      this.postRepository = new PostRepository(this.database);
      // The references and live data below are created but not kept.
      Intrinsics.checkNotNullParameter(this.database, "database");
      Intrinsics.checkNotNullExpressionValue(this.database.getReference("User"), "database.getReference(USER)");
      Intrinsics.checkNotNullExpressionValue(this.database.getReference("Groups"), "database.getReference(GROUPS)");
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      new MutableLiveData<>();
      // StorageRepository receives the storage handle, not the database, so file storage and
      // database posts go through separate repositories.
      this.storageRepository = new StorageRepository(this.storage);
      Intrinsics.checkNotNullParameter(this.database, "database");
      Intrinsics.checkNotNullExpressionValue(this.database.getReference("Groups"), "database.getReference(GROUPS)");
      Intrinsics.checkNotNullExpressionValue(this.database.getReference("User"), "database.getReference(Const.USER)");
      new MutableLiveData<>();
      new MutableLiveData<>();
   }
}
