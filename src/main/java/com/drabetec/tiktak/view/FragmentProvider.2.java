package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import v.o.b.a;
import v.o.c.h;

/**
 * Returns the fragment it was built with, unchanged, on every call.
 */
public final class FragmentProvider extends h implements a<androidx.fragment.app.Fragment> { public final Fragment fragment;

 public final Object invoke() { return this.fragment; }

 public FragmentProvider(Fragment fragment) { super(0); this.fragment = fragment;
 }
}
