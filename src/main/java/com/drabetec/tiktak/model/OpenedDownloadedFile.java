/*
 * Pairs a File with its content type string in an immutable holder. Both are required non-null at
 * construction, and toString prints the File in its own string form, which is its path.
 */
package com.drabetec.tiktak.model;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * A downloaded file and its content type, ready to open in a viewer.
 */
public final class OpenedDownloadedFile {
    public final File file;
    public final String type;

    public OpenedDownloadedFile(File file, String type) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        this.file = file;
        this.type = type;
    }

    @Override
    public String toString() {
        return "OpenedDownloadedFile(file=" + this.file + ", type=" + this.type + ")";
    }
}
