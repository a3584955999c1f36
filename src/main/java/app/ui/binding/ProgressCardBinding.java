/*
 * Binds a card layout, looked up through LayoutIds2.progressCard, with an ImageView, two
 * TextViews, a RepublicProgressBar and a Button under a ConstraintLayout root. inflate creates it
 * detached and adds it to parent only when attachToParent is true. bind resolves the five children
 * by Id constants and then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.Id;
import app.di.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

public final class ProgressCardBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RepublicProgressBar progressBar;

  public final Button actionButton;

  private ProgressCardBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
      TextView subtitleText, RepublicProgressBar progressBar, Button actionButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws.
   */
  public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.progressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = Id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        // The title, subtitle and button use card-prefixed Id constants, while progressBar shares
        // Id.progressBar with FormBinding2, so each of those two layouts must declare that ID on
        // its progress bar.
        id = Id.cardTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = Id.cardSubtitleText;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText != null) {
            id = Id.progressBar;
            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = Id.cardActionButton;
              Button actionButton = ViewBindings.findChildViewById(rootView, id);
              if (actionButton != null) {
                // The root cast runs only after all five lookups succeed; a root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new ProgressCardBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText, progressBar, actionButton);
              }
            }
          }
        }
      }
      break missingId;
    }
    // id names the first child that was not found, e.g. Id.cardTitleText when the icon resolves
    // but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
