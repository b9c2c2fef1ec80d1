/*
 * Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: pages side by side, one
 * shown at a time with its lower-left corner at the control's position. A swipe moves one page, a
 * tap clicks the shown page; touches reach only the shown page's children.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends Node {
	/** A move shorter than this is a tap. */
	static final float SWIPE_DISTANCE = 20;

	public interface IPageControlCallback {
		void onPageChanged(int oldPage, int newPage);

		void onPagePositionChanged(int prevPage, int dstPage, float progress);

		void onPageClicked(int index, int pageIndex);
	}

	private final List<Node> pages = new ArrayList<Node>();
	private IPageControlCallback callback;
	private DotPageIndicator indicator;
	private float spacing;
	private int page;

	protected PageControl() {
		fillWindow();
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout();
	}

	public void addPage(Node node) {
		pages.add(node);
		addChild(node);
		layout();
	}

	public void setInitialPage(int index) {
		page = index;
		layout();
	}

	public void setPageIndicator(DotPageIndicator indicator) {
		this.indicator = indicator;
	}

	public int getCurrentPage() {
		return page;
	}

	private void layout() {
		for (int i = 0; i < pages.size(); i++) {
			Node p = pages.get(i);
			p.setPosition((i - page) * (p.width + spacing) + p.anchorX * p.width, p.anchorY * p.height);
		}
	}

	@Override
	List<Node> shownChildren(boolean shown) {
		List<Node> nodes = super.shownChildren(shown);
		if (shown) {
			nodes.removeAll(pages);
			nodes.add(pages.get(page));
		}
		return nodes;
	}

	/** A touch that went down on the shown page at down and up at up. */
	void touched(WYPoint down, WYPoint up) {
		float dx = up.x - down.x;
		int old = page;
		if (dx < -SWIPE_DISTANCE && page < pages.size() - 1) {
			page++;
		} else if (dx > SWIPE_DISTANCE && page > 0) {
			page--;
		} else if (Math.abs(dx) <= SWIPE_DISTANCE && callback != null) {
			callback.onPageClicked(page, page);
		}
		if (page != old) {
			layout();
			if (callback != null) {
				callback.onPageChanged(old, page);
			}
		}
	}

	boolean underTouch(WYPoint p) {
		return !pages.isEmpty() && pages.get(page).contains(p);
	}
}
