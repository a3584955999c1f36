/*
 * Binds a layout made of a LinearLayout root holding a TabLayout and a ViewPager. inflate builds
 * the layout unattached, adds it to parent when asked, and calls bind. bind casts the root, then
 * finds the two children by id, throwing with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.galtetia.myresource.R;

public final class TabsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final LinearLayout container;

    public final TabLayout tabs;

    public final ViewPager pager;

    private TabsBinding(LinearLayout rootView, LinearLayout container, TabLayout tabs,
            ViewPager pager) {
        this.rootView = rootView;
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false means the view is added to parent below only when attachToParent is set, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any id is assigned and cannot break out of the block. A root
            // that is not a LinearLayout therefore throws a ClassCastException, not the
            // missing-view exception.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tabsTabLayout;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tabsPager;
            // The pager is checked after the tabs, so when both are absent the message names
            // tabsTabLayout.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // container is passed twice, once as the root and once as the container field.
            return new TabsBinding(container, container, tabs, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
