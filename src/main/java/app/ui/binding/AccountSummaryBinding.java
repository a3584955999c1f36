/*
 * Holds typed references to the views of the account_summary layout, so screen code reaches each
 * widget through a field instead of repeated lookups. inflate adds the layout's views straight
 * into a caller-supplied parent and hands that parent to bind. bind looks up all twenty-seven
 * required children by ID in a fixed order. It either returns a fully populated binding or throws
 * on the first view it cannot find, so none of the child view fields of a returned binding is
 * null. Every field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galtetia.myresource.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.SwitchAccountButton;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

public final class AccountSummaryBinding implements ViewBinding {
  /**
   * The view the lookups were made against; when built through inflate this is the caller's parent
   * rather than a view created from the layout, because inflate adds the layout's views directly
   * to that parent.
   */
  private final View rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView dueDateText;

  public final TextView statusText;

  public final TextView balanceText;

  public final View topDivider;

  public final MaterialCardView summaryCard;

  public final View separator;

  public final LinearLayout headerContainer;

  public final LinearLayout detailsContainer;

  public final MaterialCardView paymentCard;

  public final LinearLayout actionsContainer;

  public final ScrollView scrollContainer;

  /**
   * Bound from the summaryLoadingBar ID, so the field name and the layout ID differ; search the
   * layout for summaryLoadingBar when tracing this view.
   */
  public final TryAgainProgressBar loadingBar;

  public final TextView noticeText;

  public final View spacer;

  public final TextView footerText;

  public final View footerDivider;

  public final TextView hintText;

  public final View bottomDivider;

  public final MaterialButton actionButton;

  public final FrameLayout overlayFrame;

  public final RepublicProgressBar progressIndicator;

  public final SwitchAccountButton accountSwitchButton;

  public final TextView infoText;

  public final View infoDivider;

  /**
   * Only bind calls this, and only after every argument has been checked non-null; the parameters
   * follow the same order as the lookups.
   */
  private AccountSummaryBinding(View rootView, TextView titleText, TextView subtitleText,
      TextView amountText, TextView dueDateText, TextView statusText, TextView balanceText,
      View topDivider, MaterialCardView summaryCard, View separator, LinearLayout headerContainer,
      LinearLayout detailsContainer, MaterialCardView paymentCard, LinearLayout actionsContainer,
      ScrollView scrollContainer, TryAgainProgressBar loadingBar, TextView noticeText, View spacer,
      TextView footerText, View footerDivider, TextView hintText, View bottomDivider,
      MaterialButton actionButton, FrameLayout overlayFrame, RepublicProgressBar progressIndicator,
      SwitchAccountButton accountSwitchButton, TextView infoText, View infoDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.balanceText = balanceText;
    this.topDivider = topDivider;
    this.summaryCard = summaryCard;
    this.separator = separator;
    this.headerContainer = headerContainer;
    this.detailsContainer = detailsContainer;
    this.paymentCard = paymentCard;
    this.actionsContainer = actionsContainer;
    this.scrollContainer = scrollContainer;
    this.loadingBar = loadingBar;
    this.noticeText = noticeText;
    this.spacer = spacer;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.overlayFrame = overlayFrame;
    this.progressIndicator = progressIndicator;
    this.accountSwitchButton = accountSwitchButton;
    this.infoText = infoText;
    this.infoDivider = infoDivider;
  }

  /**
   * Returns the view bind searched, which after inflate is the caller's own parent rather than a
   * fresh view owned by this binding.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the views of account_summary inside parent and binds them. There is no option to leave
   * them detached, so parent is required.
   */
  public static AccountSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before any inflation, with the parameter name as the message,
    // because the views need a container to be added to and bind needs a view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. Its
    // return value is not kept because the lookups below run against parent itself.
    inflater.inflate(R.layout.account_summary, parent);
    // Binding against parent means the IDs are resolved among everything under parent, including
    // views that were already there before this call.
    return bind(parent);
  }

  /**
   * Resolves each required child of rootView by ID, in the order the fields are declared, and
   * returns a binding only when all of them are found. It can be called directly on a view that
   * already holds this layout.
   */
  public static AccountSummaryBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup leave the nested checks and reach the error code
    // below, with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, whichever check fails, it names that view. For
      // example, if titleText and subtitleText resolve but amountText does not, id is
      // R.id.amountText when control reaches the throw.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
          id = R.id.amountText;
          TextView amountText = ViewBindings.findChildViewById(rootView, id);
          if (amountText != null) {
            id = R.id.dueDateText;
            TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
            if (dueDateText != null) {
              id = R.id.statusText;
              TextView statusText = ViewBindings.findChildViewById(rootView, id);
              if (statusText != null) {
                id = R.id.balanceText;
                TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                if (balanceText != null) {
                  id = R.id.topDivider;
                  View topDivider = ViewBindings.findChildViewById(rootView, id);
                  if (topDivider != null) {
                    id = R.id.summaryCard;
                    MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
                    if (summaryCard != null) {
                      id = R.id.separator;
                      View separator = ViewBindings.findChildViewById(rootView, id);
                      if (separator != null) {
                        id = R.id.headerContainer;
                        LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
                        if (headerContainer != null) {
                          id = R.id.detailsContainer;
                          LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
                          if (detailsContainer != null) {
                            id = R.id.paymentCard;
                            MaterialCardView paymentCard = ViewBindings.findChildViewById(rootView, id);
                            if (paymentCard != null) {
                              id = R.id.actionsContainer;
                              LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
                              if (actionsContainer != null) {
                                id = R.id.scrollContainer;
                                ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                if (scrollContainer != null) {
                                  id = R.id.summaryLoadingBar;
                                  TryAgainProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                  if (loadingBar != null) {
                                    id = R.id.noticeText;
                                    TextView noticeText = ViewBindings.findChildViewById(rootView, id);
                                    if (noticeText != null) {
                                      id = R.id.spacer;
                                      View spacer = ViewBindings.findChildViewById(rootView, id);
                                      if (spacer != null) {
                                        id = R.id.footerText;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                          id = R.id.footerDivider;
                                          View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                          if (footerDivider != null) {
                                            id = R.id.hintText;
                                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                            if (hintText != null) {
                                              id = R.id.bottomDivider;
                                              View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                              if (bottomDivider != null) {
                                                id = R.id.actionButton;
                                                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton != null) {
                                                  id = R.id.overlayFrame;
                                                  FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                                                  if (overlayFrame != null) {
                                                    id = R.id.progressIndicator;
                                                    RepublicProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
                                                    if (progressIndicator != null) {
                                                      id = R.id.accountSwitchButton;
                                                      SwitchAccountButton accountSwitchButton = ViewBindings.findChildViewById(rootView, id);
                                                      if (accountSwitchButton != null) {
                                                        id = R.id.infoText;
                                                        TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                        if (infoText != null) {
                                                          id = R.id.infoDivider;
                                                          View infoDivider = ViewBindings.findChildViewById(rootView, id);
                                                          if (infoDivider != null) {
                                                            // Reached only when all twenty-seven lookups
                                                            // returned non-null views; rootView is passed
                                                            // through unchanged as the binding's root.
                                                            return new AccountSummaryBinding(rootView, titleText, subtitleText, amountText, dueDateText, statusText, balanceText, topDivider, summaryCard, separator, headerContainer, detailsContainer, paymentCard, actionsContainer, scrollContainer, loadingBar, noticeText, spacer, footerText, footerDivider, hintText, bottomDivider, actionButton, overlayFrame, progressIndicator, accountSwitchButton, infoText, infoDivider);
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
      // Every failed null check falls out of its if to here. Views after the failing one are never
      // looked up, so only the first missing ID is reported.
      break missingId;
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, e.g. "Missing required view with
    // ID: " followed by a name ending in id/amountText for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
