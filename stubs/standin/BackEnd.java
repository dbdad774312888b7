// Stand-in for the app's back end (its Cloud Functions): the fields the app reads but never writes itself, derived from
// what it writes, in the smallest form the readers need. Registered once as a write hook of the Firebase Database
// stand-in (FirebaseDatabase's static init calls register()), so it runs at the app's start and in every test.
// To add a rule: one more `if` in onWrite.
package standin;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class BackEnd {
    private BackEnd() {
    }

    public static void register() {
        FirebaseDatabase.writeListeners.add(BackEnd::onWrite);
    }

    static void onWrite(String path) {
        String[] p = path.split("/");
        // A new post (setValue on the node, or updateChildren with its createTimestamp).
        if (p[0].equals("VideoPosts") && (p.length == 2 || (p.length == 3 && p[2].equals("createTimestamp")))) {
            read("VideoPosts/" + p[1], BackEnd::postCreated);
        }
        // A report written or withdrawn: the post's count of reports that are not withdrawn.
        if (p[0].equals("Reports") && p.length >= 2) {
            read("Reports/" + p[1], report -> {
                String postId = (String) report.child("reportedPostId").getValue();
                if (postId != null) read("Reports", all -> {
                    long count = 0;
                    for (DataSnapshot r : all.getChildren()) {
                        if (postId.equals(r.child("reportedPostId").getValue()) && !Boolean.TRUE.equals(r.child("isDeleted").getValue())) count++;
                    }
                    ref("VideoPosts/" + postId + "/numberOfReports").setValue(count);
                });
            });
        }
        // A quest answer stored (VideoPosts/{postId}/videoQuests/{questId}/completedUsers/{uid}): the student's userPoints
        // grow by the post's points per quest, questPoint / number of quests, as the app shows it.
        if (p[0].equals("VideoPosts") && p.length == 6 && p[2].equals("videoQuests") && p[4].equals("completedUsers")) {
            read(path, answer -> {
                if (answer.exists()) read("VideoPosts/" + p[1], post -> {
                    long quests = post.child("videoQuests").getChildrenCount();
                    Object point = post.child("questPoint").getValue();
                    long questPoint = point instanceof Number ? ((Number) point).longValue() : point instanceof String ? Long.parseLong((String) point) : 0L;
                    if (quests > 0) read("User/" + p[5] + "/userPoints", points -> {
                        long current = points.getValue() instanceof Number ? ((Number) points.getValue()).longValue() : 0L;
                        ref("User/" + p[5] + "/userPoints").setValue(current + questPoint / quests);
                    });
                });
            });
        }
        // A comment or an answer: the post's comment count.
        if (p[0].equals("PostComments") && p.length >= 3) {
            read("PostComments/" + p[1], comments -> {
                long count = comments.getChildrenCount();
                for (DataSnapshot c : comments.getChildren()) count += c.child("answers").getChildrenCount();
                ref("VideoPosts/" + p[1] + "/numberOfComments").setValue(count);
            });
        }
        // A join request written, accepted or rejected: the group owner's numberOfJoinRequest, the pending requests under
        // Groups/*/joinRequests of all the groups they own.
        if (p[0].equals("Groups") && (p.length == 2 || (p.length >= 3 && p[2].equals("joinRequests")))) {
            read("Groups", groups -> {
                Object owner = groups.child(p[1] + "/groupOwner").getValue();
                if (owner == null) return;
                long count = 0;
                for (DataSnapshot g : groups.getChildren()) {
                    if (owner.equals(g.child("groupOwner").getValue())) count += g.child("joinRequests").getChildrenCount();
                }
                ref("User/" + owner + "/numberOfJoinRequest").setValue(count);
            });
        }
        // A post's end: isExpired once its dueTimestamp passes, at once when it has passed already, else by a timer on the
        // main looper (under Robolectric's paused looper a test moves that clock with idleFor).
        if (p[0].equals("VideoPosts") && (p.length == 2 || (p.length == 3 && p[2].equals("dueTimestamp")))) {
            read("VideoPosts/" + p[1], post -> {
                Object due = post.child("dueTimestamp").getValue();
                if (due instanceof Long && !Boolean.TRUE.equals(post.child("isExpired").getValue())) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> read("VideoPosts/" + p[1], now -> {
                        if (due.equals(now.child("dueTimestamp").getValue())) ref("VideoPosts/" + p[1] + "/isExpired").setValue(true);
                    }), Math.max(0, (Long) due - System.currentTimeMillis()));
                }
            });
        }
        // A join accepted (User/{uid}/joinedGroups/{groupId} written): the user's request for that group goes, as a reject does.
        if (p[0].equals("User") && p.length == 4 && p[2].equals("joinedGroups")) {
            read(path, joined -> {
                if (joined.exists()) ref("User/" + p[1] + "/joinRequests/" + p[3]).removeValue();
            });
        }
    }

    /** Post fields the screens show, and the entry User/{uid}/posts/{postId} for each group member and the creator. */
    private static void postCreated(DataSnapshot post) {
        if (!post.exists() || !post.hasChild("groupId")) return;
        String postId = post.getKey();
        Object created = post.child("createTimestamp").getValue();
        String creatorId = (String) post.child("creatorId").getValue();
        read("Groups/" + post.child("groupId").getValue(), group -> read("User/" + creatorId, creator -> {
            Map<String, Object> fields = new HashMap<>();
            fields.put("groupName", group.child("groupName").getValue());
            fields.put("creatorName", creator.child("name").getValue());
            fields.put("numberOfUsers", group.child("Users").getChildrenCount());
            if (!post.hasChild("dueTimestamp") && created instanceof Long && post.hasChild("dueInMiliSeconds")) {
                fields.put("dueTimestamp", (Long) created + ((Number) post.child("dueInMiliSeconds").getValue()).longValue());
            }
            ref("VideoPosts/" + postId).updateChildren(fields);
            Map<String, Object> entry = new HashMap<>();
            entry.put("createTimestamp", created);
            entry.put("numberOfReports", 0L);
            entry.put("seen", false);
            for (DataSnapshot member : group.child("Users").getChildren()) {
                ref("User/" + member.getKey() + "/posts/" + postId).setValue(entry);
            }
            if (creatorId != null) ref("User/" + creatorId + "/posts/" + postId).setValue(entry);
        }));
    }

    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    private static void read(String path, Consumer<DataSnapshot> then) {
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                then.accept(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
