/*
 * Gives typed access to the views of the form layout, so callers reach each input, its layout
 * wrapper, the button and the text views without their own lookups. inflate adds the layout's
 * views straight into a parent the caller supplies, then passes that parent to bind. bind searches
 * beneath the parent for each required id in a fixed order. The first id with no view stops the
 * search and raises a NullPointerException naming that id's resource; otherwise all the found
 * views go into one immutable binding whose root is the view passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once in the private constructor, so a binding keeps pointing
 * at the views found during its single bind call.
 */
public final class FormBinding implements ViewBinding {
  /**
   * The view bind was called with; for a binding made by inflate this is the caller's parent, not
   * a freshly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Holds the MaterialButton found under R.id.submit_button; the field name and the layout id
   * differ, so a search by either name must also check the other.
   */
  @NonNull
  public final MaterialButton addBankAccountButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RepublicProgressBar progressBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The only input typed as TextInputAutoCompleteTextView; each of the other nine text inputs is a
   * TextInputEditText.
   */
  @NonNull
  public final TextInputAutoCompleteTextView dropdownInput;

  @NonNull
  public final TextInputLayout dropdownLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  /**
   * Private, so instances come only from bind, which passes only non-null views already cast to
   * the declared types; parameters map one to one onto fields in declaration order.
   */
  private FormBinding(@NonNull View rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull MaterialButton submitButton,
      @NonNull FrameLayout container, @NonNull RepublicProgressBar progressBar,
      @NonNull ImageView logoImage, @NonNull LinearLayout headerLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull ScrollView scrollView, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull LinearLayout footerLayout, @NonNull TextInputAutoCompleteTextView dropdownInput,
      @NonNull TextInputLayout dropdownLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull CheckBox agreeCheckBox,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputEditText cityInput, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputEditText zipInput, @NonNull TextInputLayout zipLayout,
      @NonNull TextInputEditText stateInput, @NonNull TextInputLayout stateLayout,
      @NonNull TextInputEditText countryInput, @NonNull TextInputLayout countryLayout,
      @NonNull TextView errorText, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    // Parameter and field carry different names but hold the same button.
    this.addBankAccountButton = submitButton;
    this.container = container;
    this.progressBar = progressBar;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
    this.dropdownInput = dropdownInput;
    this.dropdownLayout = dropdownLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.zipInput = zipInput;
    this.zipLayout = zipLayout;
    this.stateInput = stateInput;
    this.stateLayout = stateLayout;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the caller's parent ViewGroup.
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added directly into it and then bound
   * from it; there is no attachToParent flag and no separate root.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is just "parent",
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to parent; its
    // return value is ignored because bind searches from parent instead.
    inflater.inflate(R.layout.form, parent);
    // bind receives parent, so every lookup below searches all of parent's children, not only the
    // views just inflated.
    return bind(parent);
  }

  /**
   * Looks up 32 required views under rootView and casts each to its declared type; a view that has
   * a matching id but a different class makes its cast throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed check jump to the shared throw after it; only reaching
    // the return at its end avoids the throw.
    missingId: {
      // id is reassigned before every lookup, so when a break fires it still holds the id just
      // tried. For example, if email_input and email_layout resolve but submit_button does not, id
      // equals R.id.submit_button at the throw.
      id = R.id.email_input;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Found under submit_button, passed to the constructor as submitButton and stored in
      // addBankAccountButton.
      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RepublicProgressBar progressBar = (RepublicProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_input;
      // The view at dropdown_input must be a TextInputAutoCompleteTextView or a subclass of it, or
      // this cast fails.
      TextInputAutoCompleteTextView dropdownInput = (TextInputAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) {
        break missingId;
      }

      id = R.id.dropdown_layout;
      TextInputLayout dropdownLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.address_input;
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputEditText cityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.zip_input;
      TextInputEditText zipInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.zip_layout;
      TextInputLayout zipLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      id = R.id.state_input;
      TextInputEditText stateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.country_input;
      TextInputEditText countryInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.country_layout;
      TextInputLayout countryLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Last lookup. Dropping or renaming an id in the layout means removing or renaming it here
      // and in the constructor too, or bind throws on every call.
      id = R.id.helper_text;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded, so every constructor argument is non-null.
      return new FormBinding(rootView, emailInput, emailLayout, submitButton, container, progressBar,
        logoImage, headerLayout, passwordInput, passwordLayout, scrollView, titleText, messageText,
        footerLayout, dropdownInput, dropdownLayout, phoneInput, phoneLayout, agreeCheckBox,
        nameInput, nameLayout, addressInput, addressLayout, cityInput, cityLayout, zipInput,
        zipLayout, stateInput, stateLayout, countryInput, countryLayout, errorText, helperText);
    }
    // getResourceName turns the int id into its full resource name for the message; a missing
    // zip_layout, for example, gives a name ending in id/zip_layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix; the exception leaves both bind and inflate
    // without being caught, and the views inflate added stay in the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
