package com.drabetec.tiktak.model;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    /**
     * Holds no state. The constructor only makes eight checkNotNullParameter calls on empty strings.
     */
    public User() {
        Intrinsics.checkNotNullParameter("", "password");
        Intrinsics.checkNotNullParameter("", "phoneNumber");
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter("", "userRole");
        Intrinsics.checkNotNullParameter("", "notificationId");
        Intrinsics.checkNotNullParameter("", "userImage");
        Intrinsics.checkNotNullParameter("", "tckn");
        Intrinsics.checkNotNullParameter("", "registerIP");
    }

}
