/*
 * Wraps the views of the fragment_household_invitations layout, whose root is a ConstraintLayout,
 * in typed final fields. Both inflate overloads funnel into bind, which can also take a root
 * inflated elsewhere. bind looks up nine required children in a fixed order and passes them to the
 * private constructor together, so a returned instance holds all of them. If any one is absent,
 * bind throws a NullPointerException naming the first missing id.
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

public final class FragmentHouseholdInvitationsBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a cast to ConstraintLayout. getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInvite;

  @NonNull
  public final TextInputEditText editTextInviteInvitation;

  @NonNull
  public final TextInputEditText editTextInviteName;

  @NonNull
  public final TextInputEditText editTextInvitePhone;

  @NonNull
  public final TextInputLayout textInputLayoutInvitation;

  /**
   * The text_input_layout_name id is also looked up by FragmentHouseholdEditBinding. Lookups are
   * confined to the given root, so each binding finds the view inside its own layout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, and bind is its only caller in this class, so every field of an instance is non-null.
   */
  private FragmentHouseholdInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInvite, @NonNull TextInputEditText editTextInviteInvitation,
      @NonNull TextInputEditText editTextInviteName, @NonNull TextInputEditText editTextInvitePhone,
      @NonNull TextInputLayout textInputLayoutInvitation,
      @NonNull TextInputLayout textInputLayoutName, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.editTextInviteInvitation = editTextInviteInvitation;
    this.editTextInviteName = editTextInviteName;
    this.editTextInvitePhone = editTextInvitePhone;
    this.textInputLayoutInvitation = textInputLayoutInvitation;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseholdInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseholdInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params built from parent while
    // keeping it detached. Attaching follows, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_household_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHouseholdInvitationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means a break leaves id holding the view that failed.
    // Lookups stop at the first miss. For example, if edit_text_invite_phone is missing, the
    // button and the first two edit texts are found, the fourth lookup returns null, and the
    // message names edit_text_invite_phone.
    missingId: {
      id = R.id.button_invite;
      MaterialButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.edit_text_invite_invitation;
      TextInputEditText editTextInviteInvitation = ViewBindings.findChildViewById(rootView, id);
      if (editTextInviteInvitation == null) {
        break missingId;
      }

      id = R.id.edit_text_invite_name;
      TextInputEditText editTextInviteName = ViewBindings.findChildViewById(rootView, id);
      if (editTextInviteName == null) {
        break missingId;
      }

      id = R.id.edit_text_invite_phone;
      TextInputEditText editTextInvitePhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvitePhone == null) {
        break missingId;
      }

      id = R.id.text_input_layout_invitation;
      TextInputLayout textInputLayoutInvitation = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvitation == null) {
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

      // text_view_sub_title and text_view_title are also used by the invitation-redeem and login
      // bindings. They resolve here because the search stays within this rootView.
      id = R.id.text_view_sub_title;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentHouseholdInvitationsBinding((ConstraintLayout) rootView, buttonInvite,
          editTextInviteInvitation, editTextInviteName, editTextInvitePhone,
          textInputLayoutInvitation, textInputLayoutName, textInputLayoutPhone, textViewSubTitle,
          textViewTitle);
    }
    // Maps the id left from the failed lookup to its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
