// Stand-in for com.google.android.gms.tasks.Task of Google Play services (play-services-tasks is
// not served by Maven Central), as returned by the ML Kit stand-in: an already finished task. Its
// listeners run at once, on the thread that adds them.
package com.google.android.gms.tasks;

public final class Task<TResult> {
  private final TResult result;

  private Task(TResult result) {
    this.result = result;
  }

  /** Stand-in only: a task that finished with this result. */
  public static <TResult> Task<TResult> forResult(TResult result) {
    return new Task<>(result);
  }

  /**
   * Play services would post this listener to the main thread; here it runs before this call
   * returns.
   */
  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    listener.onSuccess(result);
    return this;
  }

  /** The stand-in's tasks never fail. */
  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    return this;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    listener.onComplete(this);
    return this;
  }
}
