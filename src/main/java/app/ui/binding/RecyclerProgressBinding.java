/*
 * Binds the recycler_progress layout's FloatingActionButton, RecyclerView and TryAgainProgressBar
 * after inflate adds those views to a non-null parent, which becomes the root. bind stops at the
 * first missing view and throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

public final class RecyclerProgressBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent passed in.
   */
  private final View rootView;

  public final FloatingActionButton addButton;

  public final RecyclerView recyclerView;

  public final TryAgainProgressBar loadingBar;

  private RecyclerProgressBinding(View rootView, FloatingActionButton addButton,
      RecyclerView recyclerView, TryAgainProgressBar loadingBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.loadingBar = loadingBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RecyclerProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. The returned view is discarded
    // because bind searches parent itself.
    inflater.inflate(R.layout.recycler_progress, parent);
    return bind(parent);
  }

  public static RecyclerProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // The IDs are addFab, recyclerProgressList and recyclerProgressLoadingBar. If addFab is
      // absent, neither of the other two is looked up.
      id = R.id.addFab;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton != null) {
        id = R.id.recyclerProgressList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.recyclerProgressLoadingBar;
          TryAgainProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
          if (loadingBar != null) {
            return new RecyclerProgressBinding(rootView, addButton, recyclerView, loadingBar);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
