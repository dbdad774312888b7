package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import app.model.SimpleGroupDataWithPost;

import g.g.c.f0.c0;
import g.g.c.m;
import g.g.c.o.n;
import g.g.c.o.o;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import r.b.i.n0;
import r.n.b.q_2;
import r.v.b.l;

import v.o.c.Intrinsics;

/**
 * Static helpers shared by screens for views, input checks, navigation, messages and uploads.
 */
public final class ViewUtilsKt {
    public static final void applyDivider(RecyclerView recyclerView) {
        Intrinsics.e(recyclerView, "$this$applyDivider");
        l lVar = new l(recyclerView.getContext(), 1);
        Context context = recyclerView.getContext();
        Object ignored = r.h.c.a.a;
        Drawable drawable = context.getDrawable(R.drawable.list_divider);
        Intrinsics.c(drawable);
        lVar.a = drawable;
        recyclerView.g(lVar);
    }

    /**
     * True only for eight or more characters with at least one digit, one lowercase and one
     * uppercase ASCII letter. "Abcdefg1" passes and "abcdefg1" fails. A line break anywhere makes
     * it fail.
     */
    public static final boolean isValidPassword(String str) {
        Intrinsics.e(str, "$this$isValidPassword");
        Pattern compile = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$");
        Intrinsics.d(compile, "Pattern.compile(pattern)");
        Intrinsics.e(compile, "nativePattern");
        Intrinsics.e(str, "input");
        return compile.matcher(str).matches();
    }

    /**
     * Parses with region "TR" and returns "+90" followed by phoneNumber.i when valid. Returns null
     * for invalid input, a parse failure or a null context, because the thrown exception is
     * swallowed below.
     */
    public static final String formatPhoneNumber(String str, Context context) {
        Intrinsics.e(str, "$this$isValidPhoneNumber");
        String str2 = null;
        try {
            Logger logger = t.a.a.a.e.h;
            if (context != null) {
                t.a.a.a.e eVar = new t.a.a.a.e(new t.a.a.a.c(new t.a.a.a.a(context.getAssets())), g.i.a.a.u());
                Intrinsics.d(eVar, "PhoneNumberUtil.createInstance(context)");
                t.a.a.a.j phoneNumber = eVar.o(str, "TR");
                if (eVar.i(phoneNumber)) {
                    Intrinsics.d(phoneNumber, "phoneNumber");
                    return "+90" + phoneNumber.i;
                }
            } else {
                throw new IllegalArgumentException("context could not be null.");
            }
        } catch (Exception unused) {
        }
        return str2;
    }

    /**
     * Returns the fragment already found under tag str. Otherwise it creates a NavHostFragment,
     * adds it under str using i2 and commits, so a later call with the same tag gets it back.
     */
    public static final NavHostFragment getOrAddNavHost(q_2 qVar, String str, int i, int i2) {
        NavHostFragment navHostFragment = (NavHostFragment) qVar.H(str);
        if (navHostFragment != null) {
            return navHostFragment;
        }
        int ignored = NavHostFragment.g0;
        Bundle bundle;
        // Graph id 0 means no arguments bundle, so no graph is set here.
        if (i != 0) {
            bundle = new Bundle();
            bundle.putInt("android-support-nav:fragment:graphId", i);
        } else {
            bundle = null;
        }
        NavHostFragment f0 = new NavHostFragment();
        if (bundle != null) {
            f0.v0(bundle);
        }
        Intrinsics.d(f0, "NavHostFragment.create(navGraphId)");
        r.n.b.a aVar = new r.n.b.a(qVar);
        aVar.k(i2, f0, str, 1);
        aVar.f();
        return f0;
    }

    /**
     * Inflates menu resource i anchored on view and throws IllegalStateException when the popup
     * cannot be shown.
     */
    public static final void showPopupMenu(View view, int i, n0.a aVar) {
        Intrinsics.e(view, "$this$openPopMenu");
        Intrinsics.e(aVar, "listener");
        n0 n0Var = new n0(view.getContext(), view);
        new r.b.h.f(n0Var.a).inflate(i, n0Var.b);
        n0Var.d = aVar;
        if (n0Var.c.f()) {
            return;
        }
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }

    /**
     * Same as showSnack, but the text comes from string resource i.
     */
    public static final void showSnackFromResource(Fragment fragment, int i, int i2) {
        Intrinsics.e(fragment, "$this$showSnack");
        View r0 = fragment.r0();
        Intrinsics.d(r0, "requireView()");
        String string = fragment.y().getString(i);
        Intrinsics.d(string, "getString(message)");
        Intrinsics.e(r0, "view");
        Intrinsics.e(string, "text");
        Snackbar j = Snackbar.j(r0, string, 0);
        Intrinsics.d(j, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        if (i2 == 1) {
            j.c.setBackgroundResource(R.color.green);
        } else if (i2 == 2) {
            j.c.setBackgroundResource(R.color.lipstick);
        }
        j.k();
    }

    /**
     * A null message is shown as empty text. The duration 0 is Snackbar.LENGTH_LONG.
     */
    public static final void showSnack(Fragment fragment, String str, int i) {
        Intrinsics.e(fragment, "$this$showSnack");
        View r0 = fragment.r0();
        Intrinsics.d(r0, "requireView()");
        if (str == null) {
            str = "";
        }
        Intrinsics.e(r0, "view");
        Intrinsics.e(str, "text");
        Snackbar j = Snackbar.j(r0, str, 0);
        Intrinsics.d(j, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        // Style 1 paints green and 2 lipstick; any other value keeps the default background.
        if (i == 1) {
            j.c.setBackgroundResource(R.color.green);
        } else if (i == 2) {
            j.c.setBackgroundResource(R.color.lipstick);
        }
        j.k();
    }

    /**
     * Builds one group per distinct groupId in first-seen order, each holding its posts in input
     * order. Example: ids a, b, a give a with posts 1 and 3, then b with post 2. An empty list
     * gives no groups.
     */
    public static final List<SimpleGroupDataWithPost> groupPostsByUser(List<PostData> list) {
        Intrinsics.e(list, "$this$toGroup");
        ArrayList arrayList = new ArrayList();
        for (PostData postData : list) {
            if (!arrayList.contains(postData.groupId)) {
                arrayList.add(postData.groupId);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : list) {
                if (Intrinsics.a(((PostData) obj).groupId, str)) {
                    arrayList3.add(obj);
                }
            }
            arrayList2.add(new SimpleGroupDataWithPost(str, null, arrayList3, true));
        }
        return arrayList2;
    }

    /**
     * True only when more than 180000 ms (3 minutes) have passed since j. Exactly 3 minutes, or a
     * future j, gives false.
     */
    public static final boolean isExpired(long j) {
        return new Date().getTime() - j > 180000;
    }

    public static final boolean isValidEmail(String str) {
        Intrinsics.e(str, "$this$isValidEmail");
        // Empty input is rejected before the pattern is tried.
        if (TextUtils.isEmpty(str) || !r.h.i.c.g.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Characters keep their case. "" gives "", and a single character is returned as is.
     */
    public static final String getInitials(String str) {
        Intrinsics.e(str, "$this$nameAbr");
        if (str.length() == 0) {
            return "";
        }
        if (str.length() < 2) {
            return str;
        }
        int j = v.t.e.j(str, " ", 0, false, 6);
        // Only take the second initial when a character follows the space
        if (j != -1 && j + 1 < str.length()) {
            String substring = str.substring(0, 1);
            Intrinsics.d(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            int i = j + 1;
            // For "John Smith" with j = 4, this takes index 5 and the result is "JS".
            String substring2 = str.substring(i, j + 2);
            Intrinsics.d(substring2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            return substring + substring2;
        }
        // Without a usable j the first two characters are used, so "Anna" gives "An".
        String substring3 = str.substring(0, 2);
        Intrinsics.d(substring3, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        return substring3;
    }

    /**
     * The first matching type wins; any other error gets the generic retry message.
     */
    public static final int getAuthErrorResId(g.g.c.i iVar) {
        Intrinsics.e(iVar, "$this$toAuthMessage");
        if (iVar instanceof g.g.c.o.i) {
            return R.string.error_invalid_verification_code;
        }
        if (iVar instanceof g.g.c.b) {
            return R.string.google_play_services_not_found;
        }
        if (iVar instanceof m) {
            return R.string.error_too_many_request;
        }
        return R.string.an_error_occured_pls_try_again;
    }

    /**
     * The first matching branch wins; types not listed fall back to the generic retry message.
     */
    public static final int getErrorResId(g.g.c.o.h hVar) {
        Intrinsics.e(hVar, "$this$toMessage");
        if (hVar instanceof g.g.c.o.f) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof g.g.c.o.g_2) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof g.g.c.o.i) {
            return R.string.please_check_your_credentials;
        }
        if (hVar instanceof g.g.c.o.j) {
            return R.string.please_check_your_credentials;
        }
        if (hVar instanceof g.g.c.o.k) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof g.g.c.o.l) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof g.g.c.o.m) {
            return R.string.this_account_already_exist;
        }
        if (hVar instanceof o) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof n) {
            return R.string.please_enter_stronger_password;
        }
        if (hVar instanceof g.g.c.o.j) {
            return R.string.invalid_user;
        }
        return R.string.an_error_occured_pls_try_again;
    }

    public static final void uploadAvatar(g.g.c.f0.k storageReference, boolean z2, String str, Uri uri, v.o.b.l<? super String, v.j> lVar) {
        g.g.c.f0.k storageReference2;
        Intrinsics.e(storageReference, "$this$uploadAvatarFor");
        Intrinsics.e(str, "id");
        Intrinsics.e(uri, "uri");
        Intrinsics.e(lVar, "listener");
        // A fresh UUID names each file, so repeat uploads for one id never reuse a path, e.g.
        // avatars/user/<id>/<uuid>.jpg.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.d(uuid, "UUID.randomUUID().toString()");
        if (z2) {
            storageReference2 = storageReference.c("avatars/user/" + str + '/' + uuid + ".jpg");
        } else {
            storageReference2 = storageReference.c("avatars/group/" + str + '/' + uuid + ".jpg");
        }
        Intrinsics.d(storageReference2, "if (isUser) {\n        th\u2026$id/$randomId.jpg\")\n    }");
        c0 o = storageReference2.o(uri);
        Intrinsics.d(o, "ref.putFile(uri)");
        // The same listener is handed to both the success and the failure callback.
        o.v(new UploadSnapshotListener<>(lVar));
        o.u(new UploadFailureCallback(lVar));
    }
}
