/*
 * Binds the summary_text layout, a ConstraintLayout root holding summary and detail text views,
 * into one object of typed references. inflate creates the view tree, optionally attaches it, then
 * calls bind. bind looks up each required TextView by id in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is also exposed as layout7, so
 * getRoot and that field return the same object. A one-argument inflate covers the case with no
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtetia.myresource.R;

public final class SummaryTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child lookup. bind casts the root itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout7;

  /**
   * Field numbers do not follow id numbers. textView1 holds summary_text_1, textView10 through
   * textView19 hold summary_text_2 through summary_text_11, and textView2 holds summary_text_12.
   * textView20 through textView25 hold summary_text_13 through summary_text_18, and textView3
   * through textView9 hold the detail_text ids.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameters follow the sorted field-name order (textView1, textView10, …, textView2,
   * textView20, …), and bind passes them by position in the same order. All but the root and
   * layout7 are TextView, so a swap still compiles and silently mislabels views.
   */
  private SummaryTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout7, @NonNull final TextView textView1,
      @NonNull final TextView textView10, @NonNull final TextView textView11,
      @NonNull final TextView textView12, @NonNull final TextView textView13,
      @NonNull final TextView textView14, @NonNull final TextView textView15,
      @NonNull final TextView textView16, @NonNull final TextView textView17,
      @NonNull final TextView textView18, @NonNull final TextView textView19,
      @NonNull final TextView textView2, @NonNull final TextView textView20,
      @NonNull final TextView textView21, @NonNull final TextView textView22,
      @NonNull final TextView textView23, @NonNull final TextView textView24,
      @NonNull final TextView textView25, @NonNull final TextView textView3,
      @NonNull final TextView textView4, @NonNull final TextView textView5,
      @NonNull final TextView textView6, @NonNull final TextView textView7,
      @NonNull final TextView textView8, @NonNull final TextView textView9) {
    this.rootView = rootView;
    this.layout7 = layout7;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryTextBinding bind(@NonNull final View rootView) {
    // Stops at the first required child that is missing and reports its id below.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the absent child's id. For
    // instance, if summary_text_1 through summary_text_3 exist but summary_text_4 does not, id
    // ends as R.id.summary_text_4 and no binding is built.
    missingId: {
      id = R.id.summary_text_1;
      final TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.summary_text_2;
      // This is stored as textView10, not textView2, following the field mapping described above.
      final TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.summary_text_3;
      final TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }
      id = R.id.summary_text_4;
      final TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }
      id = R.id.summary_text_5;
      final TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }
      id = R.id.summary_text_6;
      final TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }
      id = R.id.summary_text_7;
      final TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }
      // The root cast sits between the seventh and eighth lookups, so it runs only if those seven
      // were found. A root that is not a ConstraintLayout throws ClassCastException here before
      // any later missing id is reported.
      final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      id = R.id.summary_text_8;
      final TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }
      id = R.id.summary_text_9;
      final TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }
      id = R.id.summary_text_10;
      final TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }
      id = R.id.summary_text_11;
      final TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }
      id = R.id.summary_text_12;
      // summary_text_12 goes into textView2, which is why textView2 is looked up this late.
      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.summary_text_13;
      final TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }
      id = R.id.summary_text_14;
      final TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }
      id = R.id.summary_text_15;
      final TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }
      id = R.id.summary_text_16;
      final TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }
      id = R.id.summary_text_17;
      final TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }
      id = R.id.summary_text_18;
      final TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }
      id = R.id.detail_text_1;
      final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.detail_text_2;
      final TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.detail_text_3;
      final TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.detail_text_4;
      final TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      // The detail lookups go from detail_text_4 straight to detail_text_6, so textView7 holds
      // detail_text_6, and bind succeeds without any detail_text_5.
      id = R.id.detail_text_6;
      final TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.detail_text_7;
      final TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.detail_text_8;
      final TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      // The rootView and layout7 arguments are the same root object, and the arguments follow the
      // constructor's parameter order exactly.
      return new SummaryTextBinding((ConstraintLayout) rootView, constraintLayout, textView1, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView2, textView20, textView21, textView22, textView23, textView24, textView25, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
    }
    // getResourceName turns the saved id into its package:id/name form for the message. In the
    // case traced above, the name ends in id/summary_text_4.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SummaryTextBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the inflater does not apply the root's layout
    // params from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attach set to false only so the inflater can create the root's
    // layout params. The attach is done below and needs a non-null parent whenever attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.summary_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
