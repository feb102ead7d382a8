/*
 * Checks ServerAddress parsing and the ServerList serializer. A parsed URL keeps its host and port
 * but drops the scheme and path, and a bare host gets port 80. A list keeps its order and its null
 * slots through a round trip and in equality.
 */
package com.elvovex.lib.b.a.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ServerListSerializerTest {

	@Test
	public void parseStripsProtocolAndPathAndDefaultsToPort80() {
		ServerAddress full = ServerAddress.parse("http://lobby.example.org:8443/rota/net");
		assertEquals("lobby.example.org", full.getHost());
		assertEquals("lobby.example.org:8443", full.getHostPort());
		assertEquals("http://lobby.example.org:8443", full.getUrl());

		assertEquals(new ServerAddress("lobby.example.org", 80), ServerAddress.parse("lobby.example.org/rota"));
	}

	@Test
	public void roundTripKeepsOrderPortsAndNullEntries() throws Exception {
		ServerList list = new ServerList(new ServerAddress[] {
				new ServerAddress("a.example.org", 9000), null, new ServerAddress("b.example.org") });

		ServerList copy = (ServerList) ServerList.serializer.deserialize(ServerList.serializer.serialize(list));

		assertEquals(3, copy.getCount());
		assertEquals("a.example.org:9000", copy.getServer(0).getHostPort());
		assertNull(copy.getServer(1));
		// Built from the host alone, b.example.org comes back with port 80 in its URL.
		assertEquals("http://b.example.org:80", copy.getServer(2).getUrl());
	}

	@Test
	public void listsWithANullEntryCompareByPosition() throws Exception {
		ServerList list = new ServerList(new ServerAddress[] {
				new ServerAddress("a.example.org", 9000), null, new ServerAddress("b.example.org") });

		assertEquals(list, ServerList.serializer.deserialize(ServerList.serializer.serialize(list)));
		// The same entries with the null moved compare unequal, so equality goes position by
		// position.
		assertFalse(list.equals(new ServerList(new ServerAddress[] {
				new ServerAddress("a.example.org", 9000), new ServerAddress("b.example.org"), null })));
	}

}
