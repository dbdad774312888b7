package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.util.PatternsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import com.google.firebase.auth.FirebaseAuthEmailException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseAuthWebException;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import app.model.SimpleGroupDataWithPost;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Static helpers shared by screens for views, input checks, navigation, messages and uploads.
 */
public final class ViewUtilsKt {
    public static final void applyDivider(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this$applyDivider");
        DividerItemDecoration lVar = new DividerItemDecoration(recyclerView.getContext(), 1);
        Context context = recyclerView.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.list_divider);
        Intrinsics.checkNotNull(drawable);
        lVar.setDrawable(drawable);
        recyclerView.addItemDecoration(lVar);
    }

    /**
     * True only for eight or more characters with at least one digit, one lowercase and one
     * uppercase ASCII letter. "Abcdefg1" passes and "abcdefg1" fails. A line break anywhere makes
     * it fail.
     */
    public static final boolean isValidPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$isValidPassword");
        Pattern compile = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Intrinsics.checkNotNullParameter(str, "input");
        return compile.matcher(str).matches();
    }

    /**
     * Parses with region "TR" and returns "+90" followed by phoneNumber.i when valid. Returns null
     * for invalid input, a parse failure or a null context, because the thrown exception is
     * swallowed below.
     */
    public static final String formatPhoneNumber(String str, Context context) {
        Intrinsics.checkNotNullParameter(str, "$this$isValidPhoneNumber");
        String str2 = null;
        try {
            if (context != null) {
                PhoneNumberUtil eVar = PhoneNumberUtil.getInstance();
                Intrinsics.checkNotNullExpressionValue(eVar, "PhoneNumberUtil.createInstance(context)");
                Phonenumber.PhoneNumber phoneNumber = eVar.parse(str, "TR");
                if (eVar.isValidNumber(phoneNumber)) {
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
                    return "+90" + phoneNumber.getNationalNumber();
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
    public static final NavHostFragment getOrAddNavHost(FragmentManager qVar, String str, int i, int i2) {
        NavHostFragment navHostFragment = (NavHostFragment) qVar.findFragmentByTag(str);
        if (navHostFragment != null) {
            return navHostFragment;
        }
        // Graph id 0 means no arguments bundle, so no graph is set here.
        NavHostFragment f0 = NavHostFragment.create(i);
        Intrinsics.checkNotNullExpressionValue(f0, "NavHostFragment.create(navGraphId)");
        FragmentTransaction aVar = qVar.beginTransaction();
        aVar.add(i2, f0, str);
        aVar.commitNow();
        return f0;
    }

    /**
     * Inflates menu resource i anchored on view and throws IllegalStateException when the popup
     * cannot be shown.
     */
    public static final void showPopupMenu(View view, int i, PopupMenu.OnMenuItemClickListener aVar) {
        Intrinsics.checkNotNullParameter(view, "$this$openPopMenu");
        Intrinsics.checkNotNullParameter(aVar, "listener");
        PopupMenu n0Var = new PopupMenu(view.getContext(), view);
        n0Var.getMenuInflater().inflate(i, n0Var.getMenu());
        n0Var.setOnMenuItemClickListener(aVar);
        n0Var.show();
    }

    /**
     * Same as showSnack, but the text comes from string resource i.
     */
    public static final void showSnackFromResource(Fragment fragment, int i, int i2) {
        Intrinsics.checkNotNullParameter(fragment, "$this$showSnack");
        View r0 = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(r0, "requireView()");
        String string = fragment.requireContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
        Intrinsics.checkNotNullParameter(r0, "view");
        Intrinsics.checkNotNullParameter(string, "text");
        Snackbar j = Snackbar.make(r0, string, 0);
        Intrinsics.checkNotNullExpressionValue(j, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        if (i2 == 1) {
            j.getView().setBackgroundResource(R.color.green);
        } else if (i2 == 2) {
            j.getView().setBackgroundResource(R.color.lipstick);
        }
        j.show();
    }

    /**
     * A null message is shown as empty text. The duration 0 is Snackbar.LENGTH_LONG.
     */
    public static final void showSnack(Fragment fragment, String str, int i) {
        Intrinsics.checkNotNullParameter(fragment, "$this$showSnack");
        View r0 = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(r0, "requireView()");
        if (str == null) {
            str = "";
        }
        Intrinsics.checkNotNullParameter(r0, "view");
        Intrinsics.checkNotNullParameter(str, "text");
        Snackbar j = Snackbar.make(r0, str, 0);
        Intrinsics.checkNotNullExpressionValue(j, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        // Style 1 paints green and 2 lipstick; any other value keeps the default background.
        if (i == 1) {
            j.getView().setBackgroundResource(R.color.green);
        } else if (i == 2) {
            j.getView().setBackgroundResource(R.color.lipstick);
        }
        j.show();
    }

    /**
     * Builds one group per distinct groupId in first-seen order, each holding its posts in input
     * order. Example: ids a, b, a give a with posts 1 and 3, then b with post 2. An empty list
     * gives no groups.
     */
    public static final List<SimpleGroupDataWithPost> groupPostsByUser(List<PostData> list) {
        Intrinsics.checkNotNullParameter(list, "$this$toGroup");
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
                if (Intrinsics.areEqual(((PostData) obj).groupId, str)) {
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
        Intrinsics.checkNotNullParameter(str, "$this$isValidEmail");
        // Empty input is rejected before the pattern is tried.
        if (TextUtils.isEmpty(str) || !PatternsCompat.EMAIL_ADDRESS.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Characters keep their case. "" gives "", and a single character is returned as is.
     */
    public static final String getInitials(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$nameAbr");
        if (str.length() == 0) {
            return "";
        }
        if (str.length() < 2) {
            return str;
        }
        int j = StringsKt.indexOf(str, " ", 0, false);
        // Only take the second initial when a character follows the space
        if (j != -1 && j + 1 < str.length()) {
            String substring = str.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            int i = j + 1;
            // For "John Smith" with j = 4, this takes index 5 and the result is "JS".
            String substring2 = str.substring(i, j + 2);
            Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            return substring + substring2;
        }
        // Without a usable j the first two characters are used, so "Anna" gives "An".
        String substring3 = str.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        return substring3;
    }

    /**
     * The first matching branch wins; types not listed fall back to the generic retry message.
     */
    public static final int getErrorResId(FirebaseAuthException hVar) {
        Intrinsics.checkNotNullParameter(hVar, "$this$toMessage");
        if (hVar instanceof FirebaseAuthActionCodeException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof FirebaseAuthEmailException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof FirebaseAuthInvalidCredentialsException) {
            return R.string.please_check_your_credentials;
        }
        if (hVar instanceof FirebaseAuthInvalidUserException) {
            return R.string.please_check_your_credentials;
        }
        if (hVar instanceof FirebaseAuthMultiFactorException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof FirebaseAuthRecentLoginRequiredException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof FirebaseAuthUserCollisionException) {
            return R.string.this_account_already_exist;
        }
        if (hVar instanceof FirebaseAuthWebException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (hVar instanceof FirebaseAuthWeakPasswordException) {
            return R.string.please_enter_stronger_password;
        }
        if (hVar instanceof FirebaseAuthInvalidUserException) {
            return R.string.invalid_user;
        }
        return R.string.an_error_occured_pls_try_again;
    }

    public static final void uploadAvatar(StorageReference storageReference, boolean z2, String str, Uri uri, Function1<? super String, Unit> lVar) {
        StorageReference storageReference2;
        Intrinsics.checkNotNullParameter(storageReference, "$this$uploadAvatarFor");
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(lVar, "listener");
        // A fresh UUID names each file, so repeat uploads for one id never reuse a path, e.g.
        // avatars/user/<id>/<uuid>.jpg.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        if (z2) {
            storageReference2 = storageReference.child("avatars/user/" + str + '/' + uuid + ".jpg");
        } else {
            storageReference2 = storageReference.child("avatars/group/" + str + '/' + uuid + ".jpg");
        }
        Intrinsics.checkNotNullExpressionValue(storageReference2, "if (isUser) {\n        th\u2026$id/$randomId.jpg\")\n    }");
        UploadTask o = storageReference2.putFile(uri);
        Intrinsics.checkNotNullExpressionValue(o, "ref.putFile(uri)");
        // The same listener is handed to both the success and the failure callback.
        o.addOnSuccessListener(new UploadSnapshotListener<>(lVar));
        o.addOnFailureListener(new UploadFailureCallback(lVar));
    }
}
