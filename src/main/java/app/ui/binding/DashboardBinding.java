package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtetia.myresource.common.ui.widget.AlertView;
import com.galtetia.myresource.common.ui.widget.SwitchAccountButton;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;
import com.galtetia.myresource.dashboard.ui.widget.AccountCard;
import com.galtetia.myresource.dashboard.ui.widget.PaymentOverviewCard;
import com.galtetia.myresource.dashboard.ui.widget.ServicesCard;

import app.di.Id;
import app.di.LayoutIds;

/**
 * Binds the dashboard's cards, buttons, layouts and compose view inside parent. rootView is that
 * parent, and all nineteen child fields are non-null after bind.
 */
public final class DashboardBinding implements ViewBinding {
      private final View rootView;

      public final AlertView alertView;

      public final AccountCard accountCard;

      public final MaterialButton primaryButton;

      public final MaterialButton secondaryButton;

      public final LinearLayout listLayout;

      public final ScrollView scrollView;

      public final TryAgainProgressBar progressBar;

      public final MaterialButton actionButton;

      public final TextView headerText;

      public final LinearLayout contentLayout;

      public final MaterialButton ctaButton;

      public final MaterialButton cancelButton;

      public final PaymentOverviewCard paymentCard;

      public final ComposeView composeView;

      public final MaterialButton payButton;

      public final ServicesCard servicesCard;

      public final TextView footerText;

      public final LinearLayout footerLayout;

      public final SwitchAccountButton switchAccountButton;

      private DashboardBinding(View rootView, AlertView alertView, AccountCard accountCard,
          MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout listLayout,
          ScrollView scrollView, TryAgainProgressBar progressBar, MaterialButton actionButton,
          TextView headerText, LinearLayout contentLayout, MaterialButton ctaButton,
          MaterialButton cancelButton, PaymentOverviewCard paymentCard, ComposeView composeView,
          MaterialButton payButton, ServicesCard servicesCard, TextView footerText,
          LinearLayout footerLayout, SwitchAccountButton switchAccountButton) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.accountCard = accountCard;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.ctaButton = ctaButton;
        this.cancelButton = cancelButton;
        this.paymentCard = paymentCard;
        this.composeView = composeView;
        this.payButton = payButton;
        this.servicesCard = servicesCard;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.switchAccountButton = switchAccountButton;
      }

      public static DashboardBinding bind(View rootView) {
        int id;
        // The nineteen lookups run in field order and stop at the first miss. id then names that
        // child, and later children are never checked.
        missingId: {
          id = Id.alert_view;
          // Custom types such as AlertView or AccountCard must match the layout's widget or a
          // subclass of it. Otherwise the cast throws ClassCastException instead of reporting a
          // missing view.
          AlertView alertView = (AlertView) ViewBindings.findChildViewById(rootView, id);
          if (alertView == null) {
            break missingId;
          }

          id = Id.account_card;
          AccountCard accountCard = (AccountCard) ViewBindings.findChildViewById(rootView, id);
          if (accountCard == null) {
            break missingId;
          }

          id = Id.primary_button;
          MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (primaryButton == null) {
            break missingId;
          }

          id = Id.secondary_button;
          MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (secondaryButton == null) {
            break missingId;
          }

          id = Id.list_layout;
          LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (listLayout == null) {
            break missingId;
          }

          id = Id.scroll_view;
          ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
          if (scrollView == null) {
            break missingId;
          }

          // The progress bar and cancel button are found under dashboard_progress_bar and
          // dashboard_cancel_button. Renaming those ids in the layout means changing these lookups
          // too.
          id = Id.dashboard_progress_bar;
          TryAgainProgressBar progressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (progressBar == null) {
            break missingId;
          }

          id = Id.action_button;
          MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (actionButton == null) {
            break missingId;
          }

          id = Id.header_text;
          TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (headerText == null) {
            break missingId;
          }

          id = Id.content_layout;
          LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (contentLayout == null) {
            break missingId;
          }

          id = Id.cta_button;
          MaterialButton ctaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (ctaButton == null) {
            break missingId;
          }

          id = Id.dashboard_cancel_button;
          MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (cancelButton == null) {
            break missingId;
          }

          id = Id.payment_card;
          PaymentOverviewCard paymentCard = (PaymentOverviewCard) ViewBindings.findChildViewById(rootView, id);
          if (paymentCard == null) {
            break missingId;
          }

          id = Id.compose_view;
          ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
          if (composeView == null) {
            break missingId;
          }

          id = Id.pay_button;
          MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (payButton == null) {
            break missingId;
          }

          id = Id.services_card;
          ServicesCard servicesCard = (ServicesCard) ViewBindings.findChildViewById(rootView, id);
          if (servicesCard == null) {
            break missingId;
          }

          id = Id.footer_text;
          TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (footerText == null) {
            break missingId;
          }

          id = Id.footer_layout;
          LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (footerLayout == null) {
            break missingId;
          }

          id = Id.switch_account_button;
          SwitchAccountButton switchAccountButton = (SwitchAccountButton) ViewBindings.findChildViewById(rootView, id);
          if (switchAccountButton == null) {
            break missingId;
          }

          // rootView is stored as the plain View passed in, with no cast, so any parent holding
          // these children can serve as root.
          return new DashboardBinding(rootView, alertView, accountCard, primaryButton, secondaryButton,
              listLayout, scrollView, progressBar, actionButton, headerText, contentLayout, ctaButton,
              cancelButton, paymentCard, composeView, payButton, servicesCard, footerText, footerLayout,
              switchAccountButton);
        }
        // getResourceName gives the package:type/entry form, so a missing switch button yields a
        // message ending in id/switch_account_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * parent must be non-null. The two-argument inflate attaches the layout's views to it, and
       * they are then bound through it.
       */
      public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.fragment_dashboard, parent);
        // parent's children are searched in order, so a view already in parent with one of these
        // ids is found before the newly inflated one.
        return bind(parent);
      }

      @Override
      public View getRoot() {
        return rootView;
      }
    }
