/*
 * Supplies the new-post layout to BaseActivity with connection checking and keyboard hiding both
 * on. Its view and data setup hooks are empty, and onResume only calls the superclass.
 */
package com.drabetec.tiktak.activities;

import com.yapsapp.aos.R;

import app.group.base.BaseActivity;

public final class NewPostActivity extends BaseActivity {

  @Override
  public boolean shouldCheckConnection() {
    return true;
  }

  @Override
  public boolean shouldHideKeyboard() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_new_post;
  }

  @Override
  public void initViews() {

  }

  @Override
  public void initData() {

  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onBackPressed() {
    // Back presses are ignored on this screen.
  }
}
