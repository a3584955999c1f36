/*
 * Holds typed references to a form layout's widgets: text inputs with their TextInputLayout
 * wrappers, labels, two buttons and a progress bar, all under a ConstraintLayout root. Layout and
 * view IDs come from LayoutIds2 and Id instead of R. inflate creates the layout detached and
 * attaches it only when asked. bind then looks up all twelve children in order, casts the root,
 * and throws on the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.Id;
import app.di.LayoutIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

public final class FormBinding2 implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind casts the root view
   * once when building the binding.
   */
  private final ConstraintLayout rootView;

  public final Button submitButtonSecondary;

  public final TextView labelText;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextView helperText;

  public final TextView errorText;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final TextInputEditText confirmInput;

  public final TextInputLayout confirmLayout;

  public final MaterialButton submitButton;

  public final RepublicProgressBar progressBar;

  /**
   * Only bind calls this, once all twelve lookups have succeeded.
   */
  private FormBinding2(ConstraintLayout rootView, Button submitButtonSecondary, TextView labelText,
      TextInputEditText emailInput, TextInputLayout emailLayout, TextView helperText,
      TextView errorText, TextInputEditText passwordInput, TextInputLayout passwordLayout,
      TextInputEditText confirmInput, TextInputLayout confirmLayout, MaterialButton submitButton,
      RepublicProgressBar progressBar) {
    this.rootView = rootView;
    this.submitButtonSecondary = submitButtonSecondary;
    this.labelText = labelText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.helperText = helperText;
    this.errorText = errorText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the two-argument inflate methods in this package, the root here is the layout's own top
   * view, and parent may be null when attachToParent is false.
   */
  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // params without adding the root; the explicit addView below does the attaching.
    View root = inflater.inflate(LayoutIds2.form, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by an Id constant and stops at the first absent one. The root
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  public static FormBinding2 bind(View rootView) {
    int id;
    missingId: {
      // id always holds the lookup in progress, so a missing view is reported by its own ID. For
      // example, if everything through errorText resolves but passwordInput is absent, id equals
      // Id.passwordInput when the throw runs.
      id = Id.submitButtonSecondary;
      Button submitButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonSecondary != null) {
        id = Id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
          id = Id.emailInput;
          TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
          if (emailInput != null) {
            id = Id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout != null) {
              id = Id.helperText;
              TextView helperText = ViewBindings.findChildViewById(rootView, id);
              if (helperText != null) {
                id = Id.errorText;
                TextView errorText = ViewBindings.findChildViewById(rootView, id);
                if (errorText != null) {
                  id = Id.passwordInput;
                  TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                  if (passwordInput != null) {
                    id = Id.passwordLayout;
                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                    if (passwordLayout != null) {
                      id = Id.confirmInput;
                      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
                      if (confirmInput != null) {
                        id = Id.confirmLayout;
                        TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
                        if (confirmLayout != null) {
                          id = Id.submitButton;
                          MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
                          if (submitButton != null) {
                            id = Id.progressBar;
                            RepublicProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                              // The root cast happens only after all twelve children are found, so
                              // a wrong root type surfaces only when the layout is otherwise
                              // complete.
                              return new FormBinding2((ConstraintLayout) rootView, submitButtonSecondary, labelText, emailInput, emailLayout, helperText, errorText, passwordInput, passwordLayout, confirmInput, confirmLayout, submitButton, progressBar);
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
      // Any failed check lands here, and the views after the failing one are not searched.
      break missingId;
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
