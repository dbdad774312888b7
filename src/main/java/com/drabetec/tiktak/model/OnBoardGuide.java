/*
 * All three fields are final, so a page cannot change after it is built. The constructor rejects a
 * null header or explanation, while imageResId is stored as given.
 */
package com.drabetec.tiktak.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the onboarding guide: the drawable shown on the page, its header and explanation.
 */
public final class OnBoardGuide {
    /** Drawable resource id of the page image. */
    public final int imageResId;
    public final String header;
    public final String explanation;

    public OnBoardGuide(int imageResId, String header, String explanation) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(explanation, "explanation");
        this.imageResId = imageResId;
        this.header = header;
        this.explanation = explanation;
    }
}
