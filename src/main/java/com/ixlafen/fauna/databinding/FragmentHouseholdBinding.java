/*
 * Wraps the views of the fragment_household layout in typed final fields, so callers do not have
 * to look them up again. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves seven required children by id and hands them all to the private constructor in one
 * call. A returned instance therefore holds every view, and if any view is absent, bind throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHouseholdBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a cast. getRoot returns it with the type narrowed from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButtonAdd;

  @NonNull
  public final FloatingActionButton floatingActionButtonEdit;

  @NonNull
  public final TextView householdAddress;

  @NonNull
  public final TextView householdTitle;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final RecyclerView recyclerViewHousehold;

  @NonNull
  public final TextView textViewHouseholdRecyclerViewTitle;

  /**
   * Private, and bind is its only caller in this class, so no instance can be built with a view
   * that failed its lookup.
   */
  private FragmentHouseholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButtonAdd,
      @NonNull FloatingActionButton floatingActionButtonEdit, @NonNull TextView householdAddress,
      @NonNull TextView householdTitle, @NonNull ImageView imageViewHeader,
      @NonNull RecyclerView recyclerViewHousehold,
      @NonNull TextView textViewHouseholdRecyclerViewTitle) {
    this.rootView = rootView;
    this.floatingActionButtonAdd = floatingActionButtonAdd;
    this.floatingActionButtonEdit = floatingActionButtonEdit;
    this.householdAddress = householdAddress;
    this.householdTitle = householdTitle;
    this.imageViewHeader = imageViewHeader;
    this.recyclerViewHousehold = recyclerViewHousehold;
    this.textViewHouseholdRecyclerViewTitle = textViewHouseholdRecyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and has no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving it detached. Attaching happens on the next lines, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHouseholdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view. For example, if household_address is absent, both buttons
    // are found, the third lookup returns null, and the message names household_address.
    missingId: {
      id = R.id.floating_action_button_add;
      FloatingActionButton floatingActionButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAdd == null) {
        break missingId;
      }

      id = R.id.floating_action_button_edit;
      FloatingActionButton floatingActionButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonEdit == null) {
        break missingId;
      }

      id = R.id.household_address;
      TextView householdAddress = ViewBindings.findChildViewById(rootView, id);
      if (householdAddress == null) {
        break missingId;
      }

      id = R.id.household_title;
      TextView householdTitle = ViewBindings.findChildViewById(rootView, id);
      if (householdTitle == null) {
        break missingId;
      }

      id = R.id.image_view_header;
      ImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_household;
      RecyclerView recyclerViewHousehold = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHousehold == null) {
        break missingId;
      }

      id = R.id.text_view_household_recycler_view_title;
      TextView textViewHouseholdRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHouseholdRecyclerViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead.
      return new FragmentHouseholdBinding((ConstraintLayout) rootView, floatingActionButtonAdd,
          floatingActionButtonEdit, householdAddress, householdTitle, imageViewHeader,
          recyclerViewHousehold, textViewHouseholdRecyclerViewTitle);
    }
    // Turns the numeric id left from the failed lookup into its resource name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
