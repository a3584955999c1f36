/*
 * Binds a FrameLayout root and its single required RecyclerView child. inflate creates the layout
 * detached and attaches it only when asked. bind looks up the RecyclerView and exposes the root
 * twice, through getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView.
   */
  public final FrameLayout container;

  private RecyclerViewBinding(FrameLayout rootView, RecyclerView recyclerView,
      FrameLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // Throws ClassCastException if the root is not a FrameLayout; this check runs only after
        // the RecyclerView is found.
        FrameLayout container = (FrameLayout) rootView;
        return new RecyclerViewBinding((FrameLayout) rootView, recyclerView, container);
      }
    }
    // With only one lookup, reaching here means id is R.id.recyclerView. The block needs no break
    // because falling off its end also leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
