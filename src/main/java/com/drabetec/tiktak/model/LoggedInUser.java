/*
 * Carries the signed-in user's stored profile fields and decides whether sign-up is finished. The
 * constructor's bit mask lets a caller omit any parameter and get its default, after which every
 * string field is checked for null. isProfileComplete combines name, role and the verification
 * flag into one answer.
 */
package com.drabetec.tiktak.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The signed-in user's record as the start and the login read it from User/{uid}.
 */
public final class LoggedInUser {
    public String id;
    public String name;
    public String phoneNumber;
    public String userRole;
    public String tckn;
    public boolean isVerified;

    /**
     * Each set bit of the mask gives the matching parameter its default ("" or false): 1 id, 2
     * name, 4 phoneNumber, 8 userRole, 16 tckn, 32 isVerified.
     */
    public LoggedInUser(String id, String name, String phoneNumber, String userRole, String tckn, boolean isVerified, int mask) {
        // Defaults are applied before the null checks. A null argument whose bit is set becomes ""
        // and passes: mask 3 (1 | 2) turns a null id and a null name into "".
        if ((mask & 1) != 0) {
            id = "";
        }
        if ((mask & 2) != 0) {
            name = "";
        }
        if ((mask & 4) != 0) {
            phoneNumber = "";
        }
        if ((mask & 8) != 0) {
            userRole = "";
        }
        if ((mask & 16) != 0) {
            tckn = "";
        }
        if ((mask & 32) != 0) {
            isVerified = false;
        }
        // A null string whose mask bit is clear fails here with an exception.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(tckn, "tckn");
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.userRole = userRole;
        this.tckn = tckn;
        this.isVerified = isVerified;
    }

    /**
     * The last sign-up step is done: a name and a role are stored, and a teacher ("Ogrenci" is the
     * student role) is verified.
     */
    public final boolean isProfileComplete() {
        // An empty name or role fails before the role is looked at. For example, role "Ogrenci"
        // with an empty name returns false.
        if (this.name.length() == 0 || this.userRole.length() == 0) {
            return false;
        }
        // For any other non-empty role, isVerified alone decides, so role "X" with isVerified
        // false gives false.
        return Intrinsics.areEqual(this.userRole, "Ogrenci") || this.isVerified;
    }

    @Override
    public String toString() {
        // phoneNumber and tckn are left out of the text.
        return "LoggedInUser(id=" + this.id + ", name=" + this.name + ", userRole=" + this.userRole + ", isVerified=" + this.isVerified + ")";
    }
}
