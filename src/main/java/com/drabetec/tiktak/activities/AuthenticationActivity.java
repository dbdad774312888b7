package com.drabetec.tiktak.activities;

import com.google.firebase.messaging.FirebaseMessaging;
import com.yapsapp.aos.R;

import app.group.base.BaseActivity;
import app.group.base.DynamicLinkFailureListener;
import app.group.base.DynamicLinkSuccessListener;
import app.messaging.TokenStore;
import app.messaging.TopicSubscriber;

import g.g.a.c.j.i;
import g.g.a.c.j.i0;
import g.g.a.c.j.k;
import g.g.c.d0.j;

import java.util.Objects;

import v.o.c.g_2;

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

   /**
    * Registers the dynamic link handlers for the launching intent, then chains a task from
    * FirebaseMessaging whose result goes to a TopicSubscriber backed by a new TokenStore.
    */
   @Override
   public void initViews() {
      DynamicLinkListener listener = DynamicLinkListener.instance;
      g_2.e(listener, "listener");
      g.g.c.t.b instance = g.g.c.t.b.c();
      g_2.b(instance, "FirebaseDynamicLinks.getInstance()");
      g.g.c.t.b dynamicLinks = instance;
      dynamicLinks.b(this.getIntent()).g(this, new DynamicLinkSuccessListener<>(listener)).d(this, new DynamicLinkFailureListener(listener));

      TokenStore tokenStore = new TokenStore();
      FirebaseMessaging messaging = FirebaseMessaging.a();
      g_2.d(messaging, "FirebaseMessaging.getInstance()");

      i tokenTask = messaging.c.f().j(j.a);
      TopicSubscriber subscriber = new TopicSubscriber<>(tokenStore);
      // The cast assumes the task is an i0; any other task type throws ClassCastException here.
      i0 taskImpl = (i0) tokenTask;
      Objects.requireNonNull(taskImpl);
      taskImpl.c(k.a, subscriber);

   }

   @Override
   public void initData() {
   }
}
