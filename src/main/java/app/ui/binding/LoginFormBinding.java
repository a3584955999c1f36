/*
 * Holds the views of a login form whose root is a ConstraintLayout: title and subtitle text, email
 * and password fields each paired with a TextInputLayout, a submit button, a progress bar and a
 * cancel button. Unlike the other bindings here, it reads view IDs from Id and the layout ID from
 * LayoutIds. inflate creates the form, optionally attaches it and passes the root to bind. bind
 * checks the nine children in order and throws a NullPointerException naming the first absent ID;
 * only when all are present does it cast the root into container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;

import app.di.Id;
import app.di.LayoutIds;

public final class LoginFormBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      public final TextView title;

      public final TextView subtitle;

      public final TextInputEditText emailField;

      public final TextInputLayout emailLayout;

      public final TextInputEditText passwordField;

      public final TextInputLayout passwordLayout;

      public final MaterialButton submitButton;

      public final RepublicProgressBar progressBar;

      public final Button cancelButton;

      /**
       * Same object as rootView, because bind fills both from the root view.
       */
      public final ConstraintLayout container;

      private LoginFormBinding(ConstraintLayout rootView, TextView title, TextView subtitle,
          TextInputEditText emailField, TextInputLayout emailLayout,
          TextInputEditText passwordField, TextInputLayout passwordLayout,
          MaterialButton submitButton, RepublicProgressBar progressBar, Button cancelButton,
          ConstraintLayout container) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.container = container;
      }

      /**
       * Each field takes two steps, setting id and then looking it up, so when a break leaves the
       * block, id names the failed view. Example: if every view is present except the progress
       * bar, the eighth check breaks with id at Id.login_progress_bar, and the exception reports
       * that resource name. Each field and its layout are separate lookups, so a field present
       * without its layout still fails.
       */
      public static LoginFormBinding bind(View view) {
        int id;
        missingId: {
          id = Id.login_title;
          TextView title = (TextView) ViewBindings.findChildViewById(view, id);
          if (title == null) {
            break missingId;
          }

          id = Id.login_subtitle;
          TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
          if (subtitle == null) {
            break missingId;
          }

          id = Id.email_field;
          TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(view, id);
          if (emailField == null) {
            break missingId;
          }

          id = Id.email_layout;
          TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
          if (emailLayout == null) {
            break missingId;
          }

          id = Id.password_field;
          TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(view, id);
          if (passwordField == null) {
            break missingId;
          }

          id = Id.password_layout;
          TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
          if (passwordLayout == null) {
            break missingId;
          }

          id = Id.submit_button;
          MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
          if (submitButton == null) {
            break missingId;
          }

          id = Id.login_progress_bar;
          RepublicProgressBar progressBar = (RepublicProgressBar) ViewBindings.findChildViewById(view, id);
          if (progressBar == null) {
            break missingId;
          }

          id = Id.login_cancel_button;
          // Typed as the plain Button class, unlike submitButton, so any Button subclass under
          // this ID passes the cast.
          Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
          if (cancelButton == null) {
            break missingId;
          }

          // The root cast comes last, after all nine lookups, so missing children are reported
          // before a root of the wrong class can throw ClassCastException.
          ConstraintLayout container = (ConstraintLayout) view;

          return new LoginFormBinding((ConstraintLayout) view, title, subtitle, emailField,
              emailLayout, passwordField, passwordLayout, submitButton, progressBar, cancelButton,
              container);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * The layout ID comes from LayoutIds. parent only supplies layout params during inflation,
       * and the view is added to it afterwards only when attachToParent is true, which then
       * requires parent to be non-null.
       */
      public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.item_login_form, parent, false);
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

      @Override
      public ConstraintLayout getRoot() {
        return rootView;
      }
    }
