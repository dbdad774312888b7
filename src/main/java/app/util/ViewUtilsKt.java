/*
 * Static helpers for common UI and data chores: RecyclerView dividers, password, email and phone
 * validation, finding or adding a NavHostFragment, popup menus and colored snackbars, grouping
 * posts by group id, name initials, mapping Firebase auth exceptions to string resources, and
 * uploading avatar images to Firebase Storage. The class has no fields, so the methods keep no
 * state between calls and can be used in any order. Most of them begin with Intrinsics null checks
 * that throw on a null receiver or argument before any work is done.
 */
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

public final class ViewUtilsKt {
    /**
     * Adds a vertical divider drawn with the list_divider drawable; each call adds another
     * decoration rather than replacing one, so a list should get it only once.
     */
    public static final void applyDivider(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this$applyDivider");
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Context context = recyclerView.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.list_divider);
        // Throws NullPointerException if the drawable cannot be loaded, before the divider is
        // attached.
        Intrinsics.checkNotNull(drawable);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
    }

    public static final boolean isValidPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "$this$isValidPassword");
        // Each lookahead demands one kind of character somewhere in the input: a digit, a
        // lowercase letter and an uppercase letter, plus at least 8 characters of any kind.
        // "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase letter, and "Abc1" fails on
        // length.
        Pattern pattern = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$");
        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
        Intrinsics.checkNotNullParameter(password, "input");
        // matches() requires the whole input to fit the pattern, not just a substring.
        return pattern.matcher(password).matches();
    }

    /**
     * Parses with region "TR" and returns "+90" followed by phoneNumber.nationalNumber when valid. Returns null
     * for invalid input, a parse failure or a null context, because the thrown exception is
     * swallowed below.
     */
    public static final String formatPhoneNumber(String number, Context context) {
        // This check sits outside the try block, so a null number throws instead of returning
        // null.
        Intrinsics.checkNotNullParameter(number, "$this$isValidPhoneNumber");
        String result = null;
        try {
            if (context != null) {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                Intrinsics.checkNotNullExpressionValue(phoneNumberUtil, "PhoneNumberUtil.createInstance(context)");
                // TR is the default region for numbers written without a leading plus sign; a
                // number that carries its own country code is parsed under that code.
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, "TR");
                if (phoneNumberUtil.isValidNumber(phoneNumber)) {
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
                    // The +90 prefix is fixed text joined to the national number, which is a long,
                    // so any leading zero of the local written form is not part of it.
                    return "+90" + phoneNumber.getNationalNumber();
                }
            } else {
                throw new IllegalArgumentException("context could not be null.");
            }
        } catch (Exception unused) {
        }
        return result;
    }

    /**
     * Returns the fragment already found under the tag. Otherwise it creates a NavHostFragment,
     * adds it under tag using containerId and commits, so a later call with the same tag gets it back.
     */
    public static final NavHostFragment getOrAddNavHost(FragmentManager fragmentManager, String tag, int navGraphId, int containerId) {
        // The cast assumes that any fragment under this tag is a NavHostFragment; a fragment of
        // another type there would throw ClassCastException.
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        if (navHostFragment != null) {
            return navHostFragment;
        }
        NavHostFragment created = NavHostFragment.create(navGraphId);
        Intrinsics.checkNotNullExpressionValue(created, "NavHostFragment.create(navGraphId)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, created, tag);
        // commitNow applies the transaction synchronously, so the fragment is attached and
        // findable by tag as soon as this returns; a plain commit would leave it pending.
        transaction.commitNow();
        return created;
    }

    /**
     * Inflates menu resource menuRes anchored on view and throws IllegalStateException when the popup
     * cannot be shown.
     */
    public static final void showPopupMenu(View view, int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        Intrinsics.checkNotNullParameter(view, "$this$openPopMenu");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The menu is inflated and the listener set before show, so the items and click handling
        // are in place when the popup opens.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    /**
     * Same as showSnack, but the text comes from string resource resId.
     */
    public static final void showSnackFromResource(Fragment fragment, int resId, int type) {
        Intrinsics.checkNotNullParameter(fragment, "$this$showSnack");
        // requireView throws IllegalStateException when the fragment has no view, so call this
        // only while its view exists.
        View view = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
        String text = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, "getString(message)");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        // Type 1 paints the snackbar green and type 2 lipstick; any other value keeps the default
        // background.
        if (type == 1) {
            snackbar.getView().setBackgroundResource(R.color.green);
        } else if (type == 2) {
            snackbar.getView().setBackgroundResource(R.color.lipstick);
        }
        snackbar.show();
    }

    /**
     * A null message is shown as empty text. The duration is Snackbar.LENGTH_LONG.
     */
    public static final void showSnack(Fragment fragment, String message, int type) {
        Intrinsics.checkNotNullParameter(fragment, "$this$showSnack");
        View view = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
        if (message == null) {
            message = "";
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "text");
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(view, text, Snackbar.LENGTH_LONG)");
        // Same color codes as showSnackFromResource: 1 is green, 2 is lipstick, and other values
        // leave the background unchanged.
        if (type == 1) {
            snackbar.getView().setBackgroundResource(R.color.green);
        } else if (type == 2) {
            snackbar.getView().setBackgroundResource(R.color.lipstick);
        }
        snackbar.show();
    }

    /**
     * Works in two passes: it first collects the distinct group ids in first-seen order, then
     * rescans the whole list for each id, so cost grows with groups times posts. Posts [p0 in a,
     * p1 in b, p2 in a] give [a: p0, p2] and [b: p1], keeping the input order inside each group.
     */
    public static final List<SimpleGroupDataWithPost> groupPostsByGroup(List<PostData> posts) {
        Intrinsics.checkNotNullParameter(posts, "$this$toGroup");
        ArrayList groupIds = new ArrayList();
        for (PostData postData : posts) {
            // contains keeps the id list free of duplicates; a null groupId is collected too, and
            // areEqual matches null to null, so such posts form their own group.
            if (!groupIds.contains(postData.groupId)) {
                groupIds.add(postData.groupId);
            }
        }
        ArrayList groups = new ArrayList();
        Iterator it = groupIds.iterator();
        while (it.hasNext()) {
            String groupId = (String) it.next();
            ArrayList groupPosts = new ArrayList();
            for (Object post : posts) {
                if (Intrinsics.areEqual(((PostData) post).groupId, groupId)) {
                    groupPosts.add(post);
                }
            }
            groups.add(new SimpleGroupDataWithPost(groupId, null, groupPosts, true));
        }
        // An empty input returns an empty list.
        return groups;
    }

    /**
     * True only when more than 180000 ms (3 minutes) have passed since timestamp. Exactly 3 minutes, or a
     * future timestamp, gives false.
     */
    public static final boolean isExpired(long timestamp) {
        return new Date().getTime() - timestamp > 180000;
    }

    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "$this$isValidEmail");
        // isEmpty short-circuits first, so an empty string is rejected before the regex runs;
        // otherwise the whole string must match PatternsCompat.EMAIL_ADDRESS.
        if (TextUtils.isEmpty(email) || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Returns at most two characters: empty for an empty name, the name itself for a single
     * character, otherwise the first character plus the one after the first space, or else the
     * first two characters. Letter case is kept as typed.
     */
    public static final String getInitials(String name) {
        Intrinsics.checkNotNullParameter(name, "$this$nameAbr");
        if (name.length() == 0) {
            return "";
        }
        if (name.length() < 2) {
            return name;
        }
        // Only the first space counts, so "Mary Ann Lee" gives "MA", and a leading space becomes
        // the first initial, so " Ann" gives " A". A trailing space, as in "Ann ", fails the check
        // below and falls through to "An".
        int spaceIndex = StringsKt.indexOf(name, " ", 0, false);
        // Only take the second initial when a character follows the space
        if (spaceIndex != -1 && spaceIndex + 1 < name.length()) {
            String firstInitial = name.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(firstInitial, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            int secondStart = spaceIndex + 1;
            // For "John Smith" with spaceIndex = 4, this takes index 5 and the result is "JS".
            String secondInitial = name.substring(secondStart, spaceIndex + 2);
            Intrinsics.checkNotNullExpressionValue(secondInitial, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            return firstInitial + secondInitial;
        }
        // Without a usable spaceIndex the first two characters are used, so "Anna" gives "An".
        String firstTwo = name.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(firstTwo, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        return firstTwo;
    }

    /**
     * Checks run in the order written and the first instanceof match decides the string resource;
     * anything unmatched, including a plain FirebaseAuthException, falls back to the generic
     * try-again message.
     */
    public static final int getErrorResId(FirebaseAuthException exception) {
        Intrinsics.checkNotNullParameter(exception, "$this$toMessage");
        if (exception instanceof FirebaseAuthActionCodeException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (exception instanceof FirebaseAuthEmailException) {
            return R.string.an_error_occured_pls_try_again;
        }
        // Invalid credentials and an invalid user both lead to the check-your-credentials message.
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            return R.string.please_check_your_credentials;
        }
        if (exception instanceof FirebaseAuthInvalidUserException) {
            return R.string.please_check_your_credentials;
        }
        if (exception instanceof FirebaseAuthMultiFactorException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (exception instanceof FirebaseAuthRecentLoginRequiredException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (exception instanceof FirebaseAuthUserCollisionException) {
            return R.string.this_account_already_exist;
        }
        if (exception instanceof FirebaseAuthWebException) {
            return R.string.an_error_occured_pls_try_again;
        }
        if (exception instanceof FirebaseAuthWeakPasswordException) {
            return R.string.please_enter_stronger_password;
        }
        if (exception instanceof FirebaseAuthInvalidUserException) {
            return R.string.invalid_user;
        }
        return R.string.an_error_occured_pls_try_again;
    }

    /**
     * Stores the image at uri under avatars/user/<id>/ or avatars/group/<id>/ depending on isUser,
     * named with a fresh random UUID plus .jpg, so each upload creates a new object and nothing
     * here removes earlier avatars.
     */
    public static final void uploadAvatar(StorageReference storageReference, boolean isUser, String id, Uri uri, Function1<? super String, Unit> listener) {
        StorageReference avatarReference;
        Intrinsics.checkNotNullParameter(storageReference, "$this$uploadAvatarFor");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(listener, "listener");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        if (isUser) {
            avatarReference = storageReference.child("avatars/user/" + id + '/' + uuid + ".jpg");
        } else {
            avatarReference = storageReference.child("avatars/group/" + id + '/' + uuid + ".jpg");
        }
        Intrinsics.checkNotNullExpressionValue(avatarReference, "if (isUser) {\n        th\u2026$id/$randomId.jpg\")\n    }");
        // putFile starts the upload and returns the task at once; attaching listeners afterwards
        // still works, because a Task also notifies listeners added after it has completed.
        UploadTask uploadTask = avatarReference.putFile(uri);
        Intrinsics.checkNotNullExpressionValue(uploadTask, "ref.putFile(uri)");
        // The same listener is passed to both the success wrapper and the failure wrapper.
        uploadTask.addOnSuccessListener(new UploadSnapshotListener<>(listener));
        uploadTask.addOnFailureListener(new UploadFailureCallback(listener));
    }
}
