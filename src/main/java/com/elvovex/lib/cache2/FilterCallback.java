/*
 * Last step of the JOINABLE join: receives joined entries for the pages kept by JoinedCallback and
 * drops each entry whose turn is past its turn-limited match's latest joining turn, removing that
 * entry's page from the parent's page list too. What is left goes to the parent's callback as one
 * page set with no links.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.TurnLimitedMatch;

class FilterCallback implements Callback
{
    final JoinedCallback parent;

    FilterCallback(JoinedCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result)
    {
        filterPending((KeyedList) result);
    }

    @Override
    public void onProgress(float progress)
    {}

    public void filterPending(KeyedList messages)
    {
        // drop pages whose turn is already past the latest joining turn
        for (int i = 0;i < messages.size();)
        {
            Message message = (Message) messages.get(i);
            // The page is found by the message's category in the parent's page list, which
            // JoinedCallback has already pruned.
            Topic page = (Topic) ((KeyedList) this.parent.pages.value).find(message.getCategory());
            TurnLimitedMatch match;
            boolean tooLate;
            // Only a turn-limited match that is not unlimited can make an entry too late; with a
            // latest joining turn of 10, turn 11 is dropped and turn 10 is kept.
            if (page.getTopicForum() instanceof TurnLimitedMatch && !(match = (TurnLimitedMatch) page.getTopicForum()).isUnlimited() && message.getState().getTurn() > match.getLatestJoiningTurn())
            {
                tooLate = true;
            }
            else
            {
                tooLate = false;
            }
            if (tooLate)
            {
                // The entry and its page are removed together; i stays put because removeAt shifts
                // the next message into slot i.
                messages.removeAt(i);
                ((KeyedList) this.parent.pages.value).removeByKey(page.getOwnerCategory());
            }
            else
            {
                i++;
            }
        }
        this.parent.callback.onSuccess(PageSet.create(this.parent.manager, (KeyedList) this.parent.pages.value, null, messages, null));
    }

    @Override
    public void onError(TaskException exception)
    {
        this.parent.callback.onError(exception);
    }
}
