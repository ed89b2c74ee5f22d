/*
 * Binds the fragment_vaccination_card layout to typed final fields: a ConstraintLayout root with
 * one RecyclerView, eight text views and two plain views. Callers get an instance from inflate,
 * which inflates the layout and passes it to bind, or from bind directly on an existing view. bind
 * looks up eleven child ids in a fixed order and creates the binding only if all are present.
 * Otherwise it throws, naming the first id that was absent.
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

public final class FragmentVaccinationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view itself is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewVaccinationNotes;

  @NonNull
  public final TextView textViewAnimalAge;

  @NonNull
  public final TextView textViewAnimalAgeValue;

  @NonNull
  public final TextView textViewAnimalIdentificationNumber;

  @NonNull
  public final TextView textViewAnimalIdentificationNumberValue;

  @NonNull
  public final TextView textViewAnimalName;

  @NonNull
  public final TextView textViewAnimalRace;

  @NonNull
  public final TextView textViewPrimaryContactName;

  @NonNull
  public final TextView textViewPrimaryContactNameValue;

  /**
   * Typed as plain View, so callers get only View methods from this field without a cast.
   */
  @NonNull
  public final View viewAnimalVaccinationNotes;

  @NonNull
  public final View viewVaccinationNotesParent;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked all
   * eleven views for null.
   */
  private FragmentVaccinationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewVaccinationNotes,
      @NonNull TextView textViewAnimalAge, @NonNull TextView textViewAnimalAgeValue,
      @NonNull TextView textViewAnimalIdentificationNumber,
      @NonNull TextView textViewAnimalIdentificationNumberValue,
      @NonNull TextView textViewAnimalName, @NonNull TextView textViewAnimalRace,
      @NonNull TextView textViewPrimaryContactName,
      @NonNull TextView textViewPrimaryContactNameValue, @NonNull View viewAnimalVaccinationNotes,
      @NonNull View viewVaccinationNotesParent) {
    this.rootView = rootView;
    this.recyclerViewVaccinationNotes = recyclerViewVaccinationNotes;
    this.textViewAnimalAge = textViewAnimalAge;
    this.textViewAnimalAgeValue = textViewAnimalAgeValue;
    this.textViewAnimalIdentificationNumber = textViewAnimalIdentificationNumber;
    this.textViewAnimalIdentificationNumberValue = textViewAnimalIdentificationNumberValue;
    this.textViewAnimalName = textViewAnimalName;
    this.textViewAnimalRace = textViewAnimalRace;
    this.textViewPrimaryContactName = textViewPrimaryContactName;
    this.textViewPrimaryContactNameValue = textViewPrimaryContactNameValue;
    this.viewAnimalVaccinationNotes = viewAnimalVaccinationNotes;
    this.viewVaccinationNotesParent = viewVaccinationNotesParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccinationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout itself; attaching here
    // would return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_vaccination_card, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed, and the lines
    // after the block use it for the message.
    missingId: {
      id = R.id.recycler_view_vaccination_notes;
      RecyclerView recyclerViewVaccinationNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVaccinationNotes == null) {
        break missingId;
      }

      id = R.id.text_view_animal_age;
      TextView textViewAnimalAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalAge == null) {
        break missingId;
      }

      id = R.id.text_view_animal_age_value;
      TextView textViewAnimalAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalAgeValue == null) {
        break missingId;
      }

      id = R.id.text_view_animal_identification_number;
      TextView textViewAnimalIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.text_view_animal_identification_number_value;
      TextView textViewAnimalIdentificationNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalIdentificationNumberValue == null) {
        break missingId;
      }

      id = R.id.text_view_animal_name;
      TextView textViewAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalName == null) {
        break missingId;
      }

      id = R.id.text_view_animal_race;
      TextView textViewAnimalRace = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimalRace == null) {
        break missingId;
      }

      id = R.id.text_view_primary_contact_name;
      TextView textViewPrimaryContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimaryContactName == null) {
        break missingId;
      }

      id = R.id.text_view_primary_contact_name_value;
      TextView textViewPrimaryContactNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimaryContactNameValue == null) {
        break missingId;
      }

      // The two plain View lookups fail only when the id is absent. Typed lookups above can also
      // fail with ClassCastException when the view found has a different class.
      id = R.id.view_animal_vaccination_notes;
      View viewAnimalVaccinationNotes = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimalVaccinationNotes == null) {
        break missingId;
      }

      id = R.id.view_vaccination_notes_parent;
      View viewVaccinationNotesParent = ViewBindings.findChildViewById(rootView, id);
      if (viewVaccinationNotesParent == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentVaccinationCardBinding((ConstraintLayout) rootView,
          recyclerViewVaccinationNotes, textViewAnimalAge, textViewAnimalAgeValue,
          textViewAnimalIdentificationNumber, textViewAnimalIdentificationNumberValue,
          textViewAnimalName, textViewAnimalRace, textViewPrimaryContactName,
          textViewPrimaryContactNameValue, viewAnimalVaccinationNotes, viewVaccinationNotesParent);
    }
    // Resolves the failed id to its package:type/entry name so the exception text says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
