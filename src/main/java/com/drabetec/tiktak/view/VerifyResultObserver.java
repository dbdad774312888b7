/*
 * One Observer class whose behaviour is chosen by kind; both branches cast owner to
 * VerifyLastStepFragment. Kind 0 handles the user-update result: a non-null message goes to a.j0
 * with the context, and null navigates to the account-created destination. Kind 1 handles the TCKN
 * check: it hides the loading dialog, then "true" passes a string resource to a.i0, "false" calls
 * saveUserData, and any other non-null status goes to a.j0. Any other kind throws.
 */
package com.drabetec.tiktak.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.yapsapp.aos.R;

import g.g.a.d.a;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyResultObserver<T> implements Observer {
    public final int kind;
    /**
     * Typed as Object but cast to VerifyLastStepFragment in both branches, so any other owner
     * fails with ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        switch(this.kind){
            case 0 :
                String sent = (String)value;
                if (sent != null) {
                    Context context = ((VerifyLastStepFragment)this.owner).getContext();
                    // If the fragment has no context at that moment, the message is dropped.
                    if (context != null) {
                        a.j0(context, sent, null, 2);
                    }
                } else {
                    NavController navController = ((VerifyLastStepFragment)this.owner).navController;
                    if (navController == null) {
                        // Throws if onCreateView has not yet stored the NavController.
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }

                    int destination = R.id.action_verifyLastStepFragment_to_accountCreatedFragment;
                    navController.navigate(destination, new Bundle(), null);
                }
                break;

            case 1 :
                String status = (String)value;
                ((VerifyLastStepFragment)this.owner).hideLoadingDialog();
                if (status != null) {
                    // The switch on hashCode is confirmed with equals, so another string with the
                    // same hash falls through to the generic branch instead of matching.
                    int hashCode = status.hashCode();
                    // hash codes of "true" and "false"
                    switch (hashCode) {
                        case 3569038:
                            if (status.equals("true")) {
                                Context context = ((VerifyLastStepFragment)this.owner).getContext();
                                if (context != null) {
                                    a.i0(context, R.string.acc_exist_with_same_tckn, null, 2);
                                }

                                // Returns early so the generic message at the end is not shown as
                                // well.
                                return;
                            }
                            break;

                        case 97196323:
                            if (status.equals("false")) {
                                ((VerifyLastStepFragment)this.owner).saveUserData();
                                // Returns early so the status string is not also passed to a.j0.
                                return;
                            }
                    }

                    // Reached by any non-null status other than exactly "true" or "false". For
                    // example, "TRUE" has a different hash and lands here. A null status does
                    // nothing beyond hiding the dialog.
                    Context context = ((VerifyLastStepFragment)this.owner).getContext();
                    if (context != null) {
                        a.j0(context, status, null, 2);
                    }
                }
                break;

            default:
                // throw null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }

    }

    public VerifyResultObserver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
