/*
 * Binds the fragment_create_household layout: a ScrollView with back and create MaterialButtons,
 * four TextInputEditTexts and four TextInputLayouts. Both inflate overloads build the view tree
 * from the resource and hand its root to bind, which also serves directly when the tree already
 * exists. bind resolves ten ids in a fixed sequence and records each id before its lookup so that
 * a failure can name it. It constructs the binding only once every view is present, so no field of
 * a returned instance is null.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateHouseholdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonCreateHousehold;

  @NonNull
  public final TextInputEditText textInputEditTextCity;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextPostalCode;

  @NonNull
  public final TextInputEditText textInputEditTextStreet;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutStreet;

  /**
   * Resolved from R.id.text_input_postal_code, the last of the ten lookups in bind.
   */
  @NonNull
  public final TextInputLayout textInputPostalCode;

  /**
   * All arguments are positional and several share a type, so the order here, the field
   * assignments and the call in bind must stay aligned; swapping two TextInputEditText arguments
   * would still compile but would bind the wrong views.
   */
  private FragmentCreateHouseholdBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonCreateHousehold,
      @NonNull TextInputEditText textInputEditTextCity,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextPostalCode,
      @NonNull TextInputEditText textInputEditTextStreet,
      @NonNull TextInputLayout textInputLayoutCity, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutStreet,
      @NonNull TextInputLayout textInputPostalCode) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCreateHousehold = buttonCreateHousehold;
    this.textInputEditTextCity = textInputEditTextCity;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextPostalCode = textInputEditTextPostalCode;
    this.textInputEditTextStreet = textInputEditTextStreet;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutStreet = textInputLayoutStreet;
    this.textInputPostalCode = textInputPostalCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root has no
    // parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_household, parent, false);
    // A true flag with a null parent throws here, so attaching requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateHouseholdBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // This is the first lookup; if button_back is absent, nothing else is searched and the
      // message names button_back.
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_create_household;
      MaterialButton buttonCreateHousehold = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateHousehold == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_city;
      TextInputEditText textInputEditTextCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextCity == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_name;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      // Edit texts are checked in the order city, name, postal code, street, before any layout.
      // Reordering these blocks changes only which id is reported when more than one is absent.
      id = R.id.text_input_edit_text_postal_code;
      TextInputEditText textInputEditTextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPostalCode == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_street;
      TextInputEditText textInputEditTextStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextStreet == null) {
        break missingId;
      }

      id = R.id.text_input_layout_city;
      TextInputLayout textInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCity == null) {
        break missingId;
      }

      id = R.id.text_input_layout_name;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_street;
      TextInputLayout textInputLayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutStreet == null) {
        break missingId;
      }

      id = R.id.text_input_postal_code;
      TextInputLayout textInputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputPostalCode == null) {
        break missingId;
      }

      // Reached only after ten successful lookups; the ScrollView cast throws ClassCastException
      // if the root is some other view type.
      return new FragmentCreateHouseholdBinding((ScrollView) rootView, buttonBack,
          buttonCreateHousehold, textInputEditTextCity, textInputEditTextName,
          textInputEditTextPostalCode, textInputEditTextStreet, textInputLayoutCity,
          textInputLayoutName, textInputLayoutStreet, textInputPostalCode);
    }
    // The resource name has the form package:id/entry, for example
    // com.ixlafen.fauna:id/text_input_postal_code, and is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
