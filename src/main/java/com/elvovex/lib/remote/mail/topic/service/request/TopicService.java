/*
 * Marker contract for the topic store that adds nothing to RemoteBlockStore.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface TopicService extends RemoteBlockStore {

}
