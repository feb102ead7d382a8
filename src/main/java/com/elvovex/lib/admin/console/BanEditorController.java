package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View that displays just the BanEditorViewBase that can then listen for actions and have content set accordingly outside of this view.
 *
 * The primary use is so a container view can always use the same listener without having to reset all the listener while
 * the form changes.
 *
 * @see BanEditorViewBase
 */
public class BanEditorController extends DelegatingView {
    /**
     * May be null; change events are then dropped.
     */
    ApplyCallback listener;

    /**
     * Returns the instance of that BanEditorViewBase for which this view delegates its implementation.
     *
     * @return the instance of that BanEditorViewBase for which this view delegates its implementation
     */
    @Override
    public ViewHost getDelegate() {
        // Same object as getEditor, seen as a ViewHost.
        return (ViewHost) getEditor();
    }

    /**
     * Calls the BanEditorController(editor) constructor with the injected default editor.
     */
    public BanEditorController() {
        // Resolves the editor implementation from the shared injector.
        this((BanEditorViewBase) DelegatingView.injector.resolve(BanEditorViewBase.factory));
    }

    /**
     * Calls the BanEditorController(editor, null) constructor.
     *
     * @param editor The (default) editor to use.
     */
    public BanEditorController(BanEditorViewBase editor) {
        this(editor, null);
    }

    /**
     * Constructs a delegate from a BanEditorViewBase and BanEntry.
     *
     * @param editor The editor to use.
     * @param ban The initial ban entry to display.
     */
    public BanEditorController(BanEditorViewBase editor, MailFilter ban) {
        // The delegate is registered first so getEditor works in the calls that follow.
        super(editor);

        // set listener & data
        editor.setListener(new BanEditorControllerListener(this));
        // A null ban clears the fields and shows "n/a" for the time.
        setBan(ban);
    }

    /**
     * Returns the instance of BanEditorViewBase for which this view delegates its implementation.
     *
     * @return the instance of BanEditorViewBase for which this view delegates its implementation
     */
    public BanEditorViewBase getEditor() {
        return (BanEditorViewBase) super.getDelegate();
    }

    /**
     * Sets the callback.
     * @param callback The callback.
     */
    public void setCallback(ApplyCallback callback) {
        // Replaces any earlier callback; null turns off change notifications.
        this.listener = callback;
    }

    /**
     * Returns the ban entry if valid or throws a TaskException.
     *
     * @return The entered ban entry.
     * @throws TaskException In case of an invalid ban entry.
     */
    public MailFilter getBan() throws TaskException {
        // Validation happens in the editor; invalid input surfaces as a TaskException.
        return getEditor().getBan();
    }

    /**
     * Sets the ban entry.
     *
     * @param ban The ban entry to show.
     */
    public void setBan(MailFilter ban) {
        getEditor().setBan(ban);
    }

}
