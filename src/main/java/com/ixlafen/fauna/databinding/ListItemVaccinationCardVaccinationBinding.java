/*
 * Collects the 21 child views of an inflated vaccination detail row into typed final fields, so a
 * caller can fill the row without its own lookups. The views range from nested ConstraintLayouts
 * and a divider to images and many TextViews. inflate creates the root from
 * R.layout.list_item_vaccination_card_vaccination and passes it to bind, which resolves the ids
 * one after another. bind calls the private constructor only when every lookup has succeeded. A
 * missing id stops the remaining lookups and throws a NullPointerException carrying its resource
 * name, so a rename in the layout must be matched here.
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

public final class ListItemVaccinationCardVaccinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three nested ConstraintLayout fields. Each is found by its own id beneath rootView and
   * is distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCard;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  /**
   * Typed as plain View, so whatever view class carries R.id.divider in the layout binds without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.imag_view_cat_dog, whose spelling the field name follows.
   */
  @NonNull
  public final ImageView imagViewCatDog;

  @NonNull
  public final ImageView imageViewClinician;

  /**
   * Each field ending in Value is a separate TextView from the field of the same name without the
   * suffix. It is looked up under its own id right after that field.
   */
  @NonNull
  public final TextView textViewBatchNumber;

  @NonNull
  public final TextView textViewBatchNumberValue;

  @NonNull
  public final TextView textViewClinician;

  @NonNull
  public final TextView textViewClinicianValue;

  @NonNull
  public final TextView textViewExpirationDate;

  @NonNull
  public final TextView textViewExpirationDateValue;

  @NonNull
  public final TextView textViewGivenDateTime;

  @NonNull
  public final TextView textViewGivenDateTimeValue;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewIdValue;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTooltip;

  @NonNull
  public final TextView vaccinationName;

  /**
   * A ConstraintLayout, not a TextView, found under a different id from textViewStatus; the two
   * are bound independently.
   */
  @NonNull
  public final ConstraintLayout viewStatus;

  /**
   * Parameters arrive in the same order bind resolves them. Many are adjacent TextViews, so
   * swapping two arguments still compiles but stores the wrong view in a field.
   */
  private ListItemVaccinationCardVaccinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCard,
      @NonNull ConstraintLayout constraintLayoutContent,
      @NonNull ConstraintLayout constraintLayoutHeader, @NonNull View divider,
      @NonNull ImageView imagViewCatDog, @NonNull ImageView imageViewClinician,
      @NonNull TextView textViewBatchNumber, @NonNull TextView textViewBatchNumberValue,
      @NonNull TextView textViewClinician, @NonNull TextView textViewClinicianValue,
      @NonNull TextView textViewExpirationDate, @NonNull TextView textViewExpirationDateValue,
      @NonNull TextView textViewGivenDateTime, @NonNull TextView textViewGivenDateTimeValue,
      @NonNull TextView textViewId, @NonNull TextView textViewIdValue,
      @NonNull TextView textViewStatus, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTooltip, @NonNull TextView vaccinationName,
      @NonNull ConstraintLayout viewStatus) {
    // Every field is final and set once here, so a binding keeps pointing at the views of the root
    // it was built from.
    this.rootView = rootView;
    this.constraintLayoutCard = constraintLayoutCard;
    this.constraintLayoutContent = constraintLayoutContent;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.divider = divider;
    this.imagViewCatDog = imagViewCatDog;
    this.imageViewClinician = imageViewClinician;
    this.textViewBatchNumber = textViewBatchNumber;
    this.textViewBatchNumberValue = textViewBatchNumberValue;
    this.textViewClinician = textViewClinician;
    this.textViewClinicianValue = textViewClinicianValue;
    this.textViewExpirationDate = textViewExpirationDate;
    this.textViewExpirationDateValue = textViewExpirationDateValue;
    this.textViewGivenDateTime = textViewGivenDateTime;
    this.textViewGivenDateTimeValue = textViewGivenDateTimeValue;
    this.textViewId = textViewId;
    this.textViewIdValue = textViewIdValue;
    this.textViewStatus = textViewStatus;
    this.textViewTitle = textViewTitle;
    this.textViewTooltip = textViewTooltip;
    this.vaccinationName = vaccinationName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVaccinationCardVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVaccinationCardVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching happens through addView.
    // addView throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_vaccination_card_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVaccinationCardVaccinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in alphabetical order of the field names. Each assignment casts the found view
    // to the declared type, so a view of the wrong class throws ClassCastException instead of
    // being reported as missing.
    missingId: {
      id = R.id.constraint_layout_card;
      ConstraintLayout constraintLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCard == null) {
        break missingId;
      }

      id = R.id.constraint_layout_content;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.constraint_layout_header;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imag_view_cat_dog;
      ImageView imagViewCatDog = ViewBindings.findChildViewById(rootView, id);
      if (imagViewCatDog == null) {
        break missingId;
      }

      id = R.id.image_view_clinician;
      ImageView imageViewClinician = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinician == null) {
        break missingId;
      }

      id = R.id.text_view_batch_number;
      TextView textViewBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatchNumber == null) {
        break missingId;
      }

      id = R.id.text_view_batch_number_value;
      TextView textViewBatchNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatchNumberValue == null) {
        break missingId;
      }

      id = R.id.text_view_clinician;
      TextView textViewClinician = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinician == null) {
        break missingId;
      }

      id = R.id.text_view_clinician_value;
      TextView textViewClinicianValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicianValue == null) {
        break missingId;
      }

      id = R.id.text_view_expiration_date;
      TextView textViewExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationDate == null) {
        break missingId;
      }

      id = R.id.text_view_expiration_date_value;
      TextView textViewExpirationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationDateValue == null) {
        break missingId;
      }

      id = R.id.text_view_given_date_time;
      TextView textViewGivenDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewGivenDateTime == null) {
        break missingId;
      }

      id = R.id.text_view_given_date_time_value;
      TextView textViewGivenDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewGivenDateTimeValue == null) {
        break missingId;
      }

      id = R.id.text_view_id;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.text_view_id_value;
      TextView textViewIdValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdValue == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_tooltip;
      TextView textViewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip == null) {
        break missingId;
      }

      id = R.id.vaccination_name;
      TextView vaccinationName = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationName == null) {
        break missingId;
      }

      // This is the last lookup. If only view_status is absent, the twenty earlier views are found
      // and then discarded when the exception is thrown.
      id = R.id.view_status;
      ConstraintLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast, and getRoot returns it typed
      // that way.
      return new ListItemVaccinationCardVaccinationBinding((ConstraintLayout) rootView,
          constraintLayoutCard, constraintLayoutContent, constraintLayoutHeader, divider,
          imagViewCatDog, imageViewClinician, textViewBatchNumber, textViewBatchNumberValue,
          textViewClinician, textViewClinicianValue, textViewExpirationDate,
          textViewExpirationDateValue, textViewGivenDateTime, textViewGivenDateTimeValue, textViewId,
          textViewIdValue, textViewStatus, textViewTitle, textViewTooltip, vaccinationName,
          viewStatus);
    }
    // id holds the value from the lookup that failed, for example R.id.text_view_clinician when
    // the first eight views were found. getResourceName renders it in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
