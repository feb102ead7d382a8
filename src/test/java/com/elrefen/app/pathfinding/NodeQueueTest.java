/*
 * Checks NodeQueue as an open list. peek returns the node with the lowest cost plus estimate, and
 * of equal sums the one added last. remove drops only a queued node. After clear, the queue takes
 * new nodes with no leftovers.
 */
package com.elrefen.app.pathfinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NodeQueueTest {

	/**
	 * Only x differs between test nodes, and y is always 0. cost and estimate are set directly, so
	 * their sum orders the queue.
	 */
	private static PathNode node(int x, int cost, int estimate) {
		PathNode node = new PathNode(x, 0);
		node.cost = cost;
		node.estimate = estimate;
		return node;
	}

	@Test
	public void openListHandsOutTheLowestCostPlusEstimateAndTheNewestOfEqualOnes() {
		NodeQueue open = new NodeQueue();
		// Sums are far 15, near 3, tieOld 8 and tieNew 8. The expected order is therefore near,
		// tieNew, tieOld, far.
		PathNode far = node(1, 10, 5);
		PathNode near = node(2, 2, 1);
		PathNode tieOld = node(3, 4, 4);
		PathNode tieNew = node(4, 6, 2);
		open.add(far);
		open.add(near);
		open.add(tieOld);
		open.add(tieNew);

		assertEquals(4, open.count());
		assertSame(near, open.peek());
		open.remove(near);
		// 8 against 8: the node added last is taken first
		assertSame(tieNew, open.peek());
		open.remove(tieNew);
		assertSame(tieOld, open.peek());
		open.remove(tieOld);
		assertSame(far, open.peek());
		assertEquals(1, open.count());
	}

	@Test
	public void removingANodeThatIsNotQueuedOrClearingLeavesNoStaleEntries() {
		NodeQueue open = new NodeQueue();
		PathNode a = node(1, 1, 0);
		PathNode b = node(2, 2, 0);
		open.add(a);
		open.add(b);

		// A node built fresh and never added; removing it must leave the count at 2.
		open.remove(node(3, 0, 0));
		assertEquals(2, open.count());

		open.clear();
		assertEquals(0, open.count());
		PathNode c = node(4, 5, 0);
		open.add(c);
		assertSame(c, open.peek());
		assertEquals(1, open.count());
	}
}
