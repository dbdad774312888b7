/*
 * Tests call GroupRepository directly, without any screen, to check the join-by-code rules and the
 * join link's lifecycle. Each call hands a fresh MutableLiveData to the repository, polls with
 * Screens.idleUntil until it holds a result, then reads its message, success flag or neededObject.
 * setUp signs in a student whose uid is the requester in every case. The group helper seeds a
 * code, link and expiry directly, so each case can be set up at a known distance from now.
 */
package com.yapsapp.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.repository.GroupRepository;

/** The rules under jobs 10 and 11: who may ask to join by code, and when a join link is reused or renewed. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Uid of the student signed in by setUp, used as the requester.
     */
    private String uid;

    @Before
    public void setUp() {
        AuthTestSupport.freshInstall();
        uid = MainUsers.signIn("ogrenci@okul.com", "Ali Veli", "Ogrenci", Collections.emptyMap());
    }

    /** A group whose join code is code, valid until expDate, with members students. */
    private static void group(String id, String code, long expDate, int students) {
        // Members are filler users s0 to s(students - 1), each written as a deviceModel entry, so
        // the member count equals students.
        GroupScreens.group(id, "Grup " + id, "teacher1");
        GroupScreens.put("Groups/" + id + "/joinLink/code", code);
        // The stored link embeds the code, matching what the link check in the other test expects.
        GroupScreens.put("Groups/" + id + "/joinLink/link", "https://link.example/?link=" + code);
        GroupScreens.put("Groups/" + id + "/joinLink/expDate", expDate);
        for (int i = 0; i < students; i++) {
            GroupScreens.put("Groups/" + id + "/Users/s" + i + "/deviceModel", "test");
        }
    }

    private static OperationResultData request(String code, String userId) {
        MutableLiveData<OperationResultData> result = new MutableLiveData<>();
        new GroupRepository(FirebaseDatabase.getInstance()).requestJoinByCode(code, userId, result);
        // The repository delivers its result asynchronously, so the value is polled rather than
        // read at once.
        Screens.idleUntil(() -> result.getValue() != null);
        return result.getValue();
    }

    private static GroupJoinLinkData joinLink(String groupId) {
        MutableLiveData<OperationResultData> result = new MutableLiveData<>();
        new GroupRepository(FirebaseDatabase.getInstance()).loadGroupForJoin(groupId, result);
        Screens.idleUntil(() -> result.getValue() != null);
        // Asserting success first makes a failed load fail here instead of as a cast error on
        // neededObject.
        assertTrue(result.getValue().success);
        return (GroupJoinLinkData) result.getValue().neededObject;
    }

    @Test
    public void joinCodeRules() {
        long now = System.currentTimeMillis();
        // Expired one second ago.
        group("expired", "EXPIRED1", now - 1000, 1);
        group("requested", "REQUEST1", now + DAY, 1);
        // A request from this student is already on the group side.
        GroupScreens.put("Groups/requested/joinRequests/" + uid, uid);
        group("member", "MEMBER01", now + DAY, 1);
        // The student is already a member.
        GroupScreens.put("Groups/member/Users/" + uid + "/deviceModel", "test");
        // Thirty members fills the group.
        group("full", "FULL0001", now + DAY, 30);
        group("deleted", "DELETED1", now + DAY, 1);
        // A deleted group is still readable, so the refusal has to come from its isDeleted flag.
        GroupScreens.put("Groups/deleted/isDeleted", true);
        // 29 members, one below the 30 of the full group, so a request is still allowed.
        group("open", "OPEN0001", now + DAY, 29);

        // Each message is the exact text the repository returns for one refused case; an unknown
        // code comes first because no group matches it.
        assertEquals("Geçersiz kod. Lütfen tekrar deneyiniz.", request("UNKNOWN1", uid).message);
        assertEquals("Geçersiz ve ya süresi geçmiş kod. Lütfen yeniden deneyiniz.", request("EXPIRED1", uid).message);
        assertEquals("Bu grup için önceden onay talebi göndermişsiniz.", request("REQUEST1", uid).message);
        assertEquals("Bu gruba zaten üyesiniz.", request("MEMBER01", uid).message);
        assertEquals("Grup limiti dolmuştur. Lütfen öğretmeninize danışın.", request("FULL0001", uid).message);
        assertEquals("Grup silinmiş.", request("DELETED1", uid).message);
        // Refused requests leave nothing on either the group side or the user side.
        for (String id : new String[]{"expired", "full", "deleted"}) {
            assertFalse(MainUsers.exists("Groups/" + id + "/joinRequests/" + uid));
            assertFalse(MainUsers.exists("User/" + uid + "/joinRequests/" + id));
        }

        // the 30th member may still ask
        OperationResultData sent = request("OPEN0001", uid);
        assertTrue(sent.success);
        // The user-side entry can land after the success result, so it is polled.
        Screens.idleUntil(() -> MainUsers.exists("User/" + uid + "/joinRequests/open"));
        assertEquals(uid, GroupScreens.get("Groups/open/joinRequests/" + uid));
    }

    @Test
    public void joinLinkIsReusedAndExtendedWhileValidAndRenewedOnceExpired() {
        GroupScreens.group("g1", "Matematik 5A", "teacher1");
        long before = System.currentTimeMillis();

        GroupJoinLinkData first = joinLink("g1");
        // A new join code is eight characters long.
        assertEquals(8, first.code.length());
        assertTrue(first.link.contains(first.code));
        // A new link is valid for at least a day from the start of the test.
        assertTrue(first.expDate >= before + DAY);
        assertEquals(first.code, GroupScreens.get("Groups/g1/joinLink/code"));

        // still valid: the same code and link, kept alive for another day from now
        GroupScreens.put("Groups/g1/joinLink/expDate", System.currentTimeMillis() + 60_000L);
        GroupJoinLinkData reused = joinLink("g1");
        assertEquals(first.code, reused.code);
        assertEquals(first.link, reused.link);
        // Reuse pushes the expiry a day past the time of that load, which is later than before;
        // the write is asynchronous, hence the poll.
        Screens.idleUntil(() -> (Long) GroupScreens.get("Groups/g1/joinLink/expDate") >= before + DAY);

        // expired: a new code and link replace it
        GroupScreens.put("Groups/g1/joinLink/expDate", System.currentTimeMillis() - 1000);
        GroupJoinLinkData renewed = joinLink("g1");
        assertNotEquals(first.code, renewed.code);
        assertNotEquals(first.link, renewed.link);
        assertEquals(renewed.code, GroupScreens.get("Groups/g1/joinLink/code"));
        // The renewed expiry lies in the future.
        assertTrue((Long) GroupScreens.get("Groups/g1/joinLink/expDate") > System.currentTimeMillis());

        // a group that is not there: a plain failure, not silence
        MutableLiveData<OperationResultData> missing = new MutableLiveData<>();
        // Loading a group id with no data still delivers a result, marked failed.
        new GroupRepository(FirebaseDatabase.getInstance()).loadGroupForJoin("gone", missing);
        Screens.idleUntil(() -> missing.getValue() != null);
        assertFalse(missing.getValue().success);
    }
}
