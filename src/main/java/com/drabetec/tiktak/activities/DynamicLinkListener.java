/*
 * A one-argument Kotlin function that receives the resolved link string and returns Unit without
 * acting on it. It is used through one shared instance.
 */
package com.drabetec.tiktak.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DynamicLinkListener
   extends Lambda<Unit>
   implements Function1<String, Unit> {
   @Override
   public Unit invoke(String link) {
      return Unit.INSTANCE;
   }

   public static final DynamicLinkListener instance = new DynamicLinkListener();

   public DynamicLinkListener() {
      super(1);
   }
}
