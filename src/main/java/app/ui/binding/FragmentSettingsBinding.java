// View binding of the settings screen (fragment_settings), in the style of the generated bindings.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtetia.myresource.R;

/**
 * Two required SwitchCompat children under an uncast View root.
 */
public final class FragmentSettingsBinding implements ViewBinding {

	private final View rootView;

	public final SwitchCompat fingerprintSwitch;

	public final SwitchCompat rememberMeSwitch;

	private FragmentSettingsBinding(View rootView, SwitchCompat fingerprintSwitch, SwitchCompat rememberMeSwitch) {
		this.rootView = rootView;
		this.fingerprintSwitch = fingerprintSwitch;
		this.rememberMeSwitch = rememberMeSwitch;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * Looks up fingerprintSwitch then rememberMeSwitch; if either is absent below rootView, throws
	 * NullPointerException naming the first missing id.
	 */
	public static FragmentSettingsBinding bind(View rootView) {
		int id;
		// A break skips the return, leaving id at the failed lookup for the message below.
		missingId: {
			id = R.id.fingerprintSwitch;
			SwitchCompat fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
			if (fingerprintSwitch == null) {
				break missingId;
			}
			id = R.id.rememberMeSwitch;
			SwitchCompat rememberMeSwitch = ViewBindings.findChildViewById(rootView, id);
			if (rememberMeSwitch == null) {
				break missingId;
			}
			return new FragmentSettingsBinding(rootView, fingerprintSwitch, rememberMeSwitch);
		}
		// getResourceName converts that numeric id to its package:type/name string.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only for layout params here; attachToParent true adds the view by
		// hand and needs a non-null parent.
		View view = inflater.inflate(R.layout.fragment_settings, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
