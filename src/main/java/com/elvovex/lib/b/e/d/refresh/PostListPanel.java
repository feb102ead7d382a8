/*
 * Concrete post list built from children in pairs, each a WallView row followed by a horizontal
 * OrientedBox. bindPost pushes a new pair at the top, and removePost and removeLast always take
 * away both members of a pair. Row events reach listener through PostRowListener, and style keeps
 * the latest theme for rows added later.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PostListPanel extends PostListBase {

	private WeightedLinearLayout items;
	PostListEvents listener;
	/**
	 * Last theme set, applied to each row that bindPost adds afterwards.
	 */
	private UserManager style;
	
	public PostListPanel() {
		this(Registry.DEFAULT);
	}
	
	public PostListPanel(Resolver base) {
		super(base);
		items = Ui.createList(64);
	}
	
	@Override
	public Element getKey() {
		return items;
	}
	
	@Override
	public void setListener(PostListEvents listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void bindPost(Session post, boolean viewed, MailAddress address, Permissions permissions, boolean deletable, boolean incognito) {
		// Each row resolves its own PostItemBase from this panel's resolver and wraps it in
		// WallView.
		WallView item = new WallView((PostItemBase) resolve(PostItemBase.factory));
		item.load(post, viewed, address, permissions, deletable, incognito);
		item.setTheme(style);
		// The box goes in first and the row second, so the row ends at index 0 and its box at
		// index 1.
		items.insert(0, new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
		items.insert(0, item);
		// PostRowListener keeps this post so that a confirmed delete reports its entry key.
		item.setListener(new PostRowListener(this, post));
	}
	
	@Override
	public void removePost(SuidKey key) {
		// Only WallView children are compared. On a match at i, the first removeAt takes the row
		// and the second takes its box, which has shifted down to i.
		for (int i = 0; i < items.getChildCount(); i++) {
			if ((items.getChildAt(i) instanceof WallView) && (((WallView) items.getChildAt(i)).getMessages().getKey().equals(key))) {
				// found
				items.removeAt(i);
				items.removeAt(i);
				break;
			}
		}
	}
	
	@Override
	public void removeLast() {
		// Requires at least one pair: the last child is the oldest box and the next-to-last is its
		// row.
		items.removeAt(items.getChildCount() - 1);
		items.removeAt(items.getChildCount() - 1);
	}
	
	@Override
	public void clear() {
		items.removeAll();
	}
	
	@Override
	public void setTheme(UserManager callback) {
		style = callback;
		// Stepping by 2 visits only the row indexes, so the cast relies on the row-then-box
		// pairing.
		for (int i = 0; i < items.getChildCount(); i += 2) {
			((WallView) items.getChildAt(i)).setTheme(callback);
		}
	}
	
}
