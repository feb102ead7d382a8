/*
 * Receives the result of the view's request for its first news entry and swaps the loading label
 * for the news layout. With at least one entry, it binds the first to the item view and enables
 * modify and delete. With none, or on error, it hides the item view and shows the no-news label
 * with a matching message. In those cases modify and delete stay disabled, as setSource left them.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.news.NewsEntry;

class NewsLoadCallback extends ThreadedCallback {
    final NewsView outer;

    NewsLoadCallback(final NewsView outer) {
        this.outer = outer;
    }

    public void doSuccess(Object result) {
        // The result must be a KeyedList; any other type fails the cast.
        showNews((KeyedList) result);
    }

    @Override
    public void doProgress(float percent) {
        // nix
    }

    public void showNews(KeyedList entries) {
        final long size = entries.size();

        // Clearing the root removes the loading label that setSource put there, leaving only the
        // news layout.
        outer.rootLayout.removeAll();
        outer.rootLayout.append2(outer.newsLayout);
        // The message is set again here because an earlier error may have replaced the label's
        // text.
        if (size == 0) {
            outer.noNewsLabel.setText(Messages.translate("NoNewsAvailable[i18n]: No news available."));
            outer.newsItemView.setVisibility(Visibility.INVISIBLE_GONE);
            outer.noNewsLabel.setVisibility(Visibility.VISIBLE);
        }
        else {
            // Only entry 0 is shown, matching the request for the range 0 to 1.
            outer.newsItemView.setNews((NewsEntry) entries.get(0L));
            outer.newsItemView.setVisibility(Visibility.VISIBLE);
            outer.noNewsLabel.setVisibility(Visibility.INVISIBLE_GONE);
            // Enabled only once an entry is bound, because the modify and delete actions read
            // newsItemView.getNews().
            outer.modButton.setState(ButtonState.ENABLED);
            outer.deleteButton.setState(ButtonState.ENABLED);
        }
    }


    public void doError(TaskException ex) {
        Log2.debug("Error loading news.", ex);
        // Same layout swap as showNews, so the view also leaves the loading state on failure.
        outer.rootLayout.removeAll();
        outer.rootLayout.append2(outer.newsLayout);
        outer.noNewsLabel.setText(Messages.translate("ErrorLoadingLatestNews[i18n]: Error loading latest news."));
        outer.newsItemView.setVisibility(Visibility.INVISIBLE_GONE);
        outer.noNewsLabel.setVisibility(Visibility.VISIBLE);
    }
}
