/*
 * Static helpers that build strings by concatenation or StringBuilder appends, post an operation
 * result to LiveData, write log lines, and fill maps, sets and lists. They also read trimmed text
 * from a custom edit field. None of the methods shares state or calls another. Any StringBuilder,
 * map, set or list passed in is changed in place. Concatenation turns a null argument into "null".
 */
package app.ui.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.google.firebase.auth.FirebaseAuth;

import app.model.OperationResultData;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;

public class TextHelpers {
    /**
     * String.valueOf maps a null s to "null", so null counts as 4 characters. For example, "abc"
     * with 2 gives 5.
     */
    public static int lengthPlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatIntBetween(String s, int i, String suffix) {
        return s + i + suffix;
    }

    /**
     * For example, "row", 3, "/", 7 gives "row3/7".
     */
    public static String concatIntTwice(String s, int i1, String between, int i2) {
        return s + i1 + between + i2;
    }

    public static String concatLong(String s, long v) {
        return s + v;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatFragment(String s, androidx.fragment.app.Fragment f, String suffix) {
        return s + f + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String prefix, java.lang.reflect.Type t) {
        return prefix + t;
    }

    /**
     * The result keeps whatever sb already held, and sb keeps the added text afterwards. For
     * example, sb "n=" with 5 and ";" gives "n=5;".
     */
    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendFragment(StringBuilder sb, androidx.fragment.app.Fragment f, String tail) {
        sb.append(f);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns nothing, so the joined text is only seen through sb.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * A value that repeats among the four, or is already in the set, is stored once.
     */
    public static void addAllToSet(HashSet<String> set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * capacity only sizes the starting buffer and does not change the text. A negative capacity
     * throws NegativeArraySizeException.
     */
    public static String buildIntString(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * For example, "x", 1, "y", 2, "z" gives a builder holding "x1y2z".
     */
    public static StringBuilder buildMixed(String s1, int i1, String s2, int i2, String s3) {
        return new StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3);
    }

    public static StringBuilder buildPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder buildTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderWithFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static void dispatchEvent(boolean success, String message, Object neededObject, int mask, MutableLiveData target) {
        // This uses setValue, so the call must run on the main thread. Observers then get the new
        // OperationResultData.
        target.setValue(new OperationResultData(success, message, neededObject, mask));
    }

    public static void logDebug(String msg, int value, String tag) {
        // Logged at debug level: "count=" with 3 logs "count=3" under tag.
        android.util.Log.d(tag, msg + value);
    }

    public static void logFragment(StringBuilder sb, Fragment f, String tag) {
        // The fragment's text also stays in sb after logging.
        sb.append(f);
        android.util.Log.d(tag, sb.toString());
    }

    public static void logWarning(StringBuilder sb, String a, String b, String c, String tag) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        android.util.Log.w(tag, sb.toString());
    }

    public static void putEntries(int a, java.util.HashMap<String, Integer> m, String keyA, int b, String keyB, int c, String keyC, int d, String keyD) {
        // Each int is boxed and stored under the key that follows it. If two keys are equal, the
        // later value wins: keyA equal to keyD leaves d.
        m.put(keyA, a);
        m.put(keyB, b);
        m.put(keyC, c);
        m.put(keyD, d);
    }

    public static String appendClassNames(Class<?> cls, StringBuilder sb, String sep, String suffix) {
        // The simple name is written on both sides of sep. A class named Foo, with "-" and "!",
        // gives "Foo-Foo!".
        sb.append(cls.getSimpleName());
        sb.append(sep);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns scale * (cx - left) + residual. For example, cx 10, left 4, scale 2 and residual 1
     * give 13.
     */
    public static float mapValue(float cx, float left, float scale, float residual) {
        float diff = cx - left;
        float scaledOffset = scale * diff;
        float result = scaledOffset + residual;
        return result;
    }

    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder sb, String tail) {
        sb.append(parser.getPositionDescription());
        sb.append(tail);
        return sb.toString();
    }

    public static String getTrimmedText(CustomEditTextWithPlaceholder customEditTextWithPlaceholder) {
        // Intrinsics.checkNotNull throws if the field has no inner edit text.
        AppCompatEditText text = customEditTextWithPlaceholder.getEditText();
        Intrinsics.checkNotNull(text);
        CharSequence raw = String.valueOf(text.getText());
        // Only leading and trailing whitespace is removed, so "  hi there " gives "hi there".
        CharSequence result = StringsKt.trim(raw);
        return result.toString();
    }

    public static void logWarningWithBuilder(int capacity, String a, int value, String tag) {
        // For example, "size=" and 4 log the warning "size=4".
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(value);
        String s = sb.toString();
        android.util.Log.w(tag, s);
    }

    /**
     * list replaces any list already stored under key. The returned list holds only seed and is
     * not put in the map.
     */
    public static java.util.ArrayList<String> putAndCreateList(int key, java.util.HashMap<Integer, java.util.ArrayList<String>> map, java.util.ArrayList<String> list, int capacity, String seed) {
        map.put(key, list);
        // A negative capacity makes ArrayList throw IllegalArgumentException. Otherwise capacity
        // only presizes the list.
        java.util.ArrayList<String> newList = new java.util.ArrayList<String>(capacity);
        newList.add(seed);
        return newList;
    }

    /**
     * element goes into list and storedList is stored under key. The returned list is new, empty and
     * not stored.
     */
    public static java.util.ArrayList<String> addAndCreateList(java.util.ArrayList<String> list, String element, int key, java.util.HashMap<Integer, java.util.ArrayList<String>> map, java.util.ArrayList<String> storedList, int capacity) {
        list.add(element);
        map.put(key, storedList);
        java.util.ArrayList<String> newList = new java.util.ArrayList<String>(capacity);
        return newList;
    }

    public static boolean bundleContainsKey(Bundle bundle, String paramName, Class<?> cls, String key) {
        // The class loader is set before containsKey so that, if the lookup unparcels the bundle,
        // Parcelable values can be loaded through cls's loader.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String concatWithInts(int capacity, String a, int b, String suffix, int depth) {
        // For example, "a", 1, "b", 2 gives "a1b2", whatever capacity is.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(suffix);
        sb.append(depth);
        return sb.toString();
    }

    public static String concatWithLong(int capacity, String a, long b, String suffix) {
        // For example, "t=", 15 and "ms" give "t=15ms".
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatThreeStrings(int capacity, String a, String b, String c) {
        // capacity only presizes the builder. The result is a, b and c joined with no separator.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
