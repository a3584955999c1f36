/*
 * Wraps the fragment_service_alerts layout, whose root is a DordeNexViewImpl, so no child lookups
 * are needed. inflate creates the view, optionally adds it to parent and hands it to bind, which
 * casts it and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galtetia.myresource.R;

import com.galtetia.myresource.dordenex.ui.DordeNexViewImpl;

/**
 * The layout root is the DordeNexViewImpl itself, so rootView and view always hold the same
 * instance.
 */
public final class DordeNexViewBinding implements ViewBinding {
      private final DordeNexViewImpl rootView;

      public final DordeNexViewImpl view;

      private DordeNexViewBinding(DordeNexViewImpl rootView,
          DordeNexViewImpl view) {
        this.rootView = rootView;
        this.view = view;
      }

      /**
       * Null is rejected with a NullPointerException named rootView. A root of any other class
       * throws ClassCastException at the cast.
       */
      public static DordeNexViewBinding bind(View view) {
        if (view == null) {
          throw new NullPointerException("rootView");
        }
        DordeNexViewImpl view_ = (DordeNexViewImpl) view;
        return new DordeNexViewBinding(view_, view_);
      }

      /**
       * Inflates with attachToRoot false and adds the view by hand only when attachToParent is
       * true, which then requires a non-null parent.
       */
      public static DordeNexViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_service_alerts, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public DordeNexViewImpl getRoot() {
        return rootView;
      }
    }
