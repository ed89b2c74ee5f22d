/*
 * All state is static and shared by the whole JVM: interests only accumulate, and only the last
 * activity and listener set are held, each call replacing the previous pair.
 */
package com.pusher.pushnotifications;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Pusher Beams' PushNotifications (com.pusher:push-notifications-android, not served on
 * Maven Central), with only the members MainActivity calls. Nothing is sent to Pusher: addDeviceInterest()
 * records the interests, and deliverMessage() hands a push to
 * the listener of the activity that shows, as Beams does with a message from Firebase.
 */
public final class PushNotifications {
  private static final Set<String> interests = new LinkedHashSet<>();
  private static Activity visibleActivity;
  private static PushNotificationReceivedListener visibleActivityListener;

  private PushNotifications() {
  }

  public static void start(Context context, String instanceId) {
    // nothing to connect to: Pusher's servers are not reached
  }

  public static void addDeviceInterest(String interest) {
    interests.add(interest);
  }

  public static Set<String> getDeviceInterests() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(interests));
  }

  public static void setOnMessageReceivedListenerForVisibleActivity(Activity activity,
      PushNotificationReceivedListener listener) {
    visibleActivity = activity;
    visibleActivityListener = listener;
  }

  /**
   * Stand-in only: delivers a push as if it came in now. It reaches the listener only while its
   * activity is resumed (Beams drops it otherwise); returns whether it did.
   */
  public static boolean deliverMessage(RemoteMessage remoteMessage) {
    Activity activity = visibleActivity;
    PushNotificationReceivedListener listener = visibleActivityListener;
    if (activity == null || listener == null || !(activity instanceof LifecycleOwner)
        || !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      return false;
    }
    activity.runOnUiThread(() -> listener.onMessageReceived(remoteMessage));
    return true;
  }
}
