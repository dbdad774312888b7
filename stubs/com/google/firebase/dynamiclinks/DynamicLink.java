// Stand-in for Firebase Dynamic Links' DynamicLink: its Builder and parameter classes.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.MainThreadTask;

/**
 * The built link is the domain prefix with the deep link and every parameter as query parameters,
 * e.g. https://link.example/?link=https%3A%2F%2Fwww.app.example%2Fgroups%3Fcode%3DAB12&apn=...
 * (Firebase's long-link form); FirebaseDynamicLinks.getDynamicLink reads the deep link back.
 */
public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.parameters.putAll(parameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.parameters.putAll(parameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.parameters.putAll(parameters.parameters);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            if (link == null) {
                throw new IllegalArgumentException("The deep link is missing. Set with setLink().");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix.replaceAll("/+$", "") + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            parameters.forEach(uri::appendQueryParameter);
            // The short link is the long form itself here, made without any network call, while
            // Firebase's service returns a shortened URL.
            Uri shortLink = uri.build();
            return MainThreadTask.<ShortDynamicLink>of(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters;

        private AndroidParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String packageName) {
                parameters.put("apn", packageName);
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters;

        private IosParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String bundleId) {
                parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> parameters;

        private SocialMetaTagParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setTitle(String title) {
                parameters.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.put("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
