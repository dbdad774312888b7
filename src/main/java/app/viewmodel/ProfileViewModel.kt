/*
 * Exposes the current user's posts and point balance from Firebase Realtime Database as LiveData.
 * Construction resolves the user id from the shared UserPrefs and re-exposes the repository's
 * group ids. It wraps the user's posts and userPoints nodes in DatabaseReferenceLiveData, and each
 * raw snapshot stream is mapped by its own mapper class into typed LiveData.
 */
package app.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.camera.video.UserPrefs
import app.model.SimplePostData
import app.repository.UserRepository
import app.camera.video.DatabaseReferenceLiveData
import app.util.toSimplePostList
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase

class ProfileViewModel(
    state: SavedStateHandle
) : ViewModel() {
    @JvmField
    var selectedPost: SimplePostData? = null
    @JvmField
    val posts: LiveData<List<SimplePostData>>
    @JvmField
    val userPoints: LiveData<Long>
    @JvmField
    val repository: UserRepository
    @JvmField
    val groupIds: MutableLiveData<List<String>>
    @JvmField
    val userId: String
    /** Raw LiveData Firebase referansları */
    @JvmField
    val postsRef: DatabaseReferenceLiveData
    @JvmField
    val userPointsRef: DatabaseReferenceLiveData
    init {
        if(UserPrefs.instance == null) {
            UserPrefs.instance = UserPrefs()
        }
        // The user id is part of both database paths below, so it must be resolved before those
        // references are built.
        userId = (UserPrefs.instance ?: UserPrefs()).userId
        val firebaseDb = FirebaseDatabase.getInstance()
        val groupsRef = firebaseDb.getReference("Groups")
        val usersRef = firebaseDb.getReference("User")
        repository = UserRepository(firebaseDb)
        groupIds = repository.groupIdsLiveData
        val postsDb = FirebaseDatabase.getInstance().getReference("User").child(userId).child("posts")

        postsRef = DatabaseReferenceLiveData(postsDb)
        val userPointsDb =
            FirebaseDatabase.getInstance().getReference("User").child(userId).child("userPoints")
        userPointsRef = DatabaseReferenceLiveData(userPointsDb)
        // Transformations.map converts a snapshot only when the source emits while posts is
        // observed. With no observer, no mapping happens.
        posts = Transformations.map(
            postsRef,
            PostListMapper()
        )

    }
    /* ------------------------------------------------------------------ */
    /* Maps a DataSnapshot → List<SimplePostData>                          */
    /* ------------------------------------------------------------------ */
    internal class PostListMapper : Function<DataSnapshot, List<SimplePostData>> {
        override fun apply(snap: DataSnapshot): List<SimplePostData> {
            return snap.toSimplePostList()

        }
    }

    /* ------------------------------------------------------------------ */
    /* Maps a DataSnapshot → Long (user points balance)                    */
    /* ------------------------------------------------------------------ */
    private class UserPointsMapper : Function<DataSnapshot, Long>
    {
        override fun apply(input: DataSnapshot): Long {
            return if (input.exists()) {
                // A missing node yields 0. An existing node must hold a Long, or the cast throws.
                java.lang.Long.valueOf(input.value as Long)
            } else
                0L
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after the first one and
     * userPointsRef is already assigned when it is mapped here.
     */
    init {

        // Map the user points snapshot to Long

        userPoints = Transformations.map(
            userPointsRef,
            UserPointsMapper()
        )
    }

}
