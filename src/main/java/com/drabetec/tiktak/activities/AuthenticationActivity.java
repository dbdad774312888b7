/*
 * Starts two asynchronous Firebase tasks during view setup: resolving a dynamic link from the
 * launching intent, and fetching the messaging token. Both success and failure of the link lookup
 * go to DynamicLinkListener.instance through wrapper listeners. The token result is delivered on
 * the main thread to a TopicSubscriber built around a new TokenStore.
 */
package com.drabetec.tiktak.activities;

import com.google.firebase.messaging.FirebaseMessaging;
import com.yapsapp.aos.R;

import app.group.base.BaseActivity;
import app.group.base.DynamicLinkFailureListener;
import app.group.base.DynamicLinkSuccessListener;
import app.messaging.TokenStore;
import app.messaging.TopicSubscriber;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationActivity extends BaseActivity {
   @Override
   public int getLayoutId() {
      return R.layout.activity_authentication;
   }

   @Override
   public boolean shouldCheckConnection() {
      return false;
   }

   @Override
   public boolean shouldHideKeyboard() {
      return true;
   }

   @Override
   public void initViews() {
      DynamicLinkListener listener = DynamicLinkListener.instance;
      Intrinsics.checkNotNullParameter(listener, "listener");
      FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
      Intrinsics.checkNotNullExpressionValue(dynamicLinks, "FirebaseDynamicLinks.getInstance()");
      // Passing this activity to addOnSuccessListener and addOnFailureListener ties both listeners
      // to its lifecycle, so they are removed when the activity stops.
      dynamicLinks.getDynamicLink(this.getIntent()).addOnSuccessListener(this, new DynamicLinkSuccessListener<>(listener)).addOnFailureListener(this, new DynamicLinkFailureListener(listener));

      TokenStore tokenStore = new TokenStore();
      FirebaseMessaging messaging = FirebaseMessaging.getInstance();
      Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");

      Task<String> tokenTask = messaging.getToken();
      TopicSubscriber subscriber = new TopicSubscriber<>(tokenStore);
      tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, subscriber);

   }

   @Override
   public void initData() {
   }
}
