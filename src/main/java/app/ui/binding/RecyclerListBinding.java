/*
 * Binds the layout given by LayoutIds2.recyclerList and finds its views with ids taken from the Id
 * class. inflate attaches the layout's views directly to a parent and then binds that parent, so
 * the parent is the binding root. bind looks up a title, a subtitle, a container, a swipeable list
 * and a progress bar in that order. It throws a NullPointerException naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

import app.di.Id;
import app.di.LayoutIds2;

public final class RecyclerListBinding implements ViewBinding {
	/**
	 * For a binding made by inflate this is the caller's parent, not a view created from the
	 * layout.
	 */
	private final View rootView;

	public final TextView titleView;

	public final TextView subtitleView;

	public final LinearLayout containerLayout;

	public final SwipeableRecyclerView recyclerView;

	public final TryAgainProgressBar progressBar;

	private RecyclerListBinding(@NonNull View rootView, @NonNull TextView titleView,
			@NonNull TextView subtitleView, @NonNull LinearLayout containerLayout,
			@NonNull SwipeableRecyclerView recyclerView,
			@NonNull TryAgainProgressBar progressBar) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.containerLayout = containerLayout;
		this.recyclerView = recyclerView;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// The annotation is not enforced at runtime, so this rejects a null parent before anything
		// is inflated.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate adds the views to parent, so the binding is built from parent
		// rather than from the return value.
		inflater.inflate(LayoutIds2.recyclerList, parent);
		return bind(parent);
	}

	@NonNull
	public static RecyclerListBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so the exception below can name the missing view.
		int id;
		// A null lookup breaks to the throw with id holding that lookup's id. For example, id
		// stays at Id.recyclerView when the three views before it were found.
		missingId: {
			id = Id.titleView;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			id = Id.subtitleView;
			TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) {
				break missingId;
			}

			id = Id.containerLayout;
			LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
			if (containerLayout == null) {
				break missingId;
			}

			id = Id.recyclerView;
			SwipeableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = Id.listProgressBar;
			// The progress bar is looked up under Id.listProgressBar.
			TryAgainProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			return new RecyclerListBinding(rootView, titleView, subtitleView, containerLayout,
					recyclerView, progressBar);
		}
		// Resolves the failed id through the root's resources so the message names the missing
		// view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
