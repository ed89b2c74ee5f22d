/*
 * Binds the fragment_animal_overview layout, rooted in a ScrollView, to typed final fields for its
 * labels, value texts, images, section layouts, an invite button and a RecyclerView. inflate
 * builds the tree and hands the root to bind, which searches for all twenty-five required ids in
 * turn and constructs the binding only when none is missing. A missing id ends the search and is
 * named in the NullPointerException that bind throws, so callers either get every view or no
 * binding at all. Nothing is filled in or configured here; the fields are plain references for the
 * caller to populate.
 */
package com.ixlafen.fauna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlafen.fauna.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A final ViewBinding whose public fields are never reassigned, so references read from it stay
 * the same for the life of the instance.
 */
public final class FragmentAnimalOverviewBinding implements ViewBinding {
/**
 * Stored as ScrollView because bind casts the supplied root to that type; getRoot hands it back
 * unchanged.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final MaterialButton buttonInviteHousehold;

@NonNull
public final ConstraintLayout constraintLayoutAge;

@NonNull
public final ConstraintLayout constraintLayoutHeader;

@NonNull
public final ConstraintLayout constraintLayoutInfoCard;

@NonNull
public final ConstraintLayout constraintLayoutInfoHeader;

@NonNull
public final ConstraintLayout constraintLayoutName;

@NonNull
public final ConstraintLayout constraintLayoutType;

@NonNull
public final ImageView imageViewAge;

@NonNull
public final ImageView imageViewGender;

/**
 * Typed as ShapeableImageView, so the view under image_view_image must be that class or a subclass
 * for the implicit cast in bind to pass.
 */
@NonNull
public final ShapeableImageView imageViewImage;

@NonNull
public final ImageView imageViewType;

/**
 * Only bound here; bind sets neither an adapter nor a layout manager on it, so whatever the layout
 * XML does not provide is left to the caller.
 */
@NonNull
public final RecyclerView recyclerViewVaccinationCards;

@NonNull
public final TextView textViewAge;

@NonNull
public final TextView textViewClinic;

@NonNull
public final TextView textViewClinicValue;

@NonNull
public final TextView textViewIdentificationNumber;

@NonNull
public final TextView textViewIdentificationNumberValue;

@NonNull
public final TextView textViewInsuranceNumber;

@NonNull
public final TextView textViewInsuranceNumberValue;

@NonNull
public final TextView textViewMedicalCard;

@NonNull
public final TextView textViewName;

@NonNull
public final TextView textViewSterilized;

@NonNull
public final TextView textViewSterilizedValue;

@NonNull
public final TextView textViewType;

@NonNull
public final TextView textViewVaccinationCards;

/**
 * Private and reached only from bind after every argument passed its null check; it stores
 * references and nothing else.
 */
private FragmentAnimalOverviewBinding(@NonNull ScrollView rootView,
    @NonNull MaterialButton buttonInviteHousehold,
    @NonNull ConstraintLayout constraintLayoutAge,
    @NonNull ConstraintLayout constraintLayoutHeader,
    @NonNull ConstraintLayout constraintLayoutInfoCard,
    @NonNull ConstraintLayout constraintLayoutInfoHeader,
    @NonNull ConstraintLayout constraintLayoutName, @NonNull ConstraintLayout constraintLayoutType,
    @NonNull ImageView imageViewAge, @NonNull ImageView imageViewGender,
    @NonNull ShapeableImageView imageViewImage, @NonNull ImageView imageViewType,
    @NonNull RecyclerView recyclerViewVaccinationCards, @NonNull TextView textViewAge,
    @NonNull TextView textViewClinic, @NonNull TextView textViewClinicValue,
    @NonNull TextView textViewIdentificationNumber,
    @NonNull TextView textViewIdentificationNumberValue,
    @NonNull TextView textViewInsuranceNumber, @NonNull TextView textViewInsuranceNumberValue,
    @NonNull TextView textViewMedicalCard, @NonNull TextView textViewName,
    @NonNull TextView textViewSterilized, @NonNull TextView textViewSterilizedValue,
    @NonNull TextView textViewType, @NonNull TextView textViewVaccinationCards) {
  this.rootView = rootView;
  this.buttonInviteHousehold = buttonInviteHousehold;
  this.constraintLayoutAge = constraintLayoutAge;
  this.constraintLayoutHeader = constraintLayoutHeader;
  this.constraintLayoutInfoCard = constraintLayoutInfoCard;
  this.constraintLayoutInfoHeader = constraintLayoutInfoHeader;
  this.constraintLayoutName = constraintLayoutName;
  this.constraintLayoutType = constraintLayoutType;
  this.imageViewAge = imageViewAge;
  this.imageViewGender = imageViewGender;
  this.imageViewImage = imageViewImage;
  this.imageViewType = imageViewType;
  this.recyclerViewVaccinationCards = recyclerViewVaccinationCards;
  this.textViewAge = textViewAge;
  this.textViewClinic = textViewClinic;
  this.textViewClinicValue = textViewClinicValue;
  this.textViewIdentificationNumber = textViewIdentificationNumber;
  this.textViewIdentificationNumberValue = textViewIdentificationNumberValue;
  this.textViewInsuranceNumber = textViewInsuranceNumber;
  this.textViewInsuranceNumberValue = textViewInsuranceNumberValue;
  this.textViewMedicalCard = textViewMedicalCard;
  this.textViewName = textViewName;
  this.textViewSterilized = textViewSterilized;
  this.textViewSterilizedValue = textViewSterilizedValue;
  this.textViewType = textViewType;
  this.textViewVaccinationCards = textViewVaccinationCards;
}

/**
 * Overrides the ViewBinding method with the narrower ScrollView return type, giving callers the
 * root without a cast.
 */
@Override
@NonNull
public ScrollView getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and does not attach; with a null parent the root's XML layout attributes
 * produce no layout params.
 */
@NonNull
public static FragmentAnimalOverviewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAnimalOverviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is told not to attach, so it returns the layout root itself; a non-null parent is
  // still used to build that root's layout params.
  View root = inflater.inflate(R.layout.fragment_animal_overview, parent, false);
  // With attachToParent true, parent must be non-null, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding happens after any attaching, so a missing id surfaces only once the root may already
  // sit in parent.
  return bind(root);
}

/**
 * Every lookup assigns id first and breaks out on null, so after the labelled block id names the
 * first view not found. Example: with image_view_gender missing, the first eight lookups succeed
 * and id is set to R.id.image_view_gender. Its null result breaks out, and the thrown message
 * names it; nothing after it is searched.
 */
@NonNull
public static FragmentAnimalOverviewBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is not found.
  int id;
  missingId: {
    // ViewBindings.findChildViewById searches the root's children and their descendants, not the
    // root view itself, and returns null when nothing carries the id; ids are checked in
    // alphabetical order of field names.
    id = R.id.button_invite_household;
    MaterialButton buttonInviteHousehold = ViewBindings.findChildViewById(rootView, id);
    if (buttonInviteHousehold == null) {
      break missingId;
    }

    id = R.id.constraint_layout_age;
    ConstraintLayout constraintLayoutAge = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutAge == null) {
      break missingId;
    }

    id = R.id.constraint_layout_header;
    ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutHeader == null) {
      break missingId;
    }

    id = R.id.constraint_layout_info_card;
    ConstraintLayout constraintLayoutInfoCard = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutInfoCard == null) {
      break missingId;
    }

    id = R.id.constraint_layout_info_header;
    ConstraintLayout constraintLayoutInfoHeader = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutInfoHeader == null) {
      break missingId;
    }

    id = R.id.constraint_layout_name;
    ConstraintLayout constraintLayoutName = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutName == null) {
      break missingId;
    }

    id = R.id.constraint_layout_type;
    ConstraintLayout constraintLayoutType = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayoutType == null) {
      break missingId;
    }

    id = R.id.image_view_age;
    ImageView imageViewAge = ViewBindings.findChildViewById(rootView, id);
    if (imageViewAge == null) {
      break missingId;
    }

    id = R.id.image_view_gender;
    ImageView imageViewGender = ViewBindings.findChildViewById(rootView, id);
    if (imageViewGender == null) {
      break missingId;
    }

    id = R.id.image_view_image;
    ShapeableImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
    if (imageViewImage == null) {
      break missingId;
    }

    id = R.id.image_view_type;
    ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
    if (imageViewType == null) {
      break missingId;
    }

    id = R.id.recycler_view_vaccination_cards;
    // A RecyclerView subclass would also pass here; a view of an unrelated class makes the
    // implicit generic cast throw ClassCastException rather than take the break.
    RecyclerView recyclerViewVaccinationCards = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewVaccinationCards == null) {
      break missingId;
    }

    id = R.id.text_view_age;
    TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
    if (textViewAge == null) {
      break missingId;
    }

    id = R.id.text_view_clinic;
    TextView textViewClinic = ViewBindings.findChildViewById(rootView, id);
    if (textViewClinic == null) {
      break missingId;
    }

    id = R.id.text_view_clinic_value;
    TextView textViewClinicValue = ViewBindings.findChildViewById(rootView, id);
    if (textViewClinicValue == null) {
      break missingId;
    }

    id = R.id.text_view_identification_number;
    TextView textViewIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
    if (textViewIdentificationNumber == null) {
      break missingId;
    }

    id = R.id.text_view_identification_number_value;
    TextView textViewIdentificationNumberValue = ViewBindings.findChildViewById(rootView, id);
    if (textViewIdentificationNumberValue == null) {
      break missingId;
    }

    id = R.id.text_view_insurance_number;
    TextView textViewInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
    if (textViewInsuranceNumber == null) {
      break missingId;
    }

    id = R.id.text_view_insurance_number_value;
    TextView textViewInsuranceNumberValue = ViewBindings.findChildViewById(rootView, id);
    if (textViewInsuranceNumberValue == null) {
      break missingId;
    }

    id = R.id.text_view_medical_card;
    TextView textViewMedicalCard = ViewBindings.findChildViewById(rootView, id);
    if (textViewMedicalCard == null) {
      break missingId;
    }

    id = R.id.text_view_name;
    TextView textViewName = ViewBindings.findChildViewById(rootView, id);
    if (textViewName == null) {
      break missingId;
    }

    id = R.id.text_view_sterilized;
    TextView textViewSterilized = ViewBindings.findChildViewById(rootView, id);
    if (textViewSterilized == null) {
      break missingId;
    }

    id = R.id.text_view_sterilized_value;
    TextView textViewSterilizedValue = ViewBindings.findChildViewById(rootView, id);
    if (textViewSterilizedValue == null) {
      break missingId;
    }

    id = R.id.text_view_type;
    TextView textViewType = ViewBindings.findChildViewById(rootView, id);
    if (textViewType == null) {
      break missingId;
    }

    id = R.id.text_view_vaccination_cards;
    TextView textViewVaccinationCards = ViewBindings.findChildViewById(rootView, id);
    if (textViewVaccinationCards == null) {
      break missingId;
    }

    // Reached only if all twenty-five lookups succeed; the root must itself be a ScrollView,
    // otherwise this cast throws ClassCastException after every child was found.
    return new FragmentAnimalOverviewBinding((ScrollView) rootView, buttonInviteHousehold,
        constraintLayoutAge, constraintLayoutHeader, constraintLayoutInfoCard,
        constraintLayoutInfoHeader, constraintLayoutName, constraintLayoutType, imageViewAge,
        imageViewGender, imageViewImage, imageViewType, recyclerViewVaccinationCards, textViewAge,
        textViewClinic, textViewClinicValue, textViewIdentificationNumber,
        textViewIdentificationNumberValue, textViewInsuranceNumber, textViewInsuranceNumberValue,
        textViewMedicalCard, textViewName, textViewSterilized, textViewSterilizedValue,
        textViewType, textViewVaccinationCards);
  }
  // Only reached through a break; getResourceName converts the int id to its full
  // package:type/entry resource name for a readable message.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing here means bind never returns null, matching its @NonNull annotation.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
