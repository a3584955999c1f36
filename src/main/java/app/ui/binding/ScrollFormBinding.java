/*
 * Binds the scroll form layout, whose root is a ScrollView also exposed as scrollContainer,
 * holding texts, buttons, an image and two separate progress bars. Unlike the R-based bindings,
 * the layout and view IDs come from the LayoutIds2 and Id constant holders, so they must match the
 * resources actually present in the layout. inflate creates the view unattached and optionally
 * adds it to parent. bind then looks up thirteen children in a fixed order, casting the root
 * partway through, and throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

import app.di.Id;
import app.di.LayoutIds2;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * progressBar and loadingBar share a type but are found under different IDs, so each field
   * refers to its own widget.
   */
  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RepublicProgressBar loadingBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView footerText;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView subtitleText, @NonNull MaterialButton tertiaryButton,
      @NonNull TextView detailText, @NonNull MaterialButton actionButton,
      @NonNull RepublicProgressBar progressBar, @NonNull TextView infoText,
      @NonNull TextView noteText, @NonNull ImageView iconImage,
      @NonNull RepublicProgressBar loadingBar, @NonNull ScrollView scrollContainer,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.detailText = detailText;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.infoText = infoText;
    this.noteText = noteText;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from LayoutIds2 rather than R; attach is false, so inflate returns the
    // ScrollView root, which parent receives only if attachToParent is true.
    View root = inflater.inflate(LayoutIds2.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.scrollFormTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.scrollFormPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // secondaryButton is looked up as a plain Button, so a MaterialButton under this ID also
      // satisfies the cast.
      id = Id.scrollFormSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.scrollFormSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.scrollFormTertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = Id.scrollFormDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = Id.scrollFormActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Id.scrollFormProgressBar;
      RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.scrollFormInfoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = Id.scrollFormNoteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = Id.scrollFormIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Id.scrollFormLoadingBar;
      RepublicProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root is cast between the loading bar and footer lookups. A root that is not a
      // ScrollView throws ClassCastException here, before footerText is checked, while id still
      // holds the loading bar ID.
      ScrollView scrollContainer = (ScrollView) rootView;

      // Example: with every other view present but no footer ID, the twelve earlier lookups and
      // the cast succeed, this lookup returns null and the exception names the footer ID.
      id = Id.scrollFormFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Every field is non-null here, and rootView and scrollContainer are the same ScrollView.
      return new ScrollFormBinding((ScrollView) rootView, titleText, primaryButton, secondaryButton,
          subtitleText, tertiaryButton, detailText, actionButton, progressBar, infoText, noteText,
          iconImage, loadingBar, scrollContainer, footerText);
    }
    // getResourceName needs the Id constant to be a resource ID known to rootView's resources;
    // otherwise it throws Resources.NotFoundException in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
