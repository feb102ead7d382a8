package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Abstract ban editor: shows one entry, reports edits, and returns a validated copy.
 */
public abstract class BanEditorViewBase extends ViewHost {

    /**
     * To use method of this instance as types.
     */
    public static final Key factory = new BanEditorViewType();

    /**
     * Creates the base instance given a resolver for resolving further dependencies.
     */
    protected BanEditorViewBase(Resolver resolver) {
        // Subclasses build their widgets from the resolver-backed skin.
        super(resolver);
    }

    /**
     * Sets a listener to get informed about certain events.
     */
    public abstract void setListener(BanEditorListener listener);

    /**
     * Sets the ban entry to display/edit.
     */
    public abstract void setBan(MailFilter ban);

    /**
     * Returns the currently set (edited) ban entry or throws an exception otherwise.
     */
    public abstract MailFilter getBan() throws TaskException;

}
