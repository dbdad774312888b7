/*
 * Sets the title of each tab that TabLayoutMediator creates for the posts fragment. Position 0
 * always gets "Devam Eden". Any other position gets "Süresi Dolan" when showExpiredTab is true, or
 * "Tamamlanan" when it is false.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drabetec.tiktak.view.PostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PostsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final PostsFragment fragment;

    public PostsTabConfigurator(PostsFragment postsFragment) {
        this.fragment = postsFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String title;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // showExpiredTab is checked again for each tab, so a tab takes the value it has at that
        // moment; for example, position 1 with true gets "Süresi Dolan".
        if (this.fragment.showExpiredTab()) {
            if (position != 0) {
                title = "Süresi Dolan";
            } else {
                title = "Devam Eden";
            }
        } else if (position != 0) {
            title = "Tamamlanan";
        } else {
            title = "Devam Eden";
        }
        tab.setText(title);
    }
}
