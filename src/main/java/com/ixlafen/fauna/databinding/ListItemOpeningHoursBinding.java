/*
 * Gives typed access to the close, day and open TextViews of an inflated opening-hours row.
 * inflate builds the root from R.layout.list_item_opening_hours and hands it to bind. bind looks
 * the three views up by id in the order close, day, open and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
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

public final class ListItemOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView open;

  private ListItemOpeningHoursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView day, @NonNull TextView open) {
    this.rootView = rootView;
    this.close = close;
    this.day = day;
    this.open = open;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still supplies its layout params. The explicit
    // addView then applies attachToParent, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.list_item_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOpeningHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      return new ListItemOpeningHoursBinding((ConstraintLayout) rootView, close, day, open);
    }
    // id is the last value set before the break. With close present but day and open absent, the
    // message names day only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
