/*
 * Wraps the list_item_discharge_note_item_description layout as its root ConstraintLayout and two
 * TextViews, one under text_view_discharge_note_item_message and one under
 * text_view_discharge_note_item_type. inflate builds the tree and passes the root to bind; bind
 * finds both TextViews by ID and throws, naming the missing ID, if either is absent.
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

public final class ListItemDischargeNoteItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDischargeNoteItemMessage;

  @NonNull
  public final TextView textViewDischargeNoteItemType;

  private ListItemDischargeNoteItemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDischargeNoteItemMessage,
      @NonNull TextView textViewDischargeNoteItemType) {
    this.rootView = rootView;
    this.textViewDischargeNoteItemMessage = textViewDischargeNoteItemMessage;
    this.textViewDischargeNoteItemType = textViewDischargeNoteItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDischargeNoteItemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDischargeNoteItemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root rather than parent, while parent still supplies the
    // root's layout params; attaching is left to the next lines.
    View root = inflater.inflate(R.layout.list_item_discharge_note_item_description, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDischargeNoteItemDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The message view is looked up first: if it is missing, id is
    // R.id.text_view_discharge_note_item_message at the break and the type view is never searched.
    missingId: {
      id = R.id.text_view_discharge_note_item_message;
      TextView textViewDischargeNoteItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDischargeNoteItemMessage == null) {
        break missingId;
      }

      id = R.id.text_view_discharge_note_item_type;
      TextView textViewDischargeNoteItemType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDischargeNoteItemType == null) {
        break missingId;
      }

      // Both views are TextView, so the arguments must stay message first, then type, matching the
      // constructor; swapping them would compile but bind each field to the other view. The cast
      // needs a ConstraintLayout root.
      return new ListItemDischargeNoteItemDescriptionBinding((ConstraintLayout) rootView,
          textViewDischargeNoteItemMessage, textViewDischargeNoteItemType);
    }
    // getResourceName yields a package:type/entry string, so the message ends in the entry name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
