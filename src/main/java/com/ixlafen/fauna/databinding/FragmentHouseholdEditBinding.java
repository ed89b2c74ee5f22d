/*
 * Wraps the views of the fragment_household_edit layout, whose root is a ScrollView, in typed
 * final fields. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves nine required children by id: one MaterialButton, four
 * TextInputEditText views and four TextInputLayout views. It then passes them all to the private
 * constructor at once, so a returned instance holds every one of them. If any view is absent, bind
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentHouseholdEditBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a cast to ScrollView. getRoot exposes it with that
   * narrowed type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton fragmentHouseholdButtonSave;

  @NonNull
  public final TextInputEditText textInputEditTextCity;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextPostalCode;

  @NonNull
  public final TextInputEditText textInputEditTextStreet;

  /**
   * Each TextInputLayout is found by its own id, separately from the TextInputEditText fields
   * above, so the layout needs both ids for bind to succeed.
   */
  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPostalCode;

  @NonNull
  public final TextInputLayout textInputLayoutStreet;

  /**
   * Private, and bind is its only caller in this class, so an instance always carries all nine
   * non-null views.
   */
  private FragmentHouseholdEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton fragmentHouseholdButtonSave,
      @NonNull TextInputEditText textInputEditTextCity,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextPostalCode,
      @NonNull TextInputEditText textInputEditTextStreet,
      @NonNull TextInputLayout textInputLayoutCity, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPostalCode,
      @NonNull TextInputLayout textInputLayoutStreet) {
    this.rootView = rootView;
    this.fragmentHouseholdButtonSave = fragmentHouseholdButtonSave;
    this.textInputEditTextCity = textInputEditTextCity;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextPostalCode = textInputEditTextPostalCode;
    this.textInputEditTextStreet = textInputEditTextStreet;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPostalCode = textInputLayoutPostalCode;
    this.textInputLayoutStreet = textInputLayoutStreet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseholdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseholdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent but leaves it detached. The addView below then needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_household_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHouseholdEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it set to the view that failed, and
    // lookups stop at the first miss. For example, if text_input_layout_city is missing, the
    // button and the four edit texts are found, the sixth lookup returns null, and the message
    // names text_input_layout_city.
    missingId: {
      id = R.id.fragment_household_button_save;
      MaterialButton fragmentHouseholdButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHouseholdButtonSave == null) {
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

      id = R.id.text_input_layout_postal_code;
      TextInputLayout textInputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_street;
      TextInputLayout textInputLayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutStreet == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root to be a ScrollView,
      // otherwise a ClassCastException is raised here.
      return new FragmentHouseholdEditBinding((ScrollView) rootView, fragmentHouseholdButtonSave,
          textInputEditTextCity, textInputEditTextName, textInputEditTextPostalCode,
          textInputEditTextStreet, textInputLayoutCity, textInputLayoutName,
          textInputLayoutPostalCode, textInputLayoutStreet);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
