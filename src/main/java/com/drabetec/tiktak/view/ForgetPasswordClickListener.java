package com.drabetec.tiktak.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import com.google.firebase.auth.FirebaseAuth;
import com.yapsapp.aos.R;

import app.databinding.EditFormBinding;
import app.ui.ForgetPasswordTaskListener;
import app.util.ViewUtilsKt;

import g.g.a.c.f.e.vf;
import g.g.a.c.f.e.xg;
import g.g.a.c.f.e.zi;
import g.g.a.c.j.i;
import g.g.a.c.j.i0;
import g.g.a.d.a;

import java.util.Objects;

import v.o.c.Intrinsics;
import v.t.e;

/**
 * One listener type serves both buttons of ForgetPasswordFragment. action selects the behaviour,
 * and target must be that fragment.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Any action other than 0 or 1 ends in a NullPointerException.
            default: {
                throw null;
            }
            case 1: {
                EditFormBinding editFormBinding = ((ForgetPasswordFragment)this.target).binding;
                Intrinsics.c(editFormBinding);
                AppCompatEditText appCompatEditText = editFormBinding.emailTil.getEditText();
                Intrinsics.c(appCompatEditText);
                String email = e.D(String.valueOf(appCompatEditText.getText())).toString();
                // For an invalid address no request is sent. The message is shown only while the
                // fragment still has a context.
                if (!ViewUtilsKt.isValidEmail(email)) {
                    Context context = ((ForgetPasswordFragment)this.target).p();
                    if (context != null) {
                        a.i0(context, R.string.invalid_email_address_message, null, 2);
                    }
                } else {
                    // Sends the password reset e-mail through Firebase Auth
                    FirebaseAuth firebaseAuth = ((ForgetPasswordFragment)this.target).auth;
                    Objects.requireNonNull(firebaseAuth);
                    g.g.a.c.b.a.g(email);
                    g.g.a.c.b.a.g(email);
                    g.g.c.o.a settings = new g.g.c.o.a(new g.g.c.o.a.a_2());
                    String authSetting = firebaseAuth.i;
                    // Copied into the settings only when the auth object has it set.
                    if (authSetting != null) {
                        settings.o = authSetting;
                    }
                    settings.p = 1;
                    vf api = firebaseAuth.e;
                    g.g.c.d authApp = firebaseAuth.a_4;
                    String authKey = firebaseAuth.k;
                    Objects.requireNonNull(api);
                    settings.p = 1;
                    zi request = new xg(email, settings, authKey, "sendPasswordResetEmail");
                    request.d(authApp);
                    i task = api.b(request);
                    ForgetPasswordTaskListener listener = new ForgetPasswordTaskListener<>((ForgetPasswordFragment)this.target);
                    i0 taskImpl = (i0)task;
                    Objects.requireNonNull(taskImpl);
                    // The result goes to ForgetPasswordTaskListener, which holds the fragment.
                    taskImpl.c(g.g.a.c.j.k.a, listener);
                }
                // Returning here keeps action 1 from falling through to the back navigation below.
                return;
            }
            // Action 0 leaves the switch and runs the navigation code below.
            case 0: 
        }
        NavController navController = ((ForgetPasswordFragment)this.target).navController;
        if (navController == null) {
            Intrinsics.k("navController");
            throw null;
        }
        navController.j();
    }

    public ForgetPasswordClickListener(int n3, Object object) {
        this.action = n3;
        this.target = object;
    }
}
