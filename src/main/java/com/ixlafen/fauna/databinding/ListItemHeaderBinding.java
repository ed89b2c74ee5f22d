/*
 * Wraps the list_item_header layout as its root ConstraintLayout and a single TextView under
 * text_view_list_item_header. inflate builds the tree and hands the root to bind, which finds that
 * one TextView and throws if it is absent.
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

public final class ListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewListItemHeader;

  private ListItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewListItemHeader) {
    this.rootView = rootView;
    this.textViewListItemHeader = textViewListItemHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than parent, with parent still supplying layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: a failed lookup goes straight to the throw,
    // naming text_view_list_item_header.
    int id = R.id.text_view_list_item_header;
    TextView textViewListItemHeader = ViewBindings.findChildViewById(rootView, id);
    if (textViewListItemHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root element is a ConstraintLayout; another root type throws
    // ClassCastException.
    return new ListItemHeaderBinding((ConstraintLayout) rootView, textViewListItemHeader);
  }
}
