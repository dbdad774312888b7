package com.drabetec.tiktak.model;

import v.o.c.g_2;

public final class User {

    /**
     * Holds no state. The constructor only makes eight g_2.e calls on empty strings.
     */
    public User() {
        g_2.e("", "password");
        g_2.e("", "phoneNumber");
        g_2.e("", "name");
        g_2.e("", "userRole");
        g_2.e("", "notificationId");
        g_2.e("", "userImage");
        g_2.e("", "tckn");
        g_2.e("", "registerIP");
    }

}
