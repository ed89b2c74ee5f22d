/*
 * Wraps the list_item_household_invitation layout as its root ConstraintLayout plus an icon
 * ImageView and name and subTitle TextViews. Both inflate overloads create the tree and pass its
 * root to bind; bind resolves icon, name and subTitle in that order and throws naming the first
 * absent one, so a returned binding has no null fields.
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

public final class ListItemHouseholdInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  private ListItemHouseholdInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHouseholdInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHouseholdInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent while parent still
    // supplies layout params; attaching is then done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_household_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHouseholdInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id records the lookup in progress: if icon is found but name is not, id is R.id.name at the
    // break, subTitle is never searched, and the message ends in id/name.
    missingId: {
      // The icon and subTitle IDs are the same ones ListItemDischargeNoteBinding looks up; only
      // name is specific to this layout.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // name and subTitle are both TextView, so the argument order must match the constructor or
      // the two fields would silently swap; the cast requires a ConstraintLayout root.
      return new ListItemHouseholdInvitationBinding((ConstraintLayout) rootView, icon, name,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
