/*
 * Binds the site_search layout to sixteen typed fields, including a RecyclerView, a
 * NestedScrollView, a ComposeView and several app widgets, by looking each one up by ID under a
 * root view. inflate requires a non-null ViewGroup, inflates the layout into it and binds that
 * same group, so the binding's root is the caller's container. bind is the only place that checks
 * the views: each lookup is nested inside the success of the one before, and the first null ends
 * the chain with a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;
import com.galtetia.myresource.R;

public final class SiteSearchBinding implements ViewBinding {

	/**
	 * Set to the view bind searched; after inflate this is the parent group passed in, not a view
	 * from site_search.
	 */
	private final View rootView;

	public final MaterialButton searchButton;

	/**
	 * headerDivider and filterDivider are plain Views, taken without a cast, so any view type
	 * under their IDs is accepted.
	 */
	public final View headerDivider;

	public final View filterDivider;

	public final LinearLayout filterContainer;

	public final TextView emptyText;

	public final ImageView emptyImage;

	public final TextView resultCountText;

	public final RecyclerView resultsList;

	public final LinearLayout bottomBar;

	public final NestedScrollView scrollContainer;

	public final TextInputLayout searchInputLayout;

	public final TryAgainProgressBar progressBar;

	public final ImageView errorImage;

	public final TextView errorText;

	/**
	 * Typed as the app's TextInputAutoCompleteTextView; its cast in bind fails with
	 * ClassCastException if the view under R.id.search_input is anything else.
	 */
	public final TextInputAutoCompleteTextView searchInput;

	/**
	 * The last view looked up, so it is checked only after the other fifteen are found.
	 */
	public final ComposeView composeView;

	private SiteSearchBinding(View rootView, MaterialButton searchButton, View headerDivider, View filterDivider,
			LinearLayout filterContainer, TextView emptyText, ImageView emptyImage, TextView resultCountText,
			RecyclerView resultsList, LinearLayout bottomBar, NestedScrollView scrollContainer,
			TextInputLayout searchInputLayout, TryAgainProgressBar progressBar, ImageView errorImage,
			TextView errorText, TextInputAutoCompleteTextView searchInput, ComposeView composeView) {
		this.rootView = rootView;
		this.searchButton = searchButton;
		this.headerDivider = headerDivider;
		this.filterDivider = filterDivider;
		this.filterContainer = filterContainer;
		this.emptyText = emptyText;
		this.emptyImage = emptyImage;
		this.resultCountText = resultCountText;
		this.resultsList = resultsList;
		this.bottomBar = bottomBar;
		this.scrollContainer = scrollContainer;
		this.searchInputLayout = searchInputLayout;
		this.progressBar = progressBar;
		this.errorImage = errorImage;
		this.errorText = errorText;
		this.searchInput = searchInput;
		this.composeView = composeView;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	public static SiteSearchBinding bind(View rootView) {
		// id is reassigned before every lookup; the failure path after the nested ifs relies on it
		// to still hold the ID that came back null.
		int id = R.id.search_button;
		// A lookup that finds a view of another type throws ClassCastException from the cast
		// rather than the missing-ID exception below.
		MaterialButton searchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (searchButton != null) {
			id = R.id.header_divider;
			View headerDivider = ViewBindings.findChildViewById(rootView, id);
			if (headerDivider != null) {
				id = R.id.filter_divider;
				View filterDivider = ViewBindings.findChildViewById(rootView, id);
				if (filterDivider != null) {
					id = R.id.filter_container;
					LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
					if (filterContainer != null) {
						id = R.id.empty_text;
						TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (emptyText != null) {
							id = R.id.empty_image;
							ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
							if (emptyImage != null) {
								id = R.id.result_count_text;
								TextView resultCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
								if (resultCountText != null) {
									id = R.id.results_list;
									RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
									if (resultsList != null) {
										id = R.id.bottom_bar;
										LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
										if (bottomBar != null) {
											id = R.id.scroll_container;
											NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
											if (scrollContainer != null) {
												id = R.id.search_input_layout;
												TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
												if (searchInputLayout != null) {
													id = R.id.progress_bar;
													TryAgainProgressBar progressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(rootView, id);
													if (progressBar != null) {
														id = R.id.error_image;
														ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
														if (errorImage != null) {
															id = R.id.error_text;
															TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
															if (errorText != null) {
																id = R.id.search_input;
																TextInputAutoCompleteTextView searchInput = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
																if (searchInput != null) {
																	id = R.id.compose_view;
																	ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
																	if (composeView != null) {
																		// All sixteen views were found; this is the only
																		// return in bind.
																		return new SiteSearchBinding(rootView, searchButton, headerDivider, filterDivider, filterContainer, emptyText, emptyImage, resultCountText, resultsList, bottomBar, scrollContainer, searchInputLayout, progressBar, errorImage, errorText, searchInput, composeView);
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
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null. For example, if everything up to errorText
		// is found but searchInput is not, id is R.id.search_input and the message ends with that
		// resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		// NullPointerException is used for the missing view, so callers see the same exception
		// type as for a null root in inflate.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static SiteSearchBinding inflate(LayoutInflater inflater, ViewGroup root) {
		// Rejected before inflating, since the layout is always added into root and root is then
		// bound.
		if (root == null)
			throw new NullPointerException("parent");
		// Two-argument inflate attaches the layout's views to root; its return value is not needed
		// because bind searches root directly.
		inflater.inflate(R.layout.site_search, root);
		return bind(root);
	}
}
