package com.drabetec.tiktak;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import r.k.a;

public class DataBinderMapperImpl extends a {
  static {
    new SparseIntArray(0);
  }

  /**
   * Delegates to a single mapper, the data binding base-adapters one.
   */
  @Override
  public List<a> a() {
    ArrayList<a> result = new ArrayList<a>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
