/*
 * Receives the short link built by ShortLinkCreator and finishes the group invite. A null link
 * reports failure on the creator's LiveData. Otherwise the code, an expiry one day past server
 * time and the link are written under the group's joinLink node, and success with a
 * GroupJoinLinkData is posted.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.camera.video.UserPrefs;
import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.ui.util.TextHelpers;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupLinkSaver extends Lambda<Unit> implements Function1<String, Unit> {
    public GroupLinkSaver(ShortLinkCreator linkCreator, String code) {
        super(1);
        this.linkCreator = linkCreator;
        this.code = code;
    }

    @Override
    public Unit invoke(final String link) {
        if (link == null) {
            TextHelpers.dispatchEvent(false, null, null, 6, this.linkCreator.liveData);
        } else {
            GroupRepository groupRepository = this.linkCreator.repository;
            String groupId = this.linkCreator.groupId;
            String code = this.code;
            MutableLiveData liveData = this.linkCreator.liveData;
            Objects.requireNonNull(groupRepository);
            Map map = new LinkedHashMap();
            // Creates the shared UserPrefs on first use. If it is still null, the branch below
            // uses a new one for this call only.
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }

            UserPrefs prefs;
            long expDate;
            if (UserPrefs.instance == null) {
                prefs = new UserPrefs();
            } else {
                prefs = UserPrefs.instance;
            }

            // Link expiration date
            expDate = 24 * 60 * 60 * 1000 + prefs.getServerTime();
            map.put("code", code);
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }

            if (UserPrefs.instance == null) {
                prefs = new UserPrefs();
            } else {
                prefs = UserPrefs.instance;
            }

            // The constant fits in an int, so the casts keep 86,400,000. Server time is read again
            // here, separately from expDate.
            map.put("expDate", Long.valueOf((long)((int)(24 * 60 * 60 * 1000)) + prefs.getServerTime()));
            map.put("link", link);
            groupRepository.groupReference.child(groupId).child("joinLink")
                    .setValue(map);
            // Success is posted right after the write is issued, without waiting for the database
            // to confirm it.
            liveData.setValue(new OperationResultData(
                            true, null,
                            new GroupJoinLinkData(code, link, expDate), 2));
        }
        return Unit.INSTANCE;
    }

    public final ShortLinkCreator linkCreator;
    public final String code;
}
