/*
 * Exposes the three TextViews of the item_header_row layout, whose root is a ConstraintLayout.
 * inflate creates the row, optionally adds it to parent and passes the root to bind. bind finds
 * title, subtitle and value by ID and casts the root itself into container, so container and
 * getRoot are the same object. A missing TextView makes bind throw a NullPointerException naming
 * its ID.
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

public final class HeaderRowBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      public final TextView title;

      public final ConstraintLayout container;

      public final TextView subtitle;

      public final TextView value;

      private HeaderRowBinding(ConstraintLayout rootView, TextView title, ConstraintLayout container,
          TextView subtitle, TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.value = value;
      }

      /**
       * The root is cast to ConstraintLayout between the title and subtitle lookups. A missing
       * title is reported first, while a root of another class throws ClassCastException before
       * subtitle and value are checked.
       */
      public static HeaderRowBinding bind(View view) {
        int id;
        missingId: {
          id = R.id.header_row_title;
          TextView title = (TextView) ViewBindings.findChildViewById(view, id);
          if (title == null) {
            break missingId;
          }

          ConstraintLayout container = (ConstraintLayout) view;

          id = R.id.header_row_subtitle;
          TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
          if (subtitle == null) {
            break missingId;
          }

          id = R.id.header_row_value;
          TextView value = (TextView) ViewBindings.findChildViewById(view, id);
          if (value == null) {
            break missingId;
          }

          return new HeaderRowBinding((ConstraintLayout) view, title, container, subtitle, value);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * Requires a non-null parent only when attachToParent is true, since the view is then added
       * to it by hand.
       */
      public static HeaderRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_header_row, parent, false);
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
