/*
 * Binds the icon_row layout, whose root is a LinearLayout that is exposed twice, as getRoot and as
 * contentLayout. inflate creates the row without attaching it, optionally adds it to parent, and
 * passes it to bind. bind looks up six child views in order and throws naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.galtetia.myresource.R;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frameContainer;

  private IconRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView subtitleText,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root rather than parent, which bind
    // requires; attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconRowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below
      // rootView. If the root is not a LinearLayout, this throws ClassCastException rather than
      // the missing-ID exception, while id still holds the title ID.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iconRowLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iconRowRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iconRowSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconRowActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconRowFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // contentLayout and the stored root are the same object, so changes made through either
      // field affect the whole row.
      return new IconRowBinding((LinearLayout) rootView, titleText, contentLayout, leftIcon,
          rightIcon, subtitleText, actionButton, frameContainer);
    }
    // id holds the last ID attempted; for example, a missing right icon leaves the right icon ID
    // here, after the title and left icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
