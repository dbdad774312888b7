/*
 * An activity shell that supplies its layout and its BaseActivity settings, with both connection
 * checking and keyboard hiding turned on. Its view and data setup hooks do nothing.
 */
package com.drabetec.tiktak.activities;

import com.yapsapp.aos.R;

import app.group.base.BaseActivity;

public final class GroupSelectActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    public boolean shouldCheckConnection() {
        return true;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
