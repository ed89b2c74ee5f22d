/*
 * Binds the fragment_appointments layout, whose only required child is a RecyclerView, to a typed
 * field; inflate creates the tree and bind checks that child before the private constructor stores
 * it with the root.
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

public final class FragmentAppointmentsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView recyclerViewAppointments;

private FragmentAppointmentsBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView recyclerViewAppointments) {
  this.rootView = rootView;
  this.recyclerViewAppointments = recyclerViewAppointments;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is passed so the inflater returns the new root, not parent; attaching happens below, and
  // parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the view that is not found.
  int id;
  missingId: {
    id = R.id.recycler_view_appointments;
    RecyclerView recyclerViewAppointments = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewAppointments == null) {
      break missingId;
    }

    // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
    // after the child was found.
    return new FragmentAppointmentsBinding((ConstraintLayout) rootView, recyclerViewAppointments);
  }
  // getResourceName yields the full name of recycler_view_appointments, the only id that can be
  // missing here.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
