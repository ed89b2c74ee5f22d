/*
 * Turns the fragment_clinic layout into a typed holder of its views. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the one required RecyclerView by id
 * and throws if it is absent, so a returned binding always has both references set.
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

public final class FragmentClinicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewClinic;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the final fields never change
   * afterwards.
   */
  private FragmentClinicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewClinic) {
    this.rootView = rootView;
    this.recyclerViewClinic = recyclerViewClinic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout
    // parameters and adding happens in the step below; a true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      id = R.id.recycler_view_clinic;
      RecyclerView recyclerViewClinic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClinic == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentClinicBinding((ConstraintLayout) rootView, recyclerViewClinic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
