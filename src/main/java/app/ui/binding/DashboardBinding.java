/*
 * Gives typed access to the fragment_dashboard views after they are inflated straight into a
 * caller's parent. inflate attaches the layout's views to parent and then binds parent itself, so
 * parent becomes rootView and all nineteen fields are found among its descendants. bind checks the
 * IDs one at a time in declaration order. On the first absent ID it throws a NullPointerException
 * naming it; otherwise it returns a binding whose fields are all non-null.
 */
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

import com.galtetia.myresource.R;

public final class DashboardBinding implements ViewBinding {
      /**
       * Typed as plain View because it is whatever view was passed to bind, which is the caller's
       * parent when inflate is used. Unlike the other fields, it is not looked up by ID.
       */
      private final View rootView;

      public final AlertView alertView;

      public final AccountCard accountCard;

      public final MaterialButton orderOtherServicesButton;

      public final MaterialButton additionalResourcesButton;

      public final LinearLayout listLayout;

      public final ScrollView scrollView;

      public final TryAgainProgressBar dashboardTryAgainProgressBar;

      public final MaterialButton customerSupportButton;

      public final TextView headerText;

      public final LinearLayout contentLayout;

      public final MaterialButton holidayScheduleButton;

      public final MaterialButton servicesButton;

      public final PaymentOverviewCard paymentCard;

      public final ComposeView composeView;

      public final MaterialButton faqsButton;

      public final ServicesCard servicesCard;

      public final TextView footerText;

      public final LinearLayout footerLayout;

      public final SwitchAccountButton switchAccountButton;

      private DashboardBinding(View rootView, AlertView alertView, AccountCard accountCard,
          MaterialButton orderOtherServicesButton, MaterialButton additionalResourcesButton, LinearLayout listLayout,
          ScrollView scrollView, TryAgainProgressBar dashboardTryAgainProgressBar, MaterialButton customerSupportButton,
          TextView headerText, LinearLayout contentLayout, MaterialButton holidayScheduleButton,
          MaterialButton servicesButton, PaymentOverviewCard paymentCard, ComposeView composeView,
          MaterialButton faqsButton, ServicesCard servicesCard, TextView footerText,
          LinearLayout footerLayout, SwitchAccountButton switchAccountButton) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.accountCard = accountCard;
        this.orderOtherServicesButton = orderOtherServicesButton;
        this.additionalResourcesButton = additionalResourcesButton;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.dashboardTryAgainProgressBar = dashboardTryAgainProgressBar;
        this.customerSupportButton = customerSupportButton;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.holidayScheduleButton = holidayScheduleButton;
        this.servicesButton = servicesButton;
        this.paymentCard = paymentCard;
        this.composeView = composeView;
        this.faqsButton = faqsButton;
        this.servicesCard = servicesCard;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.switchAccountButton = switchAccountButton;
      }

      /**
       * Every field except the root comes from a lookup below rootView, and the root is never
       * cast, so rootView may be any view that contains all nineteen IDs. Each cast assumes the
       * declared widget class; a view of another class under a matching ID throws
       * ClassCastException rather than the missing-view error.
       */
      public static DashboardBinding bind(View rootView) {
        int id;
        // Any failed check breaks out of this block, and id then still holds the ID whose lookup
        // returned null. Example: if alert_view and account_card are found but
        // order_other_services_button is absent, the third break leaves id at
        // R.id.order_other_services_button, and the message names that resource.
        missingId: {
          id = R.id.alert_view;
          AlertView alertView = (AlertView) ViewBindings.findChildViewById(rootView, id);
          if (alertView == null) {
            break missingId;
          }

          id = R.id.account_card;
          AccountCard accountCard = (AccountCard) ViewBindings.findChildViewById(rootView, id);
          if (accountCard == null) {
            break missingId;
          }

          id = R.id.order_other_services_button;
          MaterialButton orderOtherServicesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (orderOtherServicesButton == null) {
            break missingId;
          }

          id = R.id.additional_resources_button;
          MaterialButton additionalResourcesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (additionalResourcesButton == null) {
            break missingId;
          }

          id = R.id.list_layout;
          LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (listLayout == null) {
            break missingId;
          }

          id = R.id.scroll_view;
          ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
          if (scrollView == null) {
            break missingId;
          }

          id = R.id.dashboard_try_again_progress_bar;
          TryAgainProgressBar dashboardTryAgainProgressBar = (TryAgainProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (dashboardTryAgainProgressBar == null) {
            break missingId;
          }

          id = R.id.customer_support_button;
          MaterialButton customerSupportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (customerSupportButton == null) {
            break missingId;
          }

          id = R.id.header_text;
          TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (headerText == null) {
            break missingId;
          }

          id = R.id.content_layout;
          LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (contentLayout == null) {
            break missingId;
          }

          id = R.id.holiday_schedule_button;
          MaterialButton holidayScheduleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (holidayScheduleButton == null) {
            break missingId;
          }

          id = R.id.services_button;
          MaterialButton servicesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (servicesButton == null) {
            break missingId;
          }

          id = R.id.payment_card;
          PaymentOverviewCard paymentCard = (PaymentOverviewCard) ViewBindings.findChildViewById(rootView, id);
          if (paymentCard == null) {
            break missingId;
          }

          // The ComposeView is looked up like the other views; nothing here sets its content.
          id = R.id.compose_view;
          ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
          if (composeView == null) {
            break missingId;
          }

          id = R.id.faqs_button;
          MaterialButton faqsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
          if (faqsButton == null) {
            break missingId;
          }

          id = R.id.services_card;
          ServicesCard servicesCard = (ServicesCard) ViewBindings.findChildViewById(rootView, id);
          if (servicesCard == null) {
            break missingId;
          }

          id = R.id.footer_text;
          TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (footerText == null) {
            break missingId;
          }

          id = R.id.footer_layout;
          LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (footerLayout == null) {
            break missingId;
          }

          id = R.id.switch_account_button;
          SwitchAccountButton switchAccountButton = (SwitchAccountButton) ViewBindings.findChildViewById(rootView, id);
          if (switchAccountButton == null) {
            break missingId;
          }

          // Built only after all nineteen checks pass, so no public field is ever null.
          return new DashboardBinding(rootView, alertView, accountCard, orderOtherServicesButton, additionalResourcesButton,
              listLayout, scrollView, dashboardTryAgainProgressBar, customerSupportButton, headerText, contentLayout, holidayScheduleButton,
              servicesButton, paymentCard, composeView, faqsButton, servicesCard, footerText, footerLayout,
              switchAccountButton);
        }
        // Reached only through a break. It converts the remembered numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      /**
       * Has no attachToParent flag because the layout is always attached to parent. parent is
       * therefore required and is checked up front, with a NullPointerException named parent.
       */
      public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null. Its return value
        // is not used, and parent itself is bound next.
        inflater.inflate(R.layout.fragment_dashboard, parent);
        // Binding parent rather than a separate inflated root means views already in parent are
        // searched too. If one of them shares an ID with the layout, the lookup may return it
        // instead of the new view.
        return bind(parent);
      }

      @Override
      public View getRoot() {
        return rootView;
      }
    }
