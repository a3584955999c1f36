/*
 * Binds the service_detail layout to seventeen typed fields by looking each child up by ID under
 * the given root. Unlike a binding that inflates its own root, inflate here requires a non-null
 * ViewGroup, inflates the layout into it and binds that same group, so the root the binding
 * reports is the caller's container. bind walks the IDs in a fixed order, each step entered only
 * when the previous view was found, and the first missing ID ends the walk with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.ProgressSwitch;
import com.galtetia.myresource.R;

public final class ServiceDetailBinding implements ViewBinding {

	/**
	 * Whatever view bind searched; after inflate this is the parent ViewGroup passed in, not a
	 * view from the service_detail layout itself.
	 */
	private final View rootView;

	public final MaterialButton primaryButton;

	public final TextView titleText;

	public final TextView subtitleText;

	public final View dividerView;

	public final TextView statusText;

	public final AppCompatImageView iconImage;

	public final ImageButton menuButton;

	public final TextView addressText;

	public final TextView phoneText;

	public final LinearLayout detailsContainer;

	public final MaterialButton secondaryButton;

	public final View footerDivider;

	public final TextView footerText;

	public final AppCompatImageView footerIcon;

	/**
	 * A ProgressSwitch; the cast in bind fails with ClassCastException if the view under
	 * R.id.active_switch has another type.
	 */
	public final ProgressSwitch activeSwitch;

	public final ConstraintLayout contentLayout;

	public final MaterialButton actionButton;

	private ServiceDetailBinding(View rootView, MaterialButton primaryButton, TextView titleText,
			TextView subtitleText, View dividerView, TextView statusText, AppCompatImageView iconImage,
			ImageButton menuButton, TextView addressText, TextView phoneText, LinearLayout detailsContainer,
			MaterialButton secondaryButton, View footerDivider, TextView footerText, AppCompatImageView footerIcon,
			ProgressSwitch activeSwitch, ConstraintLayout contentLayout, MaterialButton actionButton) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dividerView = dividerView;
		this.statusText = statusText;
		this.iconImage = iconImage;
		this.menuButton = menuButton;
		this.addressText = addressText;
		this.phoneText = phoneText;
		this.detailsContainer = detailsContainer;
		this.secondaryButton = secondaryButton;
		this.footerDivider = footerDivider;
		this.footerText = footerText;
		this.footerIcon = footerIcon;
		this.activeSwitch = activeSwitch;
		this.contentLayout = contentLayout;
		this.actionButton = actionButton;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	public static ServiceDetailBinding bind(View rootView) {
		// id is updated before each lookup, so on failure it still names the view that was not
		// found.
		int id = R.id.primary_button;
		// The casts here and below throw ClassCastException if a found view has a different type;
		// only a null result leads to the missing-ID message.
		MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (primaryButton != null) {
			id = R.id.detail_title_text;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.subtitle_text;
				TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
				if (subtitleText != null) {
					id = R.id.divider_view;
					// Kept as a plain View with no cast, so any view type under divider_view is
					// accepted; footerDivider below works the same way.
					View dividerView = ViewBindings.findChildViewById(rootView, id);
					if (dividerView != null) {
						id = R.id.status_text;
						TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (statusText != null) {
							id = R.id.icon_image;
							AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
							if (iconImage != null) {
								id = R.id.detail_menu_button;
								ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
								if (menuButton != null) {
									id = R.id.address_text;
									TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (addressText != null) {
										id = R.id.phone_text;
										TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
										if (phoneText != null) {
											id = R.id.details_container;
											LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
											if (detailsContainer != null) {
												id = R.id.secondary_button;
												MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
												if (secondaryButton != null) {
													id = R.id.footer_divider;
													View footerDivider = ViewBindings.findChildViewById(rootView, id);
													if (footerDivider != null) {
														id = R.id.footer_text;
														TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
														if (footerText != null) {
															id = R.id.footer_icon;
															AppCompatImageView footerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
															if (footerIcon != null) {
																id = R.id.active_switch;
																ProgressSwitch activeSwitch = (ProgressSwitch) ViewBindings.findChildViewById(rootView, id);
																if (activeSwitch != null) {
																	id = R.id.content_layout;
																	ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
																	if (contentLayout != null) {
																		id = R.id.detail_action_button;
																		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
																		if (actionButton != null) {
																			// All seventeen lookups succeeded; this is the only
																			// path that returns.
																			return new ServiceDetailBinding(rootView, primaryButton, titleText, subtitleText, dividerView, statusText, iconImage, menuButton, addressText, phoneText, detailsContainer, secondaryButton, footerDivider, footerText, footerIcon, activeSwitch, contentLayout, actionButton);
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
		}
		// Reached when any lookup returned null. For example, if every view through footer_text
		// exists but footer_icon does not, id is R.id.footer_icon and the exception message ends
		// with that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ServiceDetailBinding inflate(LayoutInflater inflater, ViewGroup root) {
		// A null root is rejected up front, since the layout must be inflated into an existing
		// group.
		if (root == null)
			throw new NullPointerException("parent");
		// The two-argument inflate attaches the layout to root, so bind then searches root, which
		// now contains the layout's views.
		inflater.inflate(R.layout.service_detail, root);
		return bind(root);
	}
}
