package com.elvovex.lib.session.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.ServerStandIn;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;

/**
 * The login request as the server reads it: the header with the caller's grant, the opcode, the device's
 * settings, the user and password; once the server's credential is bound, every client of the user service sends
 * it. A reply cut short fails the login through its listener.
 */
public class LoginRequestTest {

	ServerStandIn server;
	UserManager users;
	TaskException failed;
	boolean done;

	@Before
	public void connect() {
		server = ServerStandIn.install();
		users = UserManager.create(new ServiceQuery(UserManager.USER, Time.now(), new ServerList(new ServerAddress("server.test", 80)),
				SecretKey.defaultKey));
	}

	void login() {
		users.login(new Listener() {
			public void onProgress(float progress) { }
			public void onDone() { done = true; }
			public void onError(TaskException error) { failed = error; }
		}, "anna", "secret", true, false);
	}

	/** A decoder over a request's bytes, as the server reads them, standing inside the request's compound. */
	static SerialDecoder request(byte[] request) throws TaskException {
		SerialDecoder in = new SerialDecoder(DataReader.wrap(ByteArrayReader.wrap(request)));
		in.readCounted(2);
		return in;
	}

	@Test
	public void loginRequestReachesTheServerAndItsCredentialGoesOnLaterRequests() throws Exception {
		Member anna = Member.createWithId(UserType.PEER, 1000L);
		Constructor<Credential> make = Credential.class.getDeclaredConstructor(Member.class, String.class);
		make.setAccessible(true);
		Credential token = make.newInstance(anna, "t1");
		server.reply(w -> { w.writeBoolean(true); Credential.serializer.write(w, token); w.writeLong(System.currentTimeMillis()); });
		login();

		SerialDecoder login = request(server.requests.get(0));
		assertNull(login.readBytes()); // no grant yet
		login.readBoolean();
		assertEquals((byte) 0x2B, login.readByte());
		assertEquals("test", ((MailSettings) MailSettings.SERIALIZER.readNullable(login)).getLimits().getAppName());
		assertEquals("anna", login.readString());
		assertEquals("secret", login.readString());

		// the next request (loading the user's address, from the account store) carries it, as a nullable grant
		SerialDecoder next = request(server.requests.get(1));
		assertTrue(next.readBoolean());
		next.readCounted(1);
		assertEquals(token, Credential.serializer.deserialize(next.readBytes()));
	}

	@Test
	public void shortReplyFailsTheLogin() {
		server.reply(w -> w.writeBoolean(true));
		login();

		assertNotNull(failed);
		assertFalse(done);
		assertFalse(users.isLoggedIn());
	}
}
