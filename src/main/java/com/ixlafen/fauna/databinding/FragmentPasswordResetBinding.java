/*
 * Connects the views of the fragment_password_reset layout to typed, final public fields, so
 * callers need no findViewById. An instance comes from one of the inflate overloads or from bind
 * on a view that is already inflated. Both inflate paths end in bind, which looks up ten child
 * views by id in a fixed order and either builds the binding or throws. Every field is set once in
 * the private constructor, so a binding always refers to the one view tree it was built from.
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

public final class FragmentPasswordResetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it holds the ScrollView type because bind casts
   * the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSetPassword;

  @NonNull
  public final TextView fragmentPasswordResetTextViewSubtitle;

  @NonNull
  public final TextView fragmentPasswordResetTextViewTitle;

  @NonNull
  public final TextInputEditText textInputEditTextAccessCode;

  @NonNull
  public final TextInputEditText textInputEditTextPasswordConfirm;

  @NonNull
  public final TextInputEditText textInputEditTextToken;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutToken;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentPasswordResetBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonSetPassword,
      @NonNull TextView fragmentPasswordResetTextViewSubtitle,
      @NonNull TextView fragmentPasswordResetTextViewTitle,
      @NonNull TextInputEditText textInputEditTextAccessCode,
      @NonNull TextInputEditText textInputEditTextPasswordConfirm,
      @NonNull TextInputEditText textInputEditTextToken,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPasswordConfirm,
      @NonNull TextInputLayout textInputLayoutToken) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSetPassword = buttonSetPassword;
    this.fragmentPasswordResetTextViewSubtitle = fragmentPasswordResetTextViewSubtitle;
    this.fragmentPasswordResetTextViewTitle = fragmentPasswordResetTextViewTitle;
    this.textInputEditTextAccessCode = textInputEditTextAccessCode;
    this.textInputEditTextPasswordConfirm = textInputEditTextPasswordConfirm;
    this.textInputEditTextToken = textInputEditTextToken;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordConfirm = textInputLayoutPasswordConfirm;
    this.textInputLayoutToken = textInputLayoutToken;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root stays the layout's own top
    // view. Attaching here would make inflate return parent, and bind would then wrongly treat
    // parent as the root.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labelled block: any failed lookup breaks out while id still holds the id that failed, so the
    // code after the block knows which one to report.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // For example, if button_back is found but this lookup returns null, id is
      // R.id.button_set_password at the break and the exception names that entry; views later in
      // the order are not checked at all.
      id = R.id.button_set_password;
      MaterialButton buttonSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetPassword == null) {
        break missingId;
      }

      id = R.id.fragment_password_reset_text_view_subtitle;
      TextView fragmentPasswordResetTextViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPasswordResetTextViewSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_password_reset_text_view_title;
      TextView fragmentPasswordResetTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPasswordResetTextViewTitle == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_access_code;
      TextInputEditText textInputEditTextAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAccessCode == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_password_confirm;
      TextInputEditText textInputEditTextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_token;
      TextInputEditText textInputEditTextToken = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextToken == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password_confirm;
      TextInputLayout textInputLayoutPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.text_input_layout_token;
      TextInputLayout textInputLayoutToken = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutToken == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a ScrollView.
      return new FragmentPasswordResetBinding((ScrollView) rootView, buttonBack, buttonSetPassword,
          fragmentPasswordResetTextViewSubtitle, fragmentPasswordResetTextViewTitle,
          textInputEditTextAccessCode, textInputEditTextPasswordConfirm, textInputEditTextToken,
          textInputLayoutPassword, textInputLayoutPasswordConfirm, textInputLayoutToken);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
