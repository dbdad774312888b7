// Stand-in for Firebase Auth's AuthCredential: proof of identity handed to sign-in or reauthenticate.
package com.google.firebase.auth;

/**
 * Lacks getProvider and getSignInMethod.
 */
public abstract class AuthCredential {
    AuthCredential() {
    }
}
