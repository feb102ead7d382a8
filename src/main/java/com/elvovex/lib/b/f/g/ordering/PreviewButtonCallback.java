/*
 * Takes the result of the asynchronous check, started by showPackState, for whether a pack has
 * preview images. A true result puts a "Preview" link button into the hidden layout and makes it
 * visible. False, null or an error leave the layout hidden, and errors are logged. Progress
 * reports are ignored.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

class PreviewButtonCallback 
    extends ThreadedCallback 
{
    final PackageDownloadPresenter presenter;
    final Account pkg;
    final AlignLayout layout;
    
    PreviewButtonCallback(PackageDownloadPresenter presenter, Account pkg, AlignLayout layout)
    {
        this.presenter = presenter;
        this.pkg = pkg;
        this.layout = layout;
    }

    @Override
    public void doSuccess(Object obj)
    {
        // The result is expected to be a Boolean; a null value passes through and leaves the
        // layout hidden.
        showPreviewButton((Boolean) obj);
    }

    @Override
    public void doProgress(float progress)
    {
    }
    
    /** Shows the preview button if preview images exist. */
    public void showPreviewButton(Boolean exists)
    {
        // The null check comes first, so a null result cannot fail when it is unboxed.
        if ((exists != null) && (exists == true)) {
            // add the preview button and show the layout:
            LinkButton linkButton = new LinkButton(presenter.getContext().getTaskQueue(), Messages.translate("Preview[i18n]: Preview"));
            // Clicks on the link go to a BundleErrorListener built around this callback.
            linkButton.setListener(new BundleErrorListener(this));
            layout.setChild(Ui.createMargin(linkButton, 0, 0, 5, 5));
            layout.setVisibility(Visibility.VISIBLE);            
        }
    }

    @Override
    public void doError(TaskException error)
    {
        Log2.error("Error loading number of preview images.", error);
    }

}
