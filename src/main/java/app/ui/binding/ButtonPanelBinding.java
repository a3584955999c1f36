/*
 * Gives typed, non-null access to the views of the button_panel layout: two MaterialButtons, a
 * LinearLayout row and an ImageView. inflate adds the layout into a required parent and then calls
 * bind on that parent, which becomes the root that getRoot reports. bind resolves each view by ID
 * and either returns a complete binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.galtetia.myresource.R;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialButton secondaryButton;

    private ButtonPanelBinding(@NonNull View rootView, @NonNull MaterialButton primaryButton,
            @NonNull LinearLayout buttonRow, @NonNull ImageView iconImage,
            @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.buttonRow = buttonRow;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Null fails at once with the message "parent", because the layout's views go straight
        // into the parent and the parent is then the root for every lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.button_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so the error names the first missing view. If
        // panelButtonRow is absent, id still holds it, and the icon and secondary button are never
        // looked up.
        int id;
        id = R.id.panelPrimaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = R.id.panelButtonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow != null) {
                id = R.id.panelIconImage;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.panelSecondaryButton;
                    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        return new ButtonPanelBinding(rootView, primaryButton, buttonRow, iconImage, secondaryButton);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message is
        // readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
