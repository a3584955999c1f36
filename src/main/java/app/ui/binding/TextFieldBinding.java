/*
 * Binds the item_text_field layout after inflating it into a caller's parent, exposing the edit
 * text and its TextInputLayout. inflate attaches the layout to parent and binds parent, so parent
 * is the root and both views are searched for below it. A missing ID makes bind throw a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;

public final class TextFieldBinding implements ViewBinding {
      private final View rootView;

      /**
       * Filled from the constructor's inputField argument, which bind finds under
       * text_input_field.
       */
      public final TextInputEditText textInputEditText;

      public final TextInputLayout inputLayout;

      private TextFieldBinding(View rootView, TextInputEditText inputField,
          TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.textInputEditText = inputField;
        this.inputLayout = inputLayout;
      }

      /**
       * Checks text_input_field before text_input_layout. If both are missing, the message names
       * text_input_field, because the first break leaves id there.
       */
      public static TextFieldBinding bind(View rootView) {
        int id;
        missingId: {
          id = R.id.text_input_field;
          TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (inputField == null) {
            break missingId;
          }

          id = R.id.text_input_layout;
          TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
          if (inputLayout == null) {
            break missingId;
          }

          return new TextFieldBinding(rootView, inputField, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * Always attaches, so parent is required; a null parent throws a NullPointerException named
       * parent before anything is inflated.
       */
      public static TextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.item_text_field, parent);
        return bind(parent);
      }

      @Override
      public View getRoot() {
        return rootView;
      }
    }
