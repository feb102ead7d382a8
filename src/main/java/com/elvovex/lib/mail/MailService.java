package com.elvovex.lib.mail;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.remote.mail.topic.service.request.EntryRequest;
import com.elvovex.lib.remote.mail.topic.service.request.EntryService;
import com.elvovex.lib.remote.mail.topic.service.request.ShownRequest;
import com.elvovex.lib.remote.mail.topic.service.request.ShownService;
import com.elvovex.lib.remote.mail.topic.service.request.StateRequest;
import com.elvovex.lib.remote.mail.topic.service.request.StateService;
import com.elvovex.lib.remote.mail.topic.service.request.TopicRequest;
import com.elvovex.lib.remote.mail.topic.service.request.TopicService;
import com.elvovex.lib.rpc.RemoteApi;
import com.elvovex.lib.rpc.RemoteClient;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.xio.xo.Session;

import java.util.HashMap;
import java.util.Map;

/**
 * The mail manager: the remote calls of the mailboxes (posting, flags, shown counts) and the stores
 * of their entries, states, shown infos and topics. Keeps one topic cache per member, created as
 * needed.
 * @see TopicCache
 */
public final class MailService extends AsyncBase {

	public static final ManagerType MODULE = new ManagerType("mail");

	@Override
	protected Session getHandler() {
		return getRemote();
	}

	private EntryService entries;
	private StateService states;
	private ShownService shown;
	private TopicService topics;

	// the caches by member
	private final Map caches = new HashMap(4);

	@Override
	public String getName() {
		return "mail";
	}

	private MailService(UserManager user, RemoteApi remote, EntryService entries, StateService states, ShownService shown, TopicService topics) {
		super(user, remote);

		this.entries = entries;
		this.states = states;
		this.shown = shown;
		this.topics = topics;
	}

	public static MailService createForAccount(UserManager user, NetworkDiscovery discovery) {
		return create(user, discovery.getDiscovery().find(MailService.MODULE));
	}

	public static MailService create(UserManager user, ServiceQuery serviceQuery) {
		return new MailService(
				user,
				RemoteClient.create(serviceQuery, "mail", serviceQuery.getEncryption(), user),
				EntryRequest.create(serviceQuery, "mail", serviceQuery.getEncryption(), user),
				StateRequest.create(serviceQuery, "mail", serviceQuery.getEncryption(), user),
				ShownRequest.create(serviceQuery, "mail", serviceQuery.getEncryption(), user),
				TopicRequest.create(serviceQuery, "mail", serviceQuery.getEncryption(), user));
	}

	protected RemoteApi getRemote() {
		return (RemoteApi)super.getHandler();
	}

	/**
	 * The member the requests are made by: the logged in identity.
	 */
	public Member getScheduler() {
		return getIdentity();
	}

	/**
	 * Returns the topic cache (the mailbox) of the given member.
	 */
	public TopicCache forMember(Member member) {
		TopicCache cache = (TopicCache)caches.get(member);

		if (cache == null) {
			// create the cache and keep it
			cache = new TopicCache(this, member);
			caches.put(member, cache);
		}

		return cache;
	}

	/** Same as forMember. */
	public TopicCache forUser(Member member) {
		return forMember(member);
	}

	/** Same as forMember. */
	public TopicCache getTopic(Member member) {
		return forMember(member);
	}

	/** Same as forMember. */
	public TopicCache getCache(Member member) {
		return forMember(member);
	}

	/** Same as forMember: the mailbox a verification request for the member is sent from. */
	public TopicCache requestVerification(Member member) {
		return forMember(member);
	}

	@Override
	public void dispose() {
		super.dispose();
		caches.clear();
	}

	// ------- states -------

	/** The discussions of the member since the given account. */
	void send(Callback callback, long from, long to, Member member, AccountId since) {
		states.sendFlags(callback, from, to, member, since);
	}

	/** The discussions (member states) of the listed audiences. */
	void send(Callback callback, long from, long to, KeyList audiences) {
		states.sendList(callback, from, to, audiences);
	}

	/** The discussions (member states) of one audience. */
	void send(Callback callback, long from, long to, AudienceId audience) {
		states.sendState(callback, from, to, audience);
	}

	// ------- shown infos -------

	/** The shown infos between the two members since the given account; visible null for all. */
	void send(Callback callback, long from, long to, Member shownBy, Member shownTo, AccountId since, Boolean visible) {
		shown.send(callback, from, to, shownBy, shownTo, since, visible);
	}

	// ------- entries -------

	/** The posts of the audience since the given account. */
	void send(Callback callback, long from, long to, AudienceId audience, AccountId since) {
		entries.send(callback, from, to, audience, since);
	}

	// ------- topics -------

	void fetchTopics(Callback callback, KeyList audiences) {
		topics.putObjects(callback, audiences);
	}

	void fetchTopic(Callback callback, AudienceId audience) {
		topics.queryEntry(callback, audience);
	}

	// ------- remote calls -------

	void scheduleSync(Callback callback, AudienceId audience, Member member) {
		getRemote().sendMessage(callback, audience, member);
	}

	/** Resolves the user-to-user audience of the two members. */
	void fetchUserEntry(Callback callback, Member owner, Member other) {
		getRemote().link(callback, owner, other);
	}

	void send(Callback callback, AudienceId audience, Member owner, Member sender, String text, Pict image, Pict video) {
		getRemote().postMessage(callback, audience, owner, sender, text, image, video);
	}

	void delete(Callback callback, AudienceId audience, Member owner, Member sender, String text, Pict image, Pict video) {
		getRemote().replyMessage(callback, audience, owner, sender, text, image, video);
	}

	void send(Listener listener, AudienceId audience, Member owner, boolean flag) {
		getRemote().setFlag(listener, audience, owner, flag);
	}

	void send(Listener listener, AudienceId audience, Member owner, Member sender, AccountId account, long value) {
		getRemote().updateItem(listener, audience, owner, sender, account, value);
	}

	void loadAccount(Listener listener, AccountId account) {
		getRemote().requestItem(listener, account);
	}

}
