/*
 * Finishes the preview image load started by PreviewPresenter. The loading label is hidden on
 * every outcome. One or more images open an ImagePager; a null or empty result shows a message,
 * and a failure shows the error.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.widget2.ImagePager;

class PreviewImagesCallback 
    extends ThreadedCallback 
{
    final PreviewPresenter presenter;
    final TextField loadingLabel;
    
    PreviewImagesCallback(PreviewPresenter presenter, TextField loadingLabel)
    {
        this.presenter = presenter;
        this.loadingLabel = loadingLabel;
    }

    @Override
    public void doSuccess(Object obj)
    {
        onPreviewsLoaded((Pict[]) obj);
    }

    @Override
    public void doProgress(float progress)
    {
    }
    
    /** Called with the loaded preview images. */
    public void onPreviewsLoaded(Pict[] previews)
    {
        loadingLabel.hide();
        // Only a non-empty array opens the pager; the message tells a null result apart from an
        // empty array.
        if ((previews != null) && (previews.length >= 1)) {
            ImagePager.create(previews);
        } else {
            Ui.showMessage("Preview image(s) could not be loaded: " + ((previews == null) ? "'null'" : "none") + ".");
        }
    }

    @Override
    public void doError(TaskException error)
    {
        // error when loading pictures
        loadingLabel.hide();
        Ui.showError(error);
    }

}
