package app.repository

import android.util.Log

@Suppress("UNCHECKED_CAST")
class UserDataListener(private val repository: UserRepository): g.g.c.r.q_2 {
    override fun b(snapshot: g.g.c.r.a) {

        if (snapshot.b()) {
            // Only the map's values are kept, in the map's iteration order, and the keys are
            // dropped.
            val newUsers = (snapshot.e() as HashMap<String, String>).values.toList()
            repository.userGroupsLiveData.i(newUsers)
        } else repository.userGroupsLiveData.i(listOf())

    }

    override fun a(error: g.g.c.r.b) {
        // A cancelled listen only logs, so the last published list stays in place.
        Log.w("UserRepository", "onCancelled: ", error.b())
    }
}
