/*
 * Wraps the fragment_add_contact layout, whose root view is itself an AddContactViewImpl, so no
 * child lookups are needed. inflate inflates the layout and passes the root to bind, which casts
 * it and stores that one instance in both rootView and view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.users.add.ui.AddContactViewImpl;

import com.galtetia.myresource.R;

public final class AddContactViewBinding implements ViewBinding {
      private final AddContactViewImpl rootView;

      public final AddContactViewImpl view;

      private AddContactViewBinding(AddContactViewImpl rootView, AddContactViewImpl view) {
        this.rootView = rootView;
        this.view = view;
      }

      /**
       * Rejects null with a NullPointerException named rootView. A non-null view of any other
       * class fails the cast with a ClassCastException.
       */
      public static AddContactViewBinding bind(View view) {
        if (view == null) {
          throw new NullPointerException("rootView");
        }
        AddContactViewImpl view_ = (AddContactViewImpl) view;
        return new AddContactViewBinding(view_, view_);
      }

      /**
       * parent must be non-null when attachToParent is true, because the view is then added to it
       * by hand.
       */
      public static AddContactViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_add_contact, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public AddContactViewImpl getRoot() {
        return rootView;
      }
    }
