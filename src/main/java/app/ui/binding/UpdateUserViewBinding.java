/*
 * Wraps the fragment_update_user layout, whose root is an UpdateUserView. bind only checks for
 * null and casts, storing that one instance in both rootView and view, while inflate creates the
 * view, adds it to parent on request and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.users.update.ui.UpdateUserView;

import com.galtetia.myresource.R;

public final class UpdateUserViewBinding implements ViewBinding {
      private final UpdateUserView rootView;

      public final UpdateUserView view;

      private UpdateUserViewBinding(UpdateUserView rootView, UpdateUserView view) {
        this.rootView = rootView;
        this.view = view;
      }

      /**
       * Null input throws a NullPointerException named rootView before the cast, and a view of any
       * other class fails the cast.
       */
      public static UpdateUserViewBinding bind(View view) {
        if (view == null) {
          throw new NullPointerException("rootView");
        }
        UpdateUserView view_ = (UpdateUserView) view;
        return new UpdateUserViewBinding(view_, view_);
      }

      /**
       * parent only supplies layout params during inflation. It must be non-null when
       * attachToParent is true, because addView is then called on it.
       */
      public static UpdateUserViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_update_user, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public UpdateUserView getRoot() {
        return rootView;
      }
    }
