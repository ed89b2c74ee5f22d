/*
 * Binds the fragmnet_user_edit layout to typed final fields: a ConstraintLayout root with a save
 * button, two edit texts, two text input layouts and a title text view. Both inflate overloads
 * delegate to bind. bind checks six child ids in order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmnetUserEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentUserEditButtonSave;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextPhoneNumber;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneNumber;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private FragmnetUserEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentUserEditButtonSave,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextPhoneNumber,
      @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPhoneNumber, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.fragmentUserEditButtonSave = fragmentUserEditButtonSave;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextPhoneNumber = textInputEditTextPhoneNumber;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root; attaching here would
    // return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.fragmnet_user_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetUserEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still set to that id, which the code after the block
    // reports.
    missingId: {
      // The save button is checked first, so if it and a later view are both absent, the message
      // names fragment_user_edit_button_save.
      id = R.id.fragment_user_edit_button_save;
      MaterialButton fragmentUserEditButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserEditButtonSave == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_name;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_phone_number;
      TextInputEditText textInputEditTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_name;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone_number;
      TextInputLayout textInputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new FragmnetUserEditBinding((ConstraintLayout) rootView, fragmentUserEditButtonSave,
          textInputEditTextName, textInputEditTextPhoneNumber, textInputLayoutName,
          textInputLayoutPhoneNumber, textViewTitle);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
