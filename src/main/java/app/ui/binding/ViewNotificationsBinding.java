// View binding for the view_notifications layout that NotificationsView inflates into itself.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

/**
 * Same lookup pattern as the update-user binding, for three views: the swipeable list, its
 * empty-state view and a try-again progress bar. Instances exist only through bind or inflate.
 */
public final class ViewNotificationsBinding implements ViewBinding {
	private final View rootView;

	public final SwipeableRecyclerView notificationsRecyclerView;

	/**
	 * Typed as plain View, so any view class with this ID satisfies bind; only the list and the
	 * progress bar are checked against a specific type.
	 */
	public final View notificationsEmptyView;

	public final TryAgainProgressBar notificationsTryAgainProgressBar;

	private ViewNotificationsBinding(@NonNull View rootView,
			@NonNull SwipeableRecyclerView notificationsRecyclerView,
			@NonNull View notificationsEmptyView,
			@NonNull TryAgainProgressBar notificationsTryAgainProgressBar) {
		this.rootView = rootView;
		this.notificationsRecyclerView = notificationsRecyclerView;
		this.notificationsEmptyView = notificationsEmptyView;
		this.notificationsTryAgainProgressBar = notificationsTryAgainProgressBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	/**
	 * Inflates view_notifications straight into parent and binds parent itself, so getRoot returns
	 * the caller's container. The null check guards Java callers who ignore the annotation.
	 */
	@NonNull
	public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.view_notifications, parent);
		return bind(parent);
	}

	@NonNull
	public static ViewNotificationsBinding bind(@NonNull View rootView) {
		// id holds the last ID tried, so a failed lookup at any of the three steps reports that ID
		// in the thrown NullPointerException instead of returning null.
		int id;
		missingId: {
			id = R.id.notificationsRecyclerView;
			SwipeableRecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
			if (notificationsRecyclerView == null) {
				break missingId;
			}

			id = R.id.notificationsEmptyView;
			View notificationsEmptyView = ViewBindings.findChildViewById(rootView, id);
			if (notificationsEmptyView == null) {
				break missingId;
			}

			id = R.id.notificationsTryAgainProgressBar;
			TryAgainProgressBar notificationsTryAgainProgressBar = ViewBindings.findChildViewById(rootView, id);
			if (notificationsTryAgainProgressBar == null) {
				break missingId;
			}

			return new ViewNotificationsBinding(rootView, notificationsRecyclerView, notificationsEmptyView,
					notificationsTryAgainProgressBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
