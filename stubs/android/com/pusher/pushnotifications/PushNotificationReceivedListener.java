package com.pusher.pushnotifications;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for Pusher Beams' PushNotificationReceivedListener (com.pusher:push-notifications-android,
 * not served on Maven Central): called with each push that arrives while its activity shows.
 */
public interface PushNotificationReceivedListener {
  void onMessageReceived(RemoteMessage remoteMessage);
}
