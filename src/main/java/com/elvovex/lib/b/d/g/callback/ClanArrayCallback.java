/*
 * Turns the keyed list returned by UserManager.refreshCache's full-range query into a MailFilter
 * array for the caller's callback. Errors pass straight through, and progress is dropped.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailFilter;

class ClanArrayCallback implements Callback {

	final UserManager manager;
	final Callback callback;

	ClanArrayCallback(UserManager manager, Callback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		// The result is cast to KeyedList, and every element must fit a MailFilter array or
		// toArray throws.
		convertToArray((KeyedList) result);
	}

	@Override
	public void onProgress(float progress) {
	}

    public void convertToArray(KeyedList list) {
		// create a copy of the array
        Object[] array = list.toArray(new MailFilter[(int) list.size()]);
		callback.onSuccess(array);
	}

	@Override
    public void onError(TaskException error) {
		callback.onError(error);
	}

}
