/*
 * Binds the views of the fragment_animal layout to typed final fields so callers reach them
 * without their own id lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind looks up each required id under that root and, only when all twenty-four are
 * found, passes them with the root to the private constructor. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException, so no instance
 * ever exists with a missing view. An instance holds nothing but these references, set once and
 * never reassigned.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code accept any binding and reach its root through
 * getRoot; every public field is final and non-null once bind returns.
 */
public final class FragmentAnimalBinding implements ViewBinding {
/**
 * Returned by getRoot; typed ConstraintLayout because bind casts the view it receives to that
 * class before storing it.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RadioButton buttonCat;

@NonNull
public final MaterialButton buttonCreateAnimal;

@NonNull
public final RadioButton buttonDog;

@NonNull
public final RadioButton buttonFemale;

@NonNull
public final RadioButton buttonMale;

@NonNull
public final RadioButton buttonRodent;

@NonNull
public final ConstraintLayout constraintLayoutDateOfBirth;

@NonNull
public final SwitchMaterial switchSterilized;

@NonNull
public final TextInputLayout textFieldColor;

@NonNull
public final TextInputLayout textFieldIdentificationNumber;

@NonNull
public final TextInputLayout textFieldInsurancePolicyNumber;

@NonNull
public final TextInputLayout textFieldRace;

/**
 * Held as a plain TextView, not a TextInputEditText like the other textInputEditText fields, so
 * only TextView members are reachable through it without a cast.
 */
@NonNull
public final TextView textInputEditTextDateOfBirth;

@NonNull
public final TextInputEditText textInputEditTextInsurancePolicyNumber;

@NonNull
public final TextInputEditText textInputEditTextName;

@NonNull
public final TextInputEditText textInputEditTextTextFieldColor;

@NonNull
public final TextInputEditText textInputEditTextTextFieldIdentificationNumber;

@NonNull
public final TextInputEditText textInputEditTextTextFieldRace;

/**
 * Also a plain TextView, unlike textInputLayoutName, which is held as a TextInputLayout.
 */
@NonNull
public final TextView textInputLayoutDateOfBirth;

@NonNull
public final TextInputLayout textInputLayoutName;

@NonNull
public final TextView textViewGender;

@NonNull
public final RadioGroup viewAnimalGender;

@NonNull
public final TextView viewAnimalTitle;

@NonNull
public final RadioGroup viewAnimalType;

/**
 * Private, so bind is the only way to build an instance, and every argument has already passed its
 * null check; the constructor only stores references and does no work of its own.
 */
private FragmentAnimalBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton buttonCat,
    @NonNull MaterialButton buttonCreateAnimal, @NonNull RadioButton buttonDog,
    @NonNull RadioButton buttonFemale, @NonNull RadioButton buttonMale,
    @NonNull RadioButton buttonRodent, @NonNull ConstraintLayout constraintLayoutDateOfBirth,
    @NonNull SwitchMaterial switchSterilized, @NonNull TextInputLayout textFieldColor,
    @NonNull TextInputLayout textFieldIdentificationNumber,
    @NonNull TextInputLayout textFieldInsurancePolicyNumber,
    @NonNull TextInputLayout textFieldRace, @NonNull TextView textInputEditTextDateOfBirth,
    @NonNull TextInputEditText textInputEditTextInsurancePolicyNumber,
    @NonNull TextInputEditText textInputEditTextName,
    @NonNull TextInputEditText textInputEditTextTextFieldColor,
    @NonNull TextInputEditText textInputEditTextTextFieldIdentificationNumber,
    @NonNull TextInputEditText textInputEditTextTextFieldRace,
    @NonNull TextView textInputLayoutDateOfBirth, @NonNull TextInputLayout textInputLayoutName,
    @NonNull TextView textViewGender, @NonNull RadioGroup viewAnimalGender,
    @NonNull TextView viewAnimalTitle, @NonNull RadioGroup viewAnimalType) {
  this.rootView = rootView;
  this.buttonCat = buttonCat;
  this.buttonCreateAnimal = buttonCreateAnimal;
  this.buttonDog = buttonDog;
  this.buttonFemale = buttonFemale;
  this.buttonMale = buttonMale;
  this.buttonRodent = buttonRodent;
  this.constraintLayoutDateOfBirth = constraintLayoutDateOfBirth;
  this.switchSterilized = switchSterilized;
  this.textFieldColor = textFieldColor;
  this.textFieldIdentificationNumber = textFieldIdentificationNumber;
  this.textFieldInsurancePolicyNumber = textFieldInsurancePolicyNumber;
  this.textFieldRace = textFieldRace;
  this.textInputEditTextDateOfBirth = textInputEditTextDateOfBirth;
  this.textInputEditTextInsurancePolicyNumber = textInputEditTextInsurancePolicyNumber;
  this.textInputEditTextName = textInputEditTextName;
  this.textInputEditTextTextFieldColor = textInputEditTextTextFieldColor;
  this.textInputEditTextTextFieldIdentificationNumber = textInputEditTextTextFieldIdentificationNumber;
  this.textInputEditTextTextFieldRace = textInputEditTextTextFieldRace;
  this.textInputLayoutDateOfBirth = textInputLayoutDateOfBirth;
  this.textInputLayoutName = textInputLayoutName;
  this.textViewGender = textViewGender;
  this.viewAnimalGender = viewAnimalGender;
  this.viewAnimalTitle = viewAnimalTitle;
  this.viewAnimalType = viewAnimalType;
}

/**
 * Returns exactly the view bind received, with the narrower ConstraintLayout type that overriding
 * the ViewBinding method allows.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Same as inflating with no parent and no attaching; with a null parent, LayoutInflater does not
 * create layout params for the root from the layout's XML attributes.
 */
@NonNull
public static FragmentAnimalBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates fragment_animal and binds it; when attachToParent is true the new root is added to
 * parent as its last child.
 */
@NonNull
public static FragmentAnimalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is passed even when attaching, so the inflater returns the layout's own root rather than
  // parent, while a non-null parent still supplies the root's layout params.
  View root = inflater.inflate(R.layout.fragment_animal, parent, false);
  // Attaching is done by hand; parent must be non-null here, or addView throws a
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after any attaching, so if a required id is missing the exception comes after the
  // root has already been added to parent.
  return bind(root);
}

/**
 * Each step writes the id before searching, so when a search returns null the labelled break
 * leaves id set to exactly the missing one. Example: if button_dog is absent, button_cat and
 * button_create_animal are found, and id becomes R.id.button_dog. That lookup yields null, control
 * jumps past the block and the exception names button_dog; no later id is checked.
 */
@NonNull
public static FragmentAnimalBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is not found.
  int id;
  missingId: {
    // Lookups follow the alphabetical order of the field names, which decides which id is reported
    // when several are missing at once.
    id = R.id.button_cat;
    // findChildViewById is generic in its return type, so a view of another class under this id
    // makes the implicit cast at this assignment throw ClassCastException instead of taking the
    // break.
    RadioButton buttonCat = ViewBindings.findChildViewById(rootView, id);
    if (buttonCat == null) {
      break missingId;
    }

    id = R.id.button_create_animal;
    MaterialButton buttonCreateAnimal = ViewBindings.findChildViewById(rootView, id);
    if (buttonCreateAnimal == null) {
      break missingId;
    }

    id = R.id.button_dog;
    RadioButton buttonDog = ViewBindings.findChildViewById(rootView, id);
    if (buttonDog == null) {
      break missingId;
    }

    id = R.id.button_female;
    RadioButton buttonFemale = ViewBindings.findChildViewById(rootView, id);
    if (buttonFemale == null) {
      break missingId;
    }

    id = R.id.button_male;
    RadioButton buttonMale = ViewBindings.findChildViewById(rootView, id);
    if (buttonMale == null) {
      break missingId;
    }

    id = R.id.button_rodent;
    RadioButton buttonRodent = ViewBindings.findChildViewById(rootView, id);
    if (buttonRodent == null) {
      break missingId;
    }

    id = R.id.constraint_layout_date_of_birth;
    ConstraintLayout constraintLayoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutDateOfBirth == null) {
      break missingId;
    }

    id = R.id.switch_sterilized;
    SwitchMaterial switchSterilized = ViewBindings.findChildViewById(rootView, id);
    if (switchSterilized == null) {
      break missingId;
    }

    id = R.id.text_field_color;
    TextInputLayout textFieldColor = ViewBindings.findChildViewById(rootView, id);
    if (textFieldColor == null) {
      break missingId;
    }

    id = R.id.text_field_identification_number;
    TextInputLayout textFieldIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
    if (textFieldIdentificationNumber == null) {
      break missingId;
    }

    id = R.id.text_field_insurance_policy_number;
    TextInputLayout textFieldInsurancePolicyNumber = ViewBindings.findChildViewById(rootView, id);
    if (textFieldInsurancePolicyNumber == null) {
      break missingId;
    }

    id = R.id.text_field_race;
    TextInputLayout textFieldRace = ViewBindings.findChildViewById(rootView, id);
    if (textFieldRace == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_date_of_birth;
    // Only a TextView is required under this id, so any TextView subclass in the layout passes the
    // implicit cast.
    TextView textInputEditTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextDateOfBirth == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_insurance_policy_number;
    TextInputEditText textInputEditTextInsurancePolicyNumber = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextInsurancePolicyNumber == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_name;
    TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextName == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_text_field_color;
    TextInputEditText textInputEditTextTextFieldColor = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextTextFieldColor == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_text_field_identification_number;
    TextInputEditText textInputEditTextTextFieldIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextTextFieldIdentificationNumber == null) {
      break missingId;
    }

    id = R.id.text_input_edit_text_text_field_race;
    TextInputEditText textInputEditTextTextFieldRace = ViewBindings.findChildViewById(rootView, id);
    if (textInputEditTextTextFieldRace == null) {
      break missingId;
    }

    id = R.id.text_input_layout_date_of_birth;
    TextView textInputLayoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
    if (textInputLayoutDateOfBirth == null) {
      break missingId;
    }

    id = R.id.text_input_layout_name;
    TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
    if (textInputLayoutName == null) {
      break missingId;
    }

    id = R.id.text_view_gender;
    TextView textViewGender = ViewBindings.findChildViewById(rootView, id);
    if (textViewGender == null) {
      break missingId;
    }

    id = R.id.view_animal_gender;
    // Taken as a RadioGroup; bind does not check which radio buttons belong to it or set any
    // checked state.
    RadioGroup viewAnimalGender = ViewBindings.findChildViewById(rootView, id);
    if (viewAnimalGender == null) {
      break missingId;
    }

    id = R.id.view_animal_title;
    TextView viewAnimalTitle = ViewBindings.findChildViewById(rootView, id);
    if (viewAnimalTitle == null) {
      break missingId;
    }

    id = R.id.view_animal_type;
    RadioGroup viewAnimalType = ViewBindings.findChildViewById(rootView, id);
    if (viewAnimalType == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded; the cast then requires the root itself to be a
    // ConstraintLayout and throws ClassCastException otherwise, even with all children found.
    return new FragmentAnimalBinding((ConstraintLayout) rootView, buttonCat, buttonCreateAnimal,
        buttonDog, buttonFemale, buttonMale, buttonRodent, constraintLayoutDateOfBirth,
        switchSterilized, textFieldColor, textFieldIdentificationNumber,
        textFieldInsurancePolicyNumber, textFieldRace, textInputEditTextDateOfBirth,
        textInputEditTextInsurancePolicyNumber, textInputEditTextName, textInputEditTextTextFieldColor,
        textInputEditTextTextFieldIdentificationNumber, textInputEditTextTextFieldRace,
        textInputLayoutDateOfBirth, textInputLayoutName, textViewGender, viewAnimalGender,
        viewAnimalTitle, viewAnimalType);
  }
  // Runs only after a break; getResourceName turns the int id into its full package:type/entry
  // name, so the message shows a readable id rather than a number.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null keeps the @NonNull result of bind true on every path that
  // returns.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
