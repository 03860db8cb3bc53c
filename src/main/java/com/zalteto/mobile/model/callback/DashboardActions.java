/*
 * Builds the fixed list of dashboard shortcuts, each pairing an icon, a title and a description
 * resource with the activity class it opens. The constructor reads the cached user profile once to
 * decide whether the class shortcut is included, so the list reflects the cache at construction
 * time. Callers then read the list through getActions.
 */
package com.zalteto.mobile.model.callback;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.model.UserProfile;
import com.zalteto.mobile.ui.classenabling.ClassActivity;
import com.zalteto.mobile.ui.invoices.InvoicesActivity;
import com.zalteto.mobile.ui.transfer.TransferActivity;
import com.zalteto.mobile.ui.webview.AssistenzaWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DashboardActions {

    /**
     * One dashboard entry; icon, title and description hold Android resource ids (drawable and
     * string), not literal values.
     */
    public class ActionItem {

        public int icon;
        public int title;
        public int description;
        public Class<?> actionDestination;

        ActionItem(int icon, int title, int description, Class<?> destination) {
            this.icon = icon;
            this.title = title;
            this.description = description;
            actionDestination = destination;
        }
    }

    private List<ActionItem> actions;

    public DashboardActions() {
        // Sized for the four possible entries; only three are added when the class shortcut is
        // left out.
        actions = new ArrayList<>(4);

        LruMemoryCache lruMemoryCache = LruMemoryCache.getInstance();
        UserProfile up = lruMemoryCache.getUserCache().get("user");
        // The class shortcut is shown when no profile is cached under "user" or when that profile
        // has the class service enabled, and it always comes first.
        if (up == null || up.isClassServiceEnabled())
            actions.add(new ActionItem(R.drawable.ic_class, R.string.action_class,
                    R.string.action_class_description, ClassActivity.class));

        actions.add(new ActionItem(R.drawable.ic_transfer, R.string.action_transfer,
                R.string.action_transfer_description, TransferActivity.class));
        actions.add(new ActionItem(R.drawable.ic_invoice, R.string.action_invoices,
                R.string.action_invoices_description, InvoicesActivity.class));
        actions.add(new ActionItem(R.drawable.ic_support, R.string.action_support,
                R.string.action_support_description, AssistenzaWebViewActivity.class));
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this instance's entries.
     */
    public List<ActionItem> getActions() {
        return actions;
    }
}
