/*
 * Only holds the push's data Bundle, with no getter, while Firebase's class exposes it through
 * getData() and more.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
 * whose current versions are not served on Maven Central: only the type that MainActivity's push
 * listener receives. Built from the message's data, as the real class is.
 */
public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }
}
