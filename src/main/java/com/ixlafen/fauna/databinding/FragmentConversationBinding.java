/*
 * Holds the views of the fragment_conversation layout: a send ImageButton, a RecyclerView, a
 * TextInputEditText for text entry and an inner ConstraintLayout stored as view. The static
 * inflate methods create the tree from the resource and delegate to bind. bind resolves the four
 * ids in a fixed order and returns them together, or throws for the first one it cannot find.
 * Callers keep the binding and read its final fields instead of searching the tree again.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final RecyclerView recyclerViewConversation;

  @NonNull
  public final TextInputEditText textInputEditTextMessage;

  /**
   * Refers to the child with id R.id.view, which is a different object from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout view;

  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonSend, @NonNull RecyclerView recyclerViewConversation,
      @NonNull TextInputEditText textInputEditTextMessage, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.recyclerViewConversation = recyclerViewConversation;
    this.textInputEditTextMessage = textInputEditTextMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent requires a non-null parent, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order; if, say, recycler_view_conversation is absent, the button
      // lookup has already succeeded but no binding is built, and the exception names
      // recycler_view_conversation.
      id = R.id.button_send;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.recycler_view_conversation;
      RecyclerView recyclerViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConversation == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_message;
      TextInputEditText textInputEditTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMessage == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, which is what allows every field to
      // carry @NonNull.
      return new FragmentConversationBinding((ConstraintLayout) rootView, buttonSend,
          recyclerViewConversation, textInputEditTextMessage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
