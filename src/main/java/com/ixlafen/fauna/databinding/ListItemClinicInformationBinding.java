/*
 * Wraps the list_item_clinic_information layout as its root ConstraintLayout plus fourteen typed
 * child views: TextViews, ImageViews, a ShapeableImageView, nested ConstraintLayouts and one plain
 * View. Both inflate overloads funnel into bind, which looks the children up one by one in a fixed
 * order and builds the binding only when all fourteen are found. The root is held privately and
 * reached through getRoot, which is what a caller adds to a parent or returns to a list, while the
 * public fields are used to set content.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemClinicInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clinicTitle;

  /**
   * The three constraintLayout fields are containers rather than content views; bind checks each
   * for presence just like the leaf views, so the layout must keep all three IDs.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutEmail;

  @NonNull
  public final ConstraintLayout constraintLayoutPhone;

  @NonNull
  public final ImageView imageViewAddress;

  @NonNull
  public final ImageView imageViewEmail;

  /**
   * Declared as ShapeableImageView, so the view under image_view_logo must be that Material class
   * or a subclass; findChildViewById's generic result is cast at the assignment in bind, and a
   * plain ImageView there would throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewClinicEmail;

  @NonNull
  public final TextView textViewClinicPhone;

  @NonNull
  public final TextView textViewOpeningHours;

  /**
   * Typed only as View, so any widget under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewHeader;

  private ListItemClinicInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clinicTitle, @NonNull ConstraintLayout constraintLayoutAddress,
      @NonNull ConstraintLayout constraintLayoutEmail,
      @NonNull ConstraintLayout constraintLayoutPhone, @NonNull ImageView imageViewAddress,
      @NonNull ImageView imageViewEmail, @NonNull ShapeableImageView imageViewLogo,
      @NonNull ImageView imageViewPhone, @NonNull TextView textViewAddress,
      @NonNull TextView textViewClinicEmail, @NonNull TextView textViewClinicPhone,
      @NonNull TextView textViewOpeningHours, @NonNull View viewDivider,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.clinicTitle = clinicTitle;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.constraintLayoutEmail = constraintLayoutEmail;
    this.constraintLayoutPhone = constraintLayoutPhone;
    this.imageViewAddress = imageViewAddress;
    this.imageViewEmail = imageViewEmail;
    this.imageViewLogo = imageViewLogo;
    this.imageViewPhone = imageViewPhone;
    this.textViewAddress = textViewAddress;
    this.textViewClinicEmail = textViewClinicEmail;
    this.textViewClinicPhone = textViewClinicPhone;
    this.textViewOpeningHours = textViewOpeningHours;
    this.viewDivider = viewDivider;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClinicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClinicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated root, not parent, while parent still supplies
    // layout params; attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.list_item_clinic_information, parent, false);
    if (attachToParent) {
      // parent is nullable only for the attach-false case; attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClinicInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so at a break it holds the ID that failed. Example:
    // clinic_title and constraint_layout_address are found, id becomes constraint_layout_email,
    // that lookup returns null, and the exception below names constraint_layout_email while the
    // remaining eleven lookups never run.
    missingId: {
      id = R.id.clinic_title;
      TextView clinicTitle = ViewBindings.findChildViewById(rootView, id);
      if (clinicTitle == null) {
        break missingId;
      }

      id = R.id.constraint_layout_address;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
        break missingId;
      }

      id = R.id.constraint_layout_email;
      ConstraintLayout constraintLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEmail == null) {
        break missingId;
      }

      id = R.id.constraint_layout_phone;
      ConstraintLayout constraintLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPhone == null) {
        break missingId;
      }

      id = R.id.image_view_address;
      ImageView imageViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddress == null) {
        break missingId;
      }

      id = R.id.image_view_email;
      ImageView imageViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmail == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ShapeableImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_phone;
      ImageView imageViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhone == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_clinic_email;
      TextView textViewClinicEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicEmail == null) {
        break missingId;
      }

      id = R.id.text_view_clinic_phone;
      TextView textViewClinicPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicPhone == null) {
        break missingId;
      }

      id = R.id.text_view_opening_hours;
      TextView textViewOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpeningHours == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_header;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The arguments follow the constructor's
      // parameter order, which is also the lookup order; several share a type, so a swap would
      // still compile yet bind a field to the wrong view. The cast assumes the root element is a
      // ConstraintLayout.
      return new ListItemClinicInformationBinding((ConstraintLayout) rootView, clinicTitle,
          constraintLayoutAddress, constraintLayoutEmail, constraintLayoutPhone, imageViewAddress,
          imageViewEmail, imageViewLogo, imageViewPhone, textViewAddress, textViewClinicEmail,
          textViewClinicPhone, textViewOpeningHours, viewDivider, viewHeader);
    }
    // getResourceName returns a package:type/entry string, so the message ends in something like
    // id/constraint_layout_email; the failure surfaces as NullPointerException, not a resource
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
