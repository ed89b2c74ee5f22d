/*
 * Wraps the list_item_conversation_household layout as its root ConstraintLayout with dateTime and
 * message TextViews, field for field like ListItemConversationClinicBinding and looked up under
 * the same two IDs. inflate creates the tree and hands the root to bind; bind resolves both
 * children in order and throws if one is absent, so a returned binding never holds a null field.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;

public final class ListItemConversationHouseholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView message;

  private ListItemConversationHouseholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView message) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent while still using parent for
    // layout params; addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_conversation_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationHouseholdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first failure: if date_time is absent, id is R.id.date_time at the
    // break, message is never searched, and the exception names date_time.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both fields are TextView, so the argument order dateTime then message must match the
      // constructor or the fields would silently swap; the cast requires a ConstraintLayout root.
      return new ListItemConversationHouseholdBinding((ConstraintLayout) rootView, dateTime,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
