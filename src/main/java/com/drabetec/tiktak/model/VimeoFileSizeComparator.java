/*
 * Orders VimeoFileLink entries by ascending size; any other element type fails its cast with a
 * ClassCastException.
 */
package com.drabetec.tiktak.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class VimeoFileSizeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((VimeoFileLink) first).getSize(), ((VimeoFileLink) second).getSize());
    }
}
