package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

/**
 * Builds the event and alter codecs and sends each Alter to its abstract handler.
 */
public abstract class AlterDispatcher {
	
	private EventCodecs events;
	private AlterCodecs alters;
	
	protected AlterDispatcher(ObjectSerializer transport, Serializer eventSerializer, Serializer alterSerializer) {
		events = new EventCodecs(transport, eventSerializer);
		alters = new AlterCodecs(transport, alterSerializer);
	}
	
	/**
	 * The alter transport is the exec handler of AlterCodecs.
	 */
	public final ObjectSerializer getAlterTransport() {
		return alters.getAlterHandler();
	}
	
	public final ObjectSerializer getEventTransport() {
		return events.getEventCodec();
	}
	
	public final JoinEvent createJoin(MailAddress account, Object password, Member picture, String name) {
		return JoinEvent.create(account, password, picture, name);
	}
	
	public final KickEvent createKick(Member picture) {
		return KickEvent.create(picture);
	}
	
	public final ExecEvent createExec(Member picture, Object payload) {
		return ExecEvent.create(picture, payload);
	}

	/** Same as dispatch. */
	public final void apply(Object target, Alter alter) throws TaskException {
		dispatch(target, alter);
	}

	// --------------------------------------------
	// dispatcher for different Alter types
	
	public final void dispatch(Object target, Alter alter) throws TaskException {

		if (alter instanceof Order) {
			if (alter instanceof JoinOrder) {
				onJoin(target, (JoinOrder) alter);
			} else if (alter instanceof KickOrder) {
				onKick(target, (KickOrder) alter);
			} else if (alter instanceof QuitOrder) {
				onQuit(target, (QuitOrder) alter);
			} else if (alter instanceof SendOrder) {
				// A send order has no payload field, so onSend is called with a null payload.
				onSend(target, (SendOrder) alter, null);
			} else {
				throw new RuntimeException("Alter.Order not implemented: " + alter);
			}
		} else if (alter instanceof MakeAlter) {
			onMake(target, (MakeAlter) alter);
		} else if (alter instanceof InitAlter) {
			onInit(target, (InitAlter) alter);
		} else if (alter instanceof ExecAlter) {
			// A null alter fails every instanceof check and ends in the exception below.
			onExec(target, (ExecAlter) alter);
		} else {
			throw new RuntimeException("Alter not implemented: " + alter);
		}
	}
	
	// ------------------------------------------------------
	// callbacks for different types of Alters

	/**
	 * The join processor, will be called when a player joins.
	 * @throws TaskException 
	 */
	protected abstract Object onJoin(Object target, JoinOrder alter) throws TaskException;
	
	/**
	 * The kick processor, will be called for kick order.
	 * @throws TaskException 
	 */
	protected abstract void onKick(Object target, KickOrder alter) throws TaskException;
	
	/**
	 * The quit processor, will be called for quit order.
	 * @throws TaskException 
	 */
	protected abstract void onQuit(Object target, QuitOrder alter) throws TaskException;
	
	/**
	 * The send processor, will be called for send order.
	 */
	protected abstract void onSend(Object target, SendOrder alter, Object payload);

	/**
	 * The execution processor, will be called for exec alter.
	 */
	protected abstract void onExec(Object target, ExecAlter alter);
	
	/**
	 * The make processor (create the game).
	 * @throws TaskException 
	 */
	protected abstract void onMake(Object target, MakeAlter alter) throws TaskException;
	
	/**
	 * The init processor (initialize the game).
	 * @throws TaskException 
	 */
	protected abstract void onInit(Object target, InitAlter alter) throws TaskException;
	

}
