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
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (this.fragment.showExpiredTab()) {
            if (i != 0) {
                str = "Süresi Dolan";
            } else {
                str = "Devam Eden";
            }
        } else if (i != 0) {
            str = "Tamamlanan";
        } else {
            str = "Devam Eden";
        }
        tab.setText(str);
    }
}
