/*
 * Wraps the fragment_clinic_register layout in a typed holder that exposes its RecyclerView and
 * title TextView. inflate creates the view tree and forwards the root to bind. bind looks up both
 * ids in order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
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

public final class FragmentClinicRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clinicsList;

  @NonNull
  public final TextView textViewTitle;

  private FragmentClinicRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clinicsList, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.clinicsList = clinicsList;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag the root is created detached, and the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clinic_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicRegisterBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed;
      // for example, when clinics_list exists but text_view_title does not, the message names
      // text_view_title.
      id = R.id.clinics_list;
      RecyclerView clinicsList = ViewBindings.findChildViewById(rootView, id);
      if (clinicsList == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentClinicRegisterBinding((ConstraintLayout) rootView, clinicsList,
          textViewTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.ixlafen.fauna:id/clinics_list, so the message shows a readable name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
