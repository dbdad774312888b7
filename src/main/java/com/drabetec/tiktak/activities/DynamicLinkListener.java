package com.drabetec.tiktak.activities;

import v.j;
import v.o.b.l;
import v.o.c.h;

public final class DynamicLinkListener
   extends h
   implements l<String, j> {
   /**
    * The link is ignored; callers share the static instance below.
    */
   @Override
   public j e(String link) {
      return j.a;
   }

   public static final DynamicLinkListener instance = new DynamicLinkListener();

   public DynamicLinkListener() {
      super(1);
   }
}
