/*
 * Wraps the fragment_discharge_notes layout, a ConstraintLayout root with one RecyclerView.
 * inflate builds the tree and bind checks the single required id. The result either carries both
 * references or construction fails with a NullPointerException naming
 * recycler_view_discharge_notes.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;

public final class FragmentDischargeNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDischargeNotes;

  private FragmentDischargeNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDischargeNotes) {
    this.rootView = rootView;
    this.recyclerViewDischargeNotes = recyclerViewDischargeNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDischargeNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDischargeNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root and not the parent;
    // bind depends on that to search and cast the right view.
    View root = inflater.inflate(R.layout.fragment_discharge_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDischargeNotesBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // With only one lookup, the failure message can name only this id, for example
      // com.ixlafen.fauna:id/recycler_view_discharge_notes.
      id = R.id.recycler_view_discharge_notes;
      RecyclerView recyclerViewDischargeNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDischargeNotes == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentDischargeNotesBinding((ConstraintLayout) rootView,
          recyclerViewDischargeNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
