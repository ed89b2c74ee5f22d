/*
 * Wraps the list_item_discharge_note_item_headline layout as its root ConstraintLayout plus an
 * imageViewIcon ImageView and a textViewItemType TextView. The inflate overloads create the tree
 * and pass its root to bind; bind resolves the ImageView first, then the TextView, and throws
 * naming the first ID it cannot find.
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

public final class ListItemDischargeNoteItemHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewItemType;

  private ListItemDischargeNoteItemHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewItemType) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewItemType = textViewItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDischargeNoteItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDischargeNoteItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, while parent still sets
    // layout params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_discharge_note_item_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDischargeNoteItemHeadlineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // If image_view_icon resolves but text_view_item_type does not, id holds
    // R.id.text_view_item_type at the break and the exception names it.
    missingId: {
      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The found view is assigned to a TextView, so a view of another class under this ID throws
      // ClassCastException at the assignment.
      id = R.id.text_view_item_type;
      TextView textViewItemType = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ListItemDischargeNoteItemHeadlineBinding((ConstraintLayout) rootView,
          imageViewIcon, textViewItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
