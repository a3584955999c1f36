/*
 * Binds the two views of list_with_progress, a RecyclerView and a TryAgainProgressBar. inflate
 * adds the layout's views directly to a required parent, which then serves as the root, and bind
 * throws on the first of the two views it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

public final class ListWithProgressBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  public final TryAgainProgressBar loadingBar;

  private ListWithProgressBinding(View rootView, RecyclerView recyclerView,
      TryAgainProgressBar loadingBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingBar = loadingBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the views are added to it and it becomes the root that bind
   * searches.
   */
  public static ListWithProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.list_with_progress, parent);
    return bind(parent);
  }

  public static ListWithProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // The layout IDs are listRecyclerView and listLoadingBar, not the field names. If only the
      // first resolves, id is R.id.listLoadingBar and the message names that ID.
      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.listLoadingBar;
        TryAgainProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
        if (loadingBar != null) {
          return new ListWithProgressBinding(rootView, recyclerView, loadingBar);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
