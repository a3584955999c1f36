/*
 * Holds typed references to the views of the account_form layout so callers need not look each one
 * up. inflate adds that layout's views straight into a given parent and then calls bind on that
 * parent, so the parent becomes the binding root. bind can also be used alone on a view tree that
 * is already inflated. bind looks up twenty-six child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.galtetia.myresource.common.ui.widget.TextInputAutoCompleteTextView;
import com.galtetia.myresource.common.ui.widget.TextInputLayout;
import com.galtetia.myresource.common.ui.widget.TryAgainProgressBar;

import com.galtetia.myresource.R;

/**
 * Implements ViewBinding, whose only required member is getRoot; every public field is a view
 * found under that root.
 */
public final class AccountFormBinding implements ViewBinding {
	/**
	 * The view passed to bind; for a binding made by inflate this is the caller's parent, not a
	 * view created from the layout.
	 */
	private final View rootView;

	public final TextInputEditText primaryInput;

	public final TextInputLayout primaryLayout;

	public final TextInputAutoCompleteTextView primaryDropdown;

	public final TextInputLayout secondaryLayout;

	public final TextInputEditText secondaryInput;

	public final TextInputLayout tertiaryLayout;

	public final RadioButton firstOption;

	public final TextView firstLabel;

	/**
	 * Holds the ConstraintLayout found under R.id.contentLayout.
	 */
	public final ConstraintLayout primaryInputLayout;

	public final ScrollView scrollView;

	public final TextView summaryLabel;

	/**
	 * Holds the TryAgainProgressBar found under R.id.formProgressBar.
	 */
	public final TryAgainProgressBar progressBar;

	/**
	 * Holds the TextView found under R.id.noticeLabel.
	 */
	public final TextView noSitesOrContainersText;

	public final TextInputEditText fourthInput;

	public final TextInputLayout fourthLayout;

	public final RadioButton secondOption;

	public final RadioGroup optionGroup;

	public final TextView helperLabel;

	public final Barrier barrier;

	public final RepublicProgressBar loadingBar;

	public final TextInputEditText fifthInput;

	public final TextInputLayout fifthLayout;

	/**
	 * Holds the MaterialButton found under R.id.submitButton.
	 */
	public final MaterialButton reportSylaDorButton;

	public final RepublicProgressBar spinnerBar;

	public final TextInputAutoCompleteTextView dropdownInput;

	public final TextInputLayout dropdownLayout;

	/**
	 * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Three
	 * parameters, contentLayout, noticeLabel and submitButton, are stored in fields with other
	 * names by the assignments below.
	 */
	private AccountFormBinding(@NonNull View rootView, @NonNull TextInputEditText primaryInput,
			@NonNull TextInputLayout primaryLayout,
			@NonNull TextInputAutoCompleteTextView primaryDropdown,
			@NonNull TextInputLayout secondaryLayout, @NonNull TextInputEditText secondaryInput,
			@NonNull TextInputLayout tertiaryLayout, @NonNull RadioButton firstOption,
			@NonNull TextView firstLabel, @NonNull ConstraintLayout contentLayout,
			@NonNull ScrollView scrollView, @NonNull TextView summaryLabel,
			@NonNull TryAgainProgressBar progressBar, @NonNull TextView noticeLabel,
			@NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthLayout,
			@NonNull RadioButton secondOption, @NonNull RadioGroup optionGroup,
			@NonNull TextView helperLabel, @NonNull Barrier barrier,
			@NonNull RepublicProgressBar loadingBar, @NonNull TextInputEditText fifthInput,
			@NonNull TextInputLayout fifthLayout, @NonNull MaterialButton submitButton,
			@NonNull RepublicProgressBar spinnerBar, @NonNull TextInputAutoCompleteTextView dropdownInput,
			@NonNull TextInputLayout dropdownLayout) {
		this.rootView = rootView;
		this.primaryInput = primaryInput;
		this.primaryLayout = primaryLayout;
		this.primaryDropdown = primaryDropdown;
		this.secondaryLayout = secondaryLayout;
		this.secondaryInput = secondaryInput;
		this.tertiaryLayout = tertiaryLayout;
		this.firstOption = firstOption;
		this.firstLabel = firstLabel;
		this.primaryInputLayout = contentLayout;
		this.scrollView = scrollView;
		this.summaryLabel = summaryLabel;
		this.progressBar = progressBar;
		this.noSitesOrContainersText = noticeLabel;
		this.fourthInput = fourthInput;
		this.fourthLayout = fourthLayout;
		this.secondOption = secondOption;
		this.optionGroup = optionGroup;
		this.helperLabel = helperLabel;
		this.barrier = barrier;
		this.loadingBar = loadingBar;
		this.fifthInput = fifthInput;
		this.fifthLayout = fifthLayout;
		this.reportSylaDorButton = submitButton;
		this.spinnerBar = spinnerBar;
		this.dropdownInput = dropdownInput;
		this.dropdownLayout = dropdownLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	/**
	 * The two-argument inflate attaches the new views to parent, which is why bind receives parent
	 * rather than the inflate result. The returned binding's root is therefore parent itself.
	 */
	@NonNull
	public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// @NonNull is only an annotation and is not checked at runtime, so this check makes a null
		// parent fail with the message "parent" before anything is inflated.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.account_form, parent);
		return bind(parent);
	}

	/**
	 * Each required view is looked up under rootView in the order below, and a binding is returned
	 * only when all of them are found. The labeled block lets any failed lookup break past the
	 * return straight to the throw, with id still holding the id that failed. For example, if
	 * primaryInput and primaryLayout are found but R.id.primaryDropdown is not, id is left at
	 * R.id.primaryDropdown and the later lookups never run, so only that first missing view is
	 * reported.
	 */
	@NonNull
	public static AccountFormBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so the exception below can name the missing view.
		int id;
		missingId: {
			id = R.id.primaryInput;
			// findChildViewById searches the views under rootView and returns null when none
			// carries the id. Its generic result is cast to the declared local type, so a view of
			// another class under this id fails with ClassCastException.
			TextInputEditText primaryInput = ViewBindings.findChildViewById(rootView, id);
			if (primaryInput == null) {
				break missingId;
			}

			id = R.id.primaryLayout;
			TextInputLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
			if (primaryLayout == null) {
				break missingId;
			}

			id = R.id.primaryDropdown;
			TextInputAutoCompleteTextView primaryDropdown = ViewBindings.findChildViewById(rootView, id);
			if (primaryDropdown == null) {
				break missingId;
			}

			id = R.id.secondaryLayout;
			TextInputLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondaryLayout == null) {
				break missingId;
			}

			id = R.id.secondaryInput;
			TextInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
			if (secondaryInput == null) {
				break missingId;
			}

			id = R.id.tertiaryLayout;
			TextInputLayout tertiaryLayout = ViewBindings.findChildViewById(rootView, id);
			if (tertiaryLayout == null) {
				break missingId;
			}

			id = R.id.first_option;
			RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
			if (firstOption == null) {
				break missingId;
			}

			id = R.id.firstLabel;
			TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
			if (firstLabel == null) {
				break missingId;
			}

			id = R.id.contentLayout;
			// The view found here is stored in the field primaryInputLayout.
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.scrollView;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.summaryLabel;
			TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
			if (summaryLabel == null) {
				break missingId;
			}

			id = R.id.formProgressBar;
			TryAgainProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.noticeLabel;
			TextView noticeLabel = ViewBindings.findChildViewById(rootView, id);
			if (noticeLabel == null) {
				break missingId;
			}

			id = R.id.fourthInput;
			TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
			if (fourthInput == null) {
				break missingId;
			}

			id = R.id.fourthLayout;
			TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
			if (fourthLayout == null) {
				break missingId;
			}

			id = R.id.second_option;
			RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
			if (secondOption == null) {
				break missingId;
			}

			id = R.id.optionGroup;
			RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
			if (optionGroup == null) {
				break missingId;
			}

			id = R.id.helperLabel;
			TextView helperLabel = ViewBindings.findChildViewById(rootView, id);
			if (helperLabel == null) {
				break missingId;
			}

			id = R.id.barrier;
			Barrier barrier = ViewBindings.findChildViewById(rootView, id);
			if (barrier == null) {
				break missingId;
			}

			id = R.id.loadingBar;
			RepublicProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
			if (loadingBar == null) {
				break missingId;
			}

			id = R.id.fifthInput;
			TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
			if (fifthInput == null) {
				break missingId;
			}

			id = R.id.fifthLayout;
			TextInputLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
			if (fifthLayout == null) {
				break missingId;
			}

			id = R.id.submitButton;
			MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) {
				break missingId;
			}

			id = R.id.spinnerBar;
			RepublicProgressBar spinnerBar = ViewBindings.findChildViewById(rootView, id);
			if (spinnerBar == null) {
				break missingId;
			}

			id = R.id.dropdownInput;
			TextInputAutoCompleteTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
			if (dropdownInput == null) {
				break missingId;
			}

			id = R.id.dropdownLayout;
			TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
			if (dropdownLayout == null) {
				break missingId;
			}

			// This is reached only after every lookup above returned non-null. The argument order
			// must match the constructor's parameter list, because several neighbouring parameters
			// share a type and a swap would still compile.
			return new AccountFormBinding(rootView, primaryInput, primaryLayout, primaryDropdown,
					secondaryLayout, secondaryInput, tertiaryLayout, firstOption, firstLabel,
					contentLayout, scrollView, summaryLabel, progressBar, noticeLabel, fourthInput,
					fourthLayout, secondOption, optionGroup, helperLabel, barrier, loadingBar,
					fifthInput, fifthLayout, submitButton, spinnerBar, dropdownInput,
					dropdownLayout);
		}
		// Turns the failed numeric id into its full resource name in package:type/entry form, so
		// the message names the view instead of giving a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here means callers never receive a partly filled binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
