/*
 * Turns one live Groups/<groupId> snapshot into three derived LiveData: the member list with a
 * status per user, the group name and the group owner. A single DatabaseReferenceLiveData feeds
 * all three through Transformations.map, so each new snapshot recomputes every observed view of
 * the group. The member list depends on isTeacher, which is fixed at construction and decides
 * whether join requests and removed users are included. Name and owner come from the two shared
 * GroupMapper instances.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.camera.video.DatabaseReferenceLiveData;
import app.model.UserDataWithGroupStatus;
import app.repository.GroupRepository;
import app.repository.UserRepository;
import app.util.SnapshotConvertersKt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewModel extends ViewModel {
    /**
     * These mappers are shared by every GroupViewModel and hold no per-group state; the int picks
     * which value the mapper reads.
     */
    public static final GroupViewModel.GroupMapper NAME_MAPPER = new GroupViewModel.GroupMapper(0);
    public static final GroupViewModel.GroupMapper OWNER_MAPPER = new GroupViewModel.GroupMapper(1);
    public final String groupId;
    public final boolean isTeacher;
    public final FirebaseDatabase database;
    public final UserRepository userRepository;
    public final GroupRepository groupRepository;
    public final DatabaseReferenceLiveData groupRef;
    public final LiveData<List<UserDataWithGroupStatus>> members;
    public final LiveData<String> groupName;
    public final LiveData<String> groupOwner;

    public GroupViewModel(SavedStateHandle args, String groupId, boolean isTeacher) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.groupId = groupId;
        this.isTeacher = isTeacher;
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.database = instance;
        this.userRepository = new UserRepository(this.database);
        this.groupRepository = new GroupRepository(this.database);
        // The group node is Groups/<groupId>; all three derived LiveData read children of this one
        // node.
        DatabaseReference groupReference = FirebaseDatabase.getInstance().getReference("Groups").child(groupId);
        Intrinsics.checkNotNullExpressionValue(groupReference, "FirebaseDatabase.getInst\u2026st.GROUPS).child(groupId)");
        DatabaseReferenceLiveData groupLiveData = new DatabaseReferenceLiveData(groupReference);
        this.groupRef = groupLiveData;
        // The mapping runs on each snapshot while members has an active observer. It builds a
        // fresh list each time rather than updating the previous one.
        LiveData mapped = Transformations.map((LiveData) groupLiveData, (Function) (new Function() {
            @Override
            public final List apply(Object o) {
                DataSnapshot ds = (DataSnapshot) o;
                Intrinsics.checkNotNullExpressionValue(ds, "ds");
                // Read from the outer final field, so which statuses are listed cannot change
                // after construction.
                boolean isTeacher = GroupViewModel.this.isTeacher;
                Intrinsics.checkNotNullParameter(ds, "$this$getUsersFromGroupWithStatus");
                ArrayList list = new ArrayList();

                // Status 0 marks ids under Users, 1 those under joinRequests and 2 those under
                // removedUsers, appended in that order. For example, Users {a, b} and joinRequests
                // {c} give [a:0, b:0, c:1] for a teacher and [a:0, b:0] otherwise.
                for (String id : SnapshotConvertersKt.getChildIdsOf(ds, "Users")) {
                    // Only the id and status are filled here; the other arguments are passed as
                    // null or zero.
                    list.add(new UserDataWithGroupStatus(id, null, null, 0L, 0, 14));
                }

                // Join requests and removed users are only listed for teachers.
                if (isTeacher) {
                    for (String id : SnapshotConvertersKt.getChildIdsOf(ds, "joinRequests")) {
                        list.add(new UserDataWithGroupStatus(id, null, null, 0L, 1, 14));
                    }

                    for (String id : SnapshotConvertersKt.getChildIdsOf(ds, "removedUsers")) {
                        list.add(new UserDataWithGroupStatus(id, null, null, 0L, 2, 14));
                    }
                }

                return list;
            }
        }));
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(grou\u2026atus(isTeacher)\n        }");
        this.members = mapped;
        // Name and owner reuse groupRef, so one database source serves all three LiveData.
        mapped = Transformations.map((LiveData) this.groupRef, (Function) NAME_MAPPER);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(grou\u2026     ds.groupName()\n    }");
        this.groupName = mapped;
        mapped = Transformations.map((LiveData) this.groupRef, (Function) OWNER_MAPPER);
        Intrinsics.checkNotNullExpressionValue(mapped, "Transformations.map(grou\u2026Value(\"groupOwner\")\n    }");
        this.groupOwner = mapped;
    }

    // Mapper 0 yields the group's name, mapper 1 its owner.
    public static final class GroupMapper implements Function {
        /**
         * Selects the branch taken in apply and never changes after construction.
         */
        public final int mapperId;

        public GroupMapper(int mapperId) {
            this.mapperId = mapperId;
        }

        @Override
        public final Object apply(Object o) {
            int id = this.mapperId;
            String result;
            if (id != 0) {
                // Any mapperId other than 0 or 1 reaches throw null, which raises
                // NullPointerException when the first snapshot is mapped.
                if (id != 1) {
                    throw null;
                } else {
                    DataSnapshot ds = (DataSnapshot) o;
                    Intrinsics.checkNotNullExpressionValue(ds, "ds");
                    // The owner is read as the string child groupOwner of the group snapshot.
                    result = SnapshotConvertersKt.getStringValue(ds, "groupOwner");
                    return result;
                }
            } else {
                DataSnapshot ds = (DataSnapshot) o;
                Intrinsics.checkNotNullExpressionValue(ds, "ds");
                result = SnapshotConvertersKt.getGroupName(ds);
                return result;
            }
        }
    }
}
