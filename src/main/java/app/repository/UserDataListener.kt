/*
 * Feeds repository.groupIdsLiveData from a Firebase value listener. Each change publishes the
 * snapshot's values as a list, or an empty list when the node is absent. A cancelled listener is
 * only logged.
 */
package app.repository

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

@Suppress("UNCHECKED_CAST")
class UserDataListener(private val repository: UserRepository): ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {

        if (snapshot.exists()) {
            // The cast expects a map of string to string. Its keys are dropped.
            val groupIds = (snapshot.value as HashMap<String, String>).values.toList()
            repository.groupIdsLiveData.setValue(groupIds)
        } else repository.groupIdsLiveData.setValue(listOf())

    }

    override fun onCancelled(error: DatabaseError) {
        Log.w("UserRepository", "onCancelled: ", error.toException())
    }
}
