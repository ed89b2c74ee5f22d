/*
 * Gives typed access to the fragment_create_account layout. Its root is a ScrollView holding two
 * MaterialButtons, three TextInputLayouts, three TextInputEditTexts and a TextView. inflate turns
 * the resource into a view tree and passes the root to bind. bind resolves nine ids one after
 * another and either builds the binding in a single constructor call or stops at the first absent
 * id and throws. The layouts and the edit texts are kept as separate fields, so a caller can reach
 * either the text field or its surrounding layout directly.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * The root is a ScrollView here rather than a ConstraintLayout, so getRoot returns ScrollView
   * and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAlreadyUser;

  @NonNull
  public final MaterialButton buttonCreateUser;

  @NonNull
  public final TextInputEditText textInputEditTextAccessCode;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextPhone;

  @NonNull
  public final TextInputLayout textInputLayoutAccessCode;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textViewFauna;

  /**
   * The parameter order matches the field assignments and the argument list in bind. Because the
   * three edit texts share one type and the three layouts share another, a reordering in only one
   * place would still compile but would wire views to the wrong fields.
   */
  private FragmentCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAlreadyUser, @NonNull MaterialButton buttonCreateUser,
      @NonNull TextInputEditText textInputEditTextAccessCode,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutAccessCode,
      @NonNull TextInputLayout textInputLayoutName, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextView textViewFauna) {
    this.rootView = rootView;
    this.buttonAlreadyUser = buttonAlreadyUser;
    this.buttonCreateUser = buttonCreateUser;
    this.textInputEditTextAccessCode = textInputEditTextAccessCode;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextPhone = textInputEditTextPhone;
    this.textInputLayoutAccessCode = textInputLayoutAccessCode;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textViewFauna = textViewFauna;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and without attaching it; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, so the parent only informs layout
    // parameters; attaching, when requested, is the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // Checks run buttons first, then edit texts, then layouts, then the title TextView. If both
      // text_input_edit_text_phone and text_input_layout_phone were absent, only the edit text id
      // would be reported, because it is checked earlier.
      id = R.id.button_already_user;
      MaterialButton buttonAlreadyUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlreadyUser == null) {
        break missingId;
      }

      id = R.id.button_create_user;
      MaterialButton buttonCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateUser == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_access_code;
      TextInputEditText textInputEditTextAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAccessCode == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_name;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_phone;
      TextInputEditText textInputEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhone == null) {
        break missingId;
      }

      id = R.id.text_input_layout_access_code;
      TextInputLayout textInputLayoutAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccessCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_name;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.text_view_fauna;
      TextView textViewFauna = ViewBindings.findChildViewById(rootView, id);
      if (textViewFauna == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, and it only runs after
      // all nine views have been found.
      return new FragmentCreateAccountBinding((ScrollView) rootView, buttonAlreadyUser,
          buttonCreateUser, textInputEditTextAccessCode, textInputEditTextName,
          textInputEditTextPhone, textInputLayoutAccessCode, textInputLayoutName,
          textInputLayoutPhone, textViewFauna);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
