/*
 * Wraps the fragment_update_password layout, whose root view is an UpdatePasswordView, so bind
 * performs no child lookups. inflate creates the view, optionally adds it to parent and calls
 * bind, which casts the root and stores that same instance as both rootView and view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.password.update.ui.UpdatePasswordView;

import com.galtetia.myresource.R;

public final class UpdatePasswordViewBinding implements ViewBinding {
      private final UpdatePasswordView rootView;

      public final UpdatePasswordView view;

      private UpdatePasswordViewBinding(UpdatePasswordView rootView,
          UpdatePasswordView view) {
        this.rootView = rootView;
        this.view = view;
      }

      /**
       * A null view throws a NullPointerException named rootView, and a view of any other class
       * throws ClassCastException at the cast.
       */
      public static UpdatePasswordViewBinding bind(View view) {
        if (view == null) {
          throw new NullPointerException("rootView");
        }
        UpdatePasswordView view_ = (UpdatePasswordView) view;
        return new UpdatePasswordViewBinding(view_, view_);
      }

      /**
       * With attachToParent true, the view is added by hand, so parent must then be non-null.
       */
      public static UpdatePasswordViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_update_password, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public UpdatePasswordView getRoot() {
        return rootView;
      }
    }
