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
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a short dynamic link for a group join code and hands it to GroupLinkSaver. A null code
 * reports failure at once.
 */
public final class ShortLinkCreator extends Lambda implements Function1<String, Unit> {
    public ShortLinkCreator(GroupRepository repository, MutableLiveData liveData, String groupName, String groupId) {
        super(1);
        this.repository = repository;
        this.liveData = liveData;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public Unit invoke(String link) {
        if (link == null) {
            TextHelpers.dispatchEvent(false, null, null, 6, this.liveData);
        } else {
            GroupRepository groupRepository = this.repository;
            String groupName = this.groupName;
            Objects.requireNonNull(groupRepository);
            FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
            Intrinsics.checkNotNullExpressionValue(firebaseDynamicLinks, "FirebaseDynamicLinks.getInstance()");
            Intrinsics.checkNotNullParameter(firebaseDynamicLinks, "receiver$0");
            DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
            Intrinsics.checkNotNullExpressionValue(linkBuilder, "FirebaseDynamicLinks.get…nce().createDynamicLink()");
            Intrinsics.checkNotNullParameter(linkBuilder, "$receiver");
            // The join code becomes the code query parameter of the deep link.
            String paramLink = "https://www.app.example/groups?code=" + link;
            linkBuilder.c.putParcelable("link", Uri.parse(paramLink));

            if ("https://link.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || "https://link.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                linkBuilder.b.putString("domain", "https://link.example".replace("https://", ""));
            }
            linkBuilder.b.putString("domainUriPrefix", "https://link.example");
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");

            String packageName = "com.example.aos";
            Bundle parameter = new Bundle();
            // apn, ibi and isi carry the Android package, the iOS bundle id and the App Store id.
            parameter.putString("apn", packageName);
            linkBuilder.c.putAll(parameter);
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");

            String bundleId = "com.example.ios";
            String appStoreId = "YOUR_APP_STORE_ID";
            Bundle iosParameters = new Bundle();
            iosParameters.putString("ibi", bundleId);
            iosParameters.putString("isi", appStoreId);
            linkBuilder.c.putAll(iosParameters);
            // Show on social media card
            Intrinsics.checkNotNullParameter(linkBuilder, "receiver$0");
            Bundle socialParameters = new Bundle();
            // st is the preview title with the group name in quotes, sd is a single space, and si
            // is the preview image.
            socialParameters.putString("st", "SampleApp \"" + groupName + "\" grubuna katıl.");
            socialParameters.putString("sd", " ");
            socialParameters.putParcelable("si", Uri.parse("https://www.app.example/img/logo.png"));
            linkBuilder.c.putAll(socialParameters);
            // Building fails with IllegalArgumentException when the bundle holds no apiKey.
            if (linkBuilder.b.getString("apiKey") == null) {
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }

            g.g.c.t.e.f builder = linkBuilder.a;
            Bundle option = linkBuilder.b;
            Objects.requireNonNull(builder);
            Uri dynamicLink = (Uri) option.getParcelable("dynamicLink");
            // A domain prefix or an explicit dynamicLink is required. domainUriPrefix is set
            // above, so this passes.
            if (TextUtils.isEmpty(option.getString("domainUriPrefix")) && (dynamicLink == null)) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            Task task = builder.a_4.c(1, new g.g.c.t.e.k(option));
            Intrinsics.checkNotNullExpressionValue(task, "builder.buildShortDynamicLink()");
            // The join code is passed on so GroupLinkSaver can store it next to the short link.
            GroupLinkSaver key = new GroupLinkSaver(this, link);

            // Both listeners run on the main thread, so GroupLinkSaver can call setValue on the
            // LiveData.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DownloadUrlSuccessListener(key));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new NullResultFailureListener(key));
        }
        return Unit.INSTANCE;
    }

    public final GroupRepository repository;
    public final MutableLiveData liveData;
    public final String groupName;
    public final String groupId;
}
