/*
 * Gives typed access to the views of the pickup_details layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout without attaching it, add the result to the parent
 * themselves if asked, and pass the inflated root to bind. bind looks up each required child id in
 * a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it, and otherwise builds an immutable binding. The root is exposed twice, through getRoot and as
 * contentLayout, because contentLayout is taken by casting the root rather than by an id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This binding holds the layout's own inflated root, so getRoot returns the ConstraintLayout from
 * pickup_details rather than a caller's parent.
 */
public final class PickupDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the view passed to bind has to be one or the root casts fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  /**
   * Same object as rootView; bind sets it by casting the root, not from a child id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  /**
   * Rows, icons and labels are each found by their own id; bind does not check that an icon or
   * label sits inside the row with the same ordinal.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  /**
   * Private, so it is called only from bind after every lookup has succeeded; it takes the root
   * plus 40 views in the order the fields are declared.
   */
  private PickupDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView addressText, @NonNull TextView typeText,
      @NonNull TextView noteText, @NonNull TextView amountText, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView codeText, @NonNull TextView dayText,
      @NonNull TextView monthText, @NonNull TextView yearText, @NonNull TextView rangeText,
      @NonNull TextView startText, @NonNull TextView endText, @NonNull TextView durationText,
      @NonNull TextView distanceText, @NonNull TextView summaryText, @NonNull TextView detailText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView headerText,
      @NonNull TextView footerText, @NonNull LinearLayout firstRow, @NonNull ImageView firstIcon,
      @NonNull TextView firstLabel, @NonNull LinearLayout secondRow, @NonNull ImageView secondIcon,
      @NonNull TextView secondLabel, @NonNull LinearLayout thirdRow, @NonNull ImageView thirdIcon,
      @NonNull TextView thirdLabel, @NonNull TextView footerNoteText,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4, @NonNull TextView valueText5) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.typeText = typeText;
    this.noteText = noteText;
    this.amountText = amountText;
    this.countText = countText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.dayText = dayText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.rangeText = rangeText;
    this.startText = startText;
    this.endText = endText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    // Receives the same reference that was stored in rootView above.
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.firstRow = firstRow;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.footerNoteText = footerNoteText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed to bind; the narrower return type spares callers a cast.
    return rootView;
  }

  /**
   * Uses no parent and no attachment; with a null parent the root's layout_* attributes from the
   * layout file have no parent to build LayoutParams from, so they are not applied.
   */
  @NonNull
  public static PickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static PickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.pickup_details, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root as the value given to bind whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 39 id lookups under rootView in field order and fills contentLayout by casting rootView
   * between detail_text and header_text; a view with a matching id but a different class makes its
   * cast throw ClassCastException.
   */
  @NonNull
  public static PickupDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the lookup in progress; if every lookup through code_text succeeds and day_text
      // fails, the break leaves id equal to R.id.day_text, and that is the name reported.
      id = R.id.primary_text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the content layout. If rootView is not a
      // ConstraintLayout this line throws ClassCastException, after the 22 lookups above have
      // already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.footer_note_text;
      TextView footerNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerNoteText == null) {
        break missingId;
      }

      // value_text1 to value_text5 are separate required ids; a layout missing any one of them
      // makes bind throw.
      id = R.id.value_text1;
      TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text2;
      TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.value_text3;
      TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.value_text4;
      TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.value_text5;
      TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held in
      // contentLayout.
      return new PickupDetailsBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          dateText, timeText, statusText, addressText, typeText, noteText, amountText, countText,
          nameText, codeText, dayText, monthText, yearText, rangeText, startText, endText,
          durationText, distanceText, summaryText, detailText, contentLayout, headerText, footerText,
          firstRow, firstIcon, firstLabel, secondRow, secondIcon, secondLabel, thirdRow, thirdIcon,
          thirdLabel, footerNoteText, valueText1, valueText2, valueText3, valueText4, valueText5);
    }
    // The local named missingId does not clash with the block label, since Java keeps labels and
    // variables in separate namespaces; the resource name for a missing day_text, for example,
    // ends in id/day_text.
    String missingId = rootView.getResources().getResourceName(id);
    // When inflate was asked to attach, the root is already in the parent before bind runs, so it
    // stays attached even though this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
