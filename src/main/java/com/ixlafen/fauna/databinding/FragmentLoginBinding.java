/*
 * Wraps the eight views of the fragment_login layout in typed final fields on a RelativeLayout
 * root. Both inflate overloads funnel into bind, which also accepts a root inflated elsewhere.
 * bind resolves each required child by id in a fixed order and passes them all to the private
 * constructor at once, so a returned instance holds every view. If any view is missing, bind
 * throws a NullPointerException whose message names the first missing id.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a cast to RelativeLayout. getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextInputEditText textInputEditTextAccessCode;

  @NonNull
  public final TextInputEditText textInputEditTextPhone;

  /**
   * The TextInputLayout fields are found by their own ids, independently of the TextInputEditText
   * fields, so the layout must define both kinds for bind to succeed.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAccessCode;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textViewFauna;

  @NonNull
  public final TextView textViewNoInviteCode;

  @NonNull
  public final TextView textViewSubTitle;

  /**
   * Private, and bind is its only caller in this class, so all eight fields of an instance are
   * non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonLogin,
      @NonNull TextInputEditText textInputEditTextAccessCode,
      @NonNull TextInputEditText textInputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutAccessCode,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView textViewFauna,
      @NonNull TextView textViewNoInviteCode, @NonNull TextView textViewSubTitle) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.textInputEditTextAccessCode = textInputEditTextAccessCode;
    this.textInputEditTextPhone = textInputEditTextPhone;
    this.textInputLayoutAccessCode = textInputLayoutAccessCode;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textViewFauna = textViewFauna;
    this.textViewNoInviteCode = textViewNoInviteCode;
    this.textViewSubTitle = textViewSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and gets no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false lets the inflater build the root's layout
    // params from parent but leaves it detached. The addView below then needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first view not found,
    // and no later lookups run. For example, if text_view_fauna is missing, the first five lookups
    // succeed, the sixth returns null, and the message names text_view_fauna.
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_access_code;
      TextInputEditText textInputEditTextAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAccessCode == null) {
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

      id = R.id.text_view_no_invite_code;
      TextView textViewNoInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInviteCode == null) {
        break missingId;
      }

      id = R.id.text_view_sub_title;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentLoginBinding((RelativeLayout) rootView, buttonLogin,
          textInputEditTextAccessCode, textInputEditTextPhone, textInputLayoutAccessCode,
          textInputLayoutPhone, textViewFauna, textViewNoInviteCode, textViewSubTitle);
    }
    // Converts the id left from the failed lookup into its resource name, so the exception names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
