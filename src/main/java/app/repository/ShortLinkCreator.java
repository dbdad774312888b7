/*
 * Given a group invite code, builds a short Firebase Dynamic Link for the group and hands the
 * outcome to GroupLinkSaver. A null code posts failure straight to liveData. Otherwise the long
 * link carries the code as a query parameter, with Android and iOS parameters and a social preview
 * titled with the group name. The short-link task's success and failure listeners both wrap the
 * same GroupLinkSaver, which later uses this object's repository, groupId and liveData.
 */
package app.repository;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.lifecycle.MutableLiveData;
import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShortLinkCreator extends Lambda<Unit> implements Function1<String, Unit> {
    public ShortLinkCreator(GroupRepository repository, MutableLiveData liveData, String groupName, String groupId) {
        super(1);
        this.repository = repository;
        this.liveData = liveData;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public Unit invoke(String code) {
        if (code == null) {
            TextHelpers.dispatchEvent(false, null, null, 6, this.liveData);
        } else {
            GroupRepository groupRepository = this.repository;
            String groupName = this.groupName;
            // Throws NullPointerException if no repository was supplied, before any link work
            // starts.
            Objects.requireNonNull(groupRepository);
            FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
            Intrinsics.checkNotNullExpressionValue(firebaseDynamicLinks, "FirebaseDynamicLinks.getInstance()");
            Intrinsics.checkNotNullParameter(firebaseDynamicLinks, "receiver$0");
            DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
            Intrinsics.checkNotNullExpressionValue(linkBuilder, "FirebaseDynamicLinks.get…nce().createDynamicLink()");
            Intrinsics.checkNotNullParameter(linkBuilder, "$receiver");
            // The code is appended as given, so a code "AB12" becomes the value of the code
            // parameter unchanged.
            String paramLink = "https://www.app.example/groups?code=" + code;
            linkBuilder.setLink(Uri.parse(paramLink));
            linkBuilder.setDomainUriPrefix("https://link.example");
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");

            String packageName = "com.example.aos";
            linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName).build());
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");

            String bundleId = "com.example.ios";
            String appStoreId = "YOUR_APP_STORE_ID";
            linkBuilder.setIosParameters(new DynamicLink.IosParameters.Builder(bundleId).setAppStoreId(appStoreId).build());
            // Show on social media card
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");
            // The group name is placed between quotes inside the preview title.
            linkBuilder.setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle("SampleApp \"" + groupName + "\" grubuna katıl.")
                    .setDescription(" ")
                    .setImageUrl(Uri.parse("https://www.app.example/img/logo.png")).build());
            // Building the short link is asynchronous, and nothing is posted from here on success;
            // the listeners below do that.
            Task<ShortDynamicLink> task = linkBuilder.buildShortDynamicLink();
            Intrinsics.checkNotNullExpressionValue(task, "builder.buildShortDynamicLink()");
            GroupLinkSaver linkSaver = new GroupLinkSaver(this, code);

            // Both listeners run on the main thread, which LiveData.setValue in GroupLinkSaver
            // needs.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ShortLinkSuccessListener(linkSaver));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new NullResultFailureListener(linkSaver));
        }
        return Unit.INSTANCE;
    }

    public final GroupRepository repository;
    /**
     * Receives every result of this flow, from the null-code failure here to the outcome posted by
     * GroupLinkSaver.
     */
    public final MutableLiveData liveData;
    public final String groupName;
    public final String groupId;
}
