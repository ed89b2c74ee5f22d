// Stand-in for com.google.android.gms.tasks.OnFailureListener of Google Play services (not served
// by Maven Central).
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
