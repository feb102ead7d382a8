/*
 * Declares the operations a remote session offers. Each operation takes a Callback if it yields a
 * value, or a Listener if it only reports completion, and results come through that handler rather
 * than as a return value. It extends Session and Authentication, so an implementation also fulfils
 * those contracts.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.xio.xo.Session;

public interface RemoteApi extends Session, Authentication {
	 void link(Callback handler, Member member1, Member member2);
	 void sendMessage(Callback handler, AudienceId audienceId, Member recipient);
	 void postMessage(Callback handler, AudienceId audienceId, Member signature, Member recipient, String text, Pict avatar, Pict image);
	 void replyMessage(Callback handler, AudienceId audienceId, Member signature, Member recipient, String text, Pict avatar, Pict image);
	 void requestItem(Listener handler, AccountId requestor);
	 void setFlag(Listener handler, AudienceId audienceId, Member recipient, boolean flag);
	 void updateItem(Listener handler, AudienceId audienceId, Member signature, Member recipient, AccountId server, long itemId);
}
