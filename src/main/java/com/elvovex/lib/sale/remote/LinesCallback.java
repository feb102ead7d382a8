/*
 * Decodes a paged receipt reply into a pair of page info and receipts, dropping anonymous
 * accounts, or forwards the reply's error to the listener.
 */
package com.elvovex.lib.sale.remote;

import com.elvovex.lib.boot.billing.AnonymousAccount;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines callback.
 */
class LinesCallback implements OrderCallback {

	final RemoteSaleService owner;
	final Callback<Pair<PageInfo,Receipt[]>> listener;
	
	LinesCallback(RemoteSaleService owner, Callback<Pair<PageInfo,Receipt[]>> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder source, int messageLength) throws TaskException {
		boolean x = source.readBoolean();
		if (x) {
			// x -> result
			PageInfo page = (PageInfo)PageInfo.serializer.readNullable(source);
			int count = source.readInt();
			List<Receipt> list = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				Receipt item = (Receipt)Receipt.serializer.readNullable(source);
				// anonymous accounts are skipped
				if (item instanceof AnonymousAccount == false) {
					list.add(item);
				}
			}
			listener.onSuccess(new Pair<PageInfo,Receipt[]>(page, list.toArray(new Receipt[list.size()])));
			
		} else {
			// !x -> exception
			TaskException exception = (TaskException)TaskException.serializer.readNullable(source);
			listener.onError(exception);
		}
	}

	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}
}
