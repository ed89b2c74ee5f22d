/*
 * Binds the item_icon_text layout, a ConstraintLayout holding one ImageView and one TextView, to
 * typed fields, through inflate or through bind on an existing view.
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

public final class ItemIconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewItemIconText;

  @NonNull
  public final TextView textViewItemIconText;

  private ItemIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItemIconText, @NonNull TextView textViewItemIconText) {
    this.rootView = rootView;
    this.imageViewItemIconText = imageViewItemIconText;
    this.textViewItemIconText = textViewItemIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root rather than parent,
    // as the cast in bind needs.
    View root = inflater.inflate(R.layout.item_icon_text, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out with id holding the id that was not found.
    missingId: {
      id = R.id.image_view_item_icon_text;
      ImageView imageViewItemIconText = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemIconText == null) {
        break missingId;
      }

      id = R.id.text_view_item_icon_text_;
      TextView textViewItemIconText = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemIconText == null) {
        break missingId;
      }

      // Built only when both views were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemIconTextBinding((ConstraintLayout) rootView, imageViewItemIconText,
          textViewItemIconText);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
