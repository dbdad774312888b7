package com.drabetec.tiktak.view;

import r.p.e0;
import r.p.f0;

import v.o.b.a;
import v.o.c.h;

public final class ViewModelStoreProvider extends h implements a<e0> { public final a ownerProducer;

 /**
  * The producer's result must be an f0, or this cast throws. The owner is looked up again on each
  * call.
  */
 public Object invoke() { e0 store = ((f0)this.ownerProducer.invoke()).n();
 return (Object)store; }
 public ViewModelStoreProvider(a ownerProducer) { super(0);
   this.ownerProducer = ownerProducer; } }
