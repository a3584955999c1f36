// View binding of the legacy login screen (fragment_login; its view ids are the minified single letters the screen uses).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtetia.myresource.R;
import com.galtetia.myresource.common.ui.widget.RepublicProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fourteen required child views, each found by an id of the same name as its field; the root stays
 * an uncast View.
 */
public final class FragmentLoginBinding implements ViewBinding {

	/**
	 * Returned as is by getRoot(); the root's own type is never checked.
	 */
	private final View rootView;

	public final TextInputEditText b;

	public final TextInputLayout c;

	public final LinearLayout d;

	public final FrameLayout e;

	public final MaterialButton f;

	public final MaterialButton g;

	public final TextView h;

	public final TextView i;

	public final MaterialButton j;

	public final TextInputEditText k;

	public final TextInputLayout l;

	public final RepublicProgressBar m;

	public final CheckBox n;

	public final MaterialButton o;

	/**
	 * Private, so every instance comes from bind() with all fourteen views non-null.
	 */
	private FragmentLoginBinding(View rootView, TextInputEditText b, TextInputLayout c, LinearLayout d, FrameLayout e, MaterialButton f, MaterialButton g, TextView h, TextView i, MaterialButton j, TextInputEditText k, TextInputLayout l, RepublicProgressBar m, CheckBox n, MaterialButton o) {
		this.rootView = rootView;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
		this.k = k;
		this.l = l;
		this.m = m;
		this.n = n;
		this.o = o;
	}

	@Override
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * Looks the ids up in field order, b through o; only the first missing one is reported, and
	 * nothing is bound in that case.
	 */
	public static FragmentLoginBinding bind(View rootView) {
		int id;
		// A break from inside this block skips the return and leaves id at the failed lookup,
		// which the error path below reports.
		missingId: {
			// Setting id before each lookup is what lets the error message name the right view.
			id = R.id.b;
			TextInputEditText b = ViewBindings.findChildViewById(rootView, id);
			if (b == null) {
				break missingId;
			}
			id = R.id.c;
			TextInputLayout c = ViewBindings.findChildViewById(rootView, id);
			if (c == null) {
				break missingId;
			}
			id = R.id.d;
			// d must be a LinearLayout and e a FrameLayout; a view of another class under either
			// id throws ClassCastException at the assignment, not the missing-view error.
			LinearLayout d = ViewBindings.findChildViewById(rootView, id);
			if (d == null) {
				break missingId;
			}
			id = R.id.e;
			FrameLayout e = ViewBindings.findChildViewById(rootView, id);
			if (e == null) {
				break missingId;
			}
			id = R.id.f;
			MaterialButton f = ViewBindings.findChildViewById(rootView, id);
			if (f == null) {
				break missingId;
			}
			id = R.id.g;
			MaterialButton g = ViewBindings.findChildViewById(rootView, id);
			if (g == null) {
				break missingId;
			}
			id = R.id.h;
			TextView h = ViewBindings.findChildViewById(rootView, id);
			if (h == null) {
				break missingId;
			}
			id = R.id.i;
			TextView i = ViewBindings.findChildViewById(rootView, id);
			if (i == null) {
				break missingId;
			}
			id = R.id.j;
			MaterialButton j = ViewBindings.findChildViewById(rootView, id);
			if (j == null) {
				break missingId;
			}
			id = R.id.k;
			TextInputEditText k = ViewBindings.findChildViewById(rootView, id);
			if (k == null) {
				break missingId;
			}
			id = R.id.l;
			TextInputLayout l = ViewBindings.findChildViewById(rootView, id);
			if (l == null) {
				break missingId;
			}
			id = R.id.m;
			RepublicProgressBar m = ViewBindings.findChildViewById(rootView, id);
			if (m == null) {
				break missingId;
			}
			id = R.id.n;
			CheckBox n = ViewBindings.findChildViewById(rootView, id);
			if (n == null) {
				break missingId;
			}
			id = R.id.o;
			MaterialButton o = ViewBindings.findChildViewById(rootView, id);
			if (o == null) {
				break missingId;
			}
			// Arguments follow the constructor's order exactly; several fields share a type (b and
			// k, c and l, f, g, j and o), so a swap would still compile.
			return new FragmentLoginBinding(rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o);
		}
		// getResourceName gives the missing id as a package:type/name string for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with the parent for layout params only, adds the view by hand if asked, then
		// binds; attachToParent true needs a non-null parent.
		View view = inflater.inflate(R.layout.fragment_login, parent, false);
		if (attachToParent)
			parent.addView(view);
		return bind(view);
	}
}
