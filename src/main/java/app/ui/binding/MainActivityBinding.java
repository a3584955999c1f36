/*
 * Binds the main_activity layout, whose root must be a DrawerLayout, by looking up ten child views
 * by ID in a fixed order and keeping them in public final fields. bind is the single place that
 * checks them: each lookup must return non-null before the next runs, and the first missing one
 * stops the chain and is reported by its resource name. inflate creates the layout and hands the
 * result to bind; the overload without a parent inflates with none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.galtetia.myresource.R;

public final class MainActivityBinding implements ViewBinding {

	/**
	 * rootDrawer and drawerLayout receive the same DrawerLayout object in bind, so getRoot() and
	 * the public drawerLayout field point at one view.
	 */
	private final DrawerLayout rootDrawer;

	public final FrameLayout contentFrame;

	/**
	 * Set from the constructor's navigationView argument, found under R.id.navigation_view.
	 */
	public final NavigationView drawerMenu;

	public final DrawerLayout drawerLayout;

	public final FrameLayout topFrame;

	public final BottomNavigationView bottomNavigation;

	public final FrameLayout bottomFrame;

	public final AppCompatImageButton menuButton;

	public final AppCompatImageButton backButton;

	public final AppCompatImageButton closeButton;

	public final View overlayView;

	public final TextView titleText;

	private MainActivityBinding(DrawerLayout rootDrawer, FrameLayout contentFrame, NavigationView navigationView,
			DrawerLayout drawerLayout, FrameLayout topFrame, BottomNavigationView bottomNavigation,
			FrameLayout bottomFrame, AppCompatImageButton menuButton, AppCompatImageButton backButton,
			AppCompatImageButton closeButton, View overlayView, TextView titleText) {
		this.rootDrawer = rootDrawer;
		this.contentFrame = contentFrame;
		this.drawerMenu = navigationView;
		this.drawerLayout = drawerLayout;
		this.topFrame = topFrame;
		this.bottomNavigation = bottomNavigation;
		this.bottomFrame = bottomFrame;
		this.menuButton = menuButton;
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.overlayView = overlayView;
		this.titleText = titleText;
	}

	@Override
	public DrawerLayout getRoot() {
		return this.rootDrawer;
	}

	public static MainActivityBinding bind(View rootView) {
		// id always names the lookup in progress, so when the chain stops it still holds the ID
		// that came back null.
		int id = R.id.container;
		FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
		if (contentFrame != null) {
			id = R.id.navigation_view;
			NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
			if (navigationView != null) {
				// The root itself is used as the DrawerLayout, with no lookup and no null test; a
				// root of another type throws ClassCastException here instead of the missing-view
				// error.
				DrawerLayout drawerLayout = (DrawerLayout) rootView;
				id = R.id.top_frame;
				FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
				if (topFrame != null) {
					id = R.id.bottom_navigation;
					BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
					if (bottomNavigation != null) {
						id = R.id.bottom_frame;
						FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
						if (bottomFrame != null) {
							id = R.id.main_menu_button;
							AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
							if (menuButton != null) {
								id = R.id.back_button;
								AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
								if (backButton != null) {
									id = R.id.close_button;
									AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
									if (closeButton != null) {
										id = R.id.overlay_view;
										View overlayView = ViewBindings.findChildViewById(rootView, id);
										if (overlayView != null) {
											id = R.id.main_title_text;
											TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
											if (titleText != null) {
												// drawerLayout is passed twice, as the root and as
												// the drawerLayout field.
												return new MainActivityBinding(drawerLayout, contentFrame, navigationView, drawerLayout, topFrame, bottomNavigation, bottomFrame, menuButton, backButton, closeButton, overlayView, titleText);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a failed lookup: for example, if container through back_button are
		// found but close_button is not, id equals R.id.close_button and the message ends with
		// that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MainActivityBinding inflate(LayoutInflater inflater) {
		// Inflates with a null parent and no attachment, so the root gets no layout params from a
		// parent.
		return inflate(inflater, null, false);
	}

	public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View view = inflater.inflate(R.layout.main_activity, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
