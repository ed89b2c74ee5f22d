/*
 * Wraps an inflated household-member row so its icon, navigate-next image, name and subtitle are
 * reachable as typed final fields. Both inflate overloads build the root from
 * R.layout.list_item_household_member and pass it to bind. bind finds each required child by id
 * and calls the private constructor only once all four are found. If a layout change drops or
 * renames one of these ids, bind throws and names that id.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;

public final class ListItemHouseholdMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewNavigateNext;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  private ListItemHouseholdMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView imageViewNavigateNext, @NonNull TextView name,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageViewNavigateNext = imageViewNavigateNext;
    this.name = name;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHouseholdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is left to
    // addView below. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.list_item_household_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHouseholdMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_view_navigate_next;
      ImageView imageViewNavigateNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigateNext == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // This cast requires the bound view to be a ConstraintLayout; any other root view throws
      // ClassCastException here.
      return new ListItemHouseholdMemberBinding((ConstraintLayout) rootView, icon,
          imageViewNavigateNext, name, subTitle);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    // For example, it holds R.id.name when the icon and the arrow were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
