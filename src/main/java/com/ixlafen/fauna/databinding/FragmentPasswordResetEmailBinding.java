/*
 * Binds the fragment_password_reset_email layout to typed final fields: a ScrollView root with two
 * buttons, an edit text, a text input layout and two text views. Both inflate overloads end in
 * bind, which checks six child ids in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it did not find.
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

public final class FragmentPasswordResetEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSendEmail;

  @NonNull
  public final TextInputEditText textInputEditTextAccessCode;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance is built by bind after all six views have been found.
   */
  private FragmentPasswordResetEmailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonSendEmail,
      @NonNull TextInputEditText textInputEditTextAccessCode,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView textViewHeader,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSendEmail = buttonSendEmail;
    this.textInputEditTextAccessCode = textInputEditTextAccessCode;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textViewHeader = textViewHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own ScrollView and not
    // the parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_password_reset_email, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true, since addView is called
    // on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null result breaks out of this block while id still names the view that failed, and the
    // code below builds the error from it.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_send_email;
      MaterialButton buttonSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_access_code;
      TextInputEditText textInputEditTextAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAccessCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if bind
      // was given a root that is not a ScrollView.
      return new FragmentPasswordResetEmailBinding((ScrollView) rootView, buttonBack, buttonSendEmail,
          textInputEditTextAccessCode, textInputLayoutPhone, textViewHeader, textViewTitle);
    }
    // Turns the failed numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
