/*
 * Binds the item_dropdown_field layout after inflating it directly into a caller's parent. inflate
 * attaches the layout to parent and binds parent itself, so parent is the root, and the
 * auto-complete field and its TextInputLayout are both looked up below it. bind stops at the first
 * missing ID and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;

public final class DropdownFieldBinding implements ViewBinding {
      private final View rootView;

      public final TextInputAutoCompleteTextView inputField;

      public final TextInputLayout inputLayout;

      private DropdownFieldBinding(View rootView,
          TextInputAutoCompleteTextView inputField, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
      }

      /**
       * Looks up the input field first, then its layout. id keeps the last ID tried, so if only
       * dropdown_input_layout is missing, the message names that one; if both are missing, it
       * names dropdown_input_field.
       */
      public static DropdownFieldBinding bind(View rootView) {
        int id;
        missingId: {
          id = R.id.dropdown_input_field;
          TextInputAutoCompleteTextView inputField = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
          if (inputField == null) {
            break missingId;
          }

          id = R.id.dropdown_input_layout;
          TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
          if (inputLayout == null) {
            break missingId;
          }

          return new DropdownFieldBinding(rootView, inputField, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * The layout is always attached to parent, so parent is required; a null parent fails fast
       * with a NullPointerException named parent.
       */
      public static DropdownFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.item_dropdown_field, parent);
        // Binding parent means its earlier children are searched too, so an existing child with
        // one of these two IDs could be returned instead of the new view.
        return bind(parent);
      }

      @Override
      public View getRoot() {
        return rootView;
      }
    }
