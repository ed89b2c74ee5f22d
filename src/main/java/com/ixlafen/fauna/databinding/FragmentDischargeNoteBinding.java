/*
 * Exposes the views of the fragment_discharge_note layout: a header ConstraintLayout, three
 * TextViews and a RecyclerView, all under a ConstraintLayout root. inflate creates the tree from
 * the resource and passes its root to bind. bind resolves the five children in order and throws
 * with the resource name of the first absent id, so a returned binding never holds a null view.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;

public final class FragmentDischargeNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.constraint_layout_header, separate from the private
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final RecyclerView recyclerViewDischargeNoteItems;

  @NonNull
  public final TextView textViewAnimalName;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Called only from bind, with views already checked for null; the fields are final, so one
   * binding stays tied to one view tree.
   */
  private FragmentDischargeNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutHeader,
      @NonNull RecyclerView recyclerViewDischargeNoteItems,
      @NonNull TextView textViewAnimalName, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.recyclerViewDischargeNoteItems = recyclerViewDischargeNoteItems;
    this.textViewAnimalName = textViewAnimalName;
    this.textViewDateTime = textViewDateTime;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDischargeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDischargeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attachToParent is handled by the addView below, so
    // bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_discharge_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDischargeNoteBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup; with the header found but
      // recycler_view_discharge_note_items absent, the break leaves id at that second value, and
      // the exception then names it.
      id = R.id.constraint_layout_header;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_discharge_note_items;
      RecyclerView recyclerViewDischargeNoteItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDischargeNoteItems == null) {
        break missingId;
      }

      id = R.id.text_view_animal_name;
      TextView textViewAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalName == null) {
        break missingId;
      }

      id = R.id.text_view_date_time;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of another type raises
      // ClassCastException only after all five lookups have passed.
      return new FragmentDischargeNoteBinding((ConstraintLayout) rootView,
          constraintLayoutHeader, recyclerViewDischargeNoteItems, textViewAnimalName,
          textViewDateTime, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
