/*
 * Finishes the reload that PostsCallback starts once the topic and, for group audiences, its
 * states have arrived. The loaded topic is wrapped into a one-item list. For group audiences, each
 * loaded state is stamped with the cached entry's account and active flag, and a group state is
 * built for each cached member that has none of its own. Both lists then go to the cache's
 * applyLoaded, which merges them into the entries.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

class FinishLoadTask extends ThreadedListener {

	final PostsCallback parent;
	final SettableValueHolder result;
	final SettableValueHolder posts;
	
	FinishLoadTask(PostsCallback parent, SettableValueHolder result, SettableValueHolder posts) {
		this.parent = parent;
		this.result = result;
		this.posts = posts;
	}
	
	@Override
	public void doProgress(float f) {
		
	}

	@Override
	public void doDone() {
		KeyedList loadTopicList = new KeyedList(1l);
		loadTopicList.add((Keyed) result.value);
		
		if (parent.key.getAudience().isMany()) {
			// find the states
			TopicState entry = parent.cache.findEntry(parent.key);
			
			for(int i=0; i<((KeyedList) posts.value).size(); i++) {
				Discussion post = (Discussion) ((KeyedList) posts.value).get(i);
				post.setImage(entry.getAccount());
				post.setFlagged(entry.isActive());
			}
			
			for(int i=0; i<entry.getEntryCount(); i++) {
				Member user = entry.getEntry(i).getMember();
				boolean status = false;
				for(int j=0; j<((KeyedList) posts.value).size(); j++) {
					if (user.equals(((Discussion) ((KeyedList) posts.value).get(j)).getUser())) {
						status = true;
					}
				}
				// Members missing from the loaded states get a state built from the cached entry,
				// so applyLoaded sees the full member list.
				if (!status) {
					((KeyedList) posts.value).add(Discussion.createGroupTalk(parent.key, user, entry.getAccount(), entry.isActive()));
				}
			}
		}
		
		parent.cache.applyLoaded(loadTopicList, (KeyedList) posts.value, null);	
	}
	
	@Override
	public void doError(TaskException e) {
		Log2.error("Error loading latest topic & states.", e);
	}
}
