/*
 * Holds typed references to the views of the item_account_details layout, whose root is a
 * ConstraintLayout containing seventeen TextViews. inflate or inflateDefault inflates the layout
 * and hands the root to bind. bind looks up each child by ID in a fixed order, casts it, and only
 * then calls the private constructor, so a returned binding never has a null field. getRoot
 * returns the same ConstraintLayout that is also exposed as container, and the first missing child
 * makes bind throw a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;

public final class AccountDetailsBinding implements ViewBinding {
      /**
       * Layout root returned by getRoot. bind passes this same instance as container, so the two
       * fields always refer to one view.
       */
      private final ConstraintLayout rootView;

      public final TextView primaryLabel;

      public final TextView secondaryLabel;

      public final TextView amountLabel;

      public final TextView dateLabel;

      public final TextView statusLabel;

      public final TextView detailLabel;

      public final TextView noteLabel;

      public final TextView titleLabel;

      public final TextView subtitleLabel;

      public final TextView footerLabel;

      public final TextView headerLabel;

      public final TextView valueLabel;

      public final TextView countLabel;

      public final TextView captionLabel;

      /**
       * Not found by a child lookup: bind casts the root view itself into this field, so it is
       * identical to rootView.
       */
      public final ConstraintLayout container;

      public final TextView lineLabel;

      public final TextView totalLabel;

      public final TextView balanceLabel;

      private AccountDetailsBinding(ConstraintLayout rootView, TextView primaryLabel,
          TextView secondaryLabel, TextView amountLabel, TextView dateLabel, TextView statusLabel,
          TextView detailLabel, TextView noteLabel, TextView titleLabel, TextView subtitleLabel,
          TextView footerLabel, TextView headerLabel, TextView valueLabel, TextView countLabel,
          TextView captionLabel, ConstraintLayout container, TextView lineLabel,
          TextView totalLabel, TextView balanceLabel) {
        this.rootView = rootView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.detailLabel = detailLabel;
        this.noteLabel = noteLabel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
        this.headerLabel = headerLabel;
        this.valueLabel = valueLabel;
        this.countLabel = countLabel;
        this.captionLabel = captionLabel;
        this.container = container;
        this.lineLabel = lineLabel;
        this.totalLabel = totalLabel;
        this.balanceLabel = balanceLabel;
      }

      /**
       * Fills every field from the views below view, checking the IDs in declaration order. id is
       * reassigned before each lookup, so when a break leaves the missingId block it still holds
       * the ID that was not found. Example: if primary_label exists but secondary_label does not,
       * the second check breaks with id equal to R.id.secondary_label, and the exception names
       * that resource. A view that is present under the right ID but has another class fails its
       * cast with a ClassCastException instead.
       */
      public static AccountDetailsBinding bind(View view) {
        int id;
        // Labeled block used as a jump target. Every failed check breaks out to the error code
        // after it, while the success path returns from inside, so that code runs only when a view
        // is missing.
        missingId: {
          id = R.id.primary_label;
          TextView primaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (primaryLabel == null) {
            break missingId;
          }

          id = R.id.secondary_label;
          TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (secondaryLabel == null) {
            break missingId;
          }

          id = R.id.amount_label;
          TextView amountLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (amountLabel == null) {
            break missingId;
          }

          id = R.id.date_label;
          TextView dateLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (dateLabel == null) {
            break missingId;
          }

          id = R.id.status_label;
          TextView statusLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (statusLabel == null) {
            break missingId;
          }

          id = R.id.detail_label;
          TextView detailLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (detailLabel == null) {
            break missingId;
          }

          id = R.id.note_label;
          TextView noteLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (noteLabel == null) {
            break missingId;
          }

          id = R.id.title_label;
          TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (titleLabel == null) {
            break missingId;
          }

          id = R.id.subtitle_label;
          TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (subtitleLabel == null) {
            break missingId;
          }

          id = R.id.footer_label;
          TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (footerLabel == null) {
            break missingId;
          }

          id = R.id.header_label;
          TextView headerLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (headerLabel == null) {
            break missingId;
          }

          id = R.id.value_label;
          TextView valueLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (valueLabel == null) {
            break missingId;
          }

          id = R.id.count_label;
          TextView countLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (countLabel == null) {
            break missingId;
          }

          id = R.id.caption_label;
          TextView captionLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (captionLabel == null) {
            break missingId;
          }

          // The root is cast rather than looked up, because findChildViewById searches only below
          // the view it is given. This cast runs after the fourteen lookups above, so a missing
          // earlier label is reported before a root of the wrong class can throw
          // ClassCastException.
          ConstraintLayout container = (ConstraintLayout) view;

          id = R.id.line_label;
          TextView lineLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (lineLabel == null) {
            break missingId;
          }

          id = R.id.total_label;
          TextView totalLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (totalLabel == null) {
            break missingId;
          }

          id = R.id.balance_label;
          TextView balanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
          if (balanceLabel == null) {
            break missingId;
          }

          // The root is passed twice, once as rootView and once as container.
          return new AccountDetailsBinding((ConstraintLayout) view, primaryLabel, secondaryLabel,
              amountLabel, dateLabel, statusLabel, detailLabel, noteLabel, titleLabel, subtitleLabel,
              footerLabel, headerLabel, valueLabel, countLabel, captionLabel, container, lineLabel,
              totalLabel, balanceLabel);
        }
        // Reached only through a break, so id is always the ID of the failed lookup.
        // getResourceName turns that numeric ID into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * Inflates without a parent, so no parent supplies layout params and the view is not
       * attached; the caller must add the root to a hierarchy itself.
       */
      public static AccountDetailsBinding inflateDefault(LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      /**
       * Inflates with attachToRoot false, so parent only supplies layout params, then adds the
       * view by hand when attachToParent is true. parent may be null only when attachToParent is
       * false, since addView is called on it.
       */
      public static AccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_account_details, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public ConstraintLayout getRoot() {
        return rootView;
      }
    }
