/*
 * Supplies a fragment's arguments Bundle on demand wherever a zero-argument Kotlin function is
 * expected, such as the NavArgsLazy in GroupMembersFragment. If the fragment has no arguments,
 * invoke throws an IllegalStateException whose message names the fragment.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.util.TextHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException(TextHelpers.appendFragment(TextHelpers.newBuilderFrom("Fragment "), fragment, " has null arguments"));
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
