/*
 * Wraps the five views of the fragment_invitation_redeem layout in typed final fields on a
 * ConstraintLayout root. Both inflate overloads end in bind, and bind also accepts a root inflated
 * elsewhere. bind resolves each child by id in a fixed order, then builds the instance through the
 * private constructor. If any view is missing, it throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentInvitationRedeemBinding implements ViewBinding {
  /**
   * Set from the View given to bind after a cast. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextInputEditText editTextInviteInvitationCode;

  @NonNull
  public final TextInputLayout textInputLayoutInvitationCode;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, and bind is its only caller in this class, so an instance cannot exist with a view
   * that failed its lookup.
   */
  private FragmentInvitationRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull TextInputEditText editTextInviteInvitationCode,
      @NonNull TextInputLayout textInputLayoutInvitationCode, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextInviteInvitationCode = editTextInviteInvitationCode;
    this.textInputLayoutInvitationCode = textInputLayoutInvitationCode;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is detached and lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. The addView below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_invitation_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows any addView, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationRedeemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first failed view. For
    // example, if edit_text_invite_invitation_code is missing, buttonNext is found, the second
    // lookup returns null, and the message names edit_text_invite_invitation_code.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edit_text_invite_invitation_code;
      TextInputEditText editTextInviteInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInviteInvitationCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_invitation_code;
      TextInputLayout textInputLayoutInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInvitationCode == null) {
        break missingId;
      }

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

      // Reached only once all five lookups return non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentInvitationRedeemBinding((ConstraintLayout) rootView, buttonNext,
          editTextInviteInvitationCode, textInputLayoutInvitationCode, textViewSubTitle,
          textViewTitle);
    }
    // Resolves the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
