package org.cocos2dx.lib;

import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import org.cocos2dx.plugins.AnalysisManager;
import org.cocos2dx.plugins.BatteryReceiver;
import org.cocos2dx.plugins.NativeSinfo;

/**
 * The base of every layer. The layouts are drawn for 480 x 800: fw and fh scale them to the window.
 */
public class Cocos2dxActivity extends Layer {
	public Cocos2dxMusic g;
	public WYSize ws;
	public float fw;
	public float fh;

	public Cocos2dxActivity(Cocos2dxMusic g) {
		this.g = g;
		ws = Director.getInstance().getWindowSize();
		fw = ws.width / 480f;
		fh = ws.height / 800f;
	}

	public float getWHRatio() {
		return ws.width / ws.height;
	}

	/** A sprite of the texture sized to rect and centred in it, added to this layer. */
	public Sprite of_create_label_sprite(WYRect rect, Texture2D texture) {
		return of_create_label_sprite(rect, texture, 0);
	}

	public Sprite of_create_label_sprite(WYRect rect, Texture2D texture, int z) {
		Sprite sprite = label_sprite(rect, texture);
		addChild(sprite, z);
		return sprite;
	}

	public Sprite of_create_label_sprite(Node parent, WYRect rect, Texture2D texture) {
		Sprite sprite = label_sprite(rect, texture);
		parent.addChild(sprite);
		return sprite;
	}

	private static Sprite label_sprite(WYRect rect, Texture2D texture) {
		Sprite sprite = fill(Sprite.make(texture), rect);
		sprite.setAutoFit(true);
		return sprite;
	}

	/** Sizes node to rect and centres it there. */
	private static <T extends Node> T fill(T node, WYRect rect) {
		node.setContentSize(rect.size.width, rect.size.height);
		node.setPosition(rect.midX(), rect.midY());
		return node;
	}

	/** A button of the texture filling rect inside parent, that calls selector when tapped. */
	public Button of_create_button(Node parent, WYRect rect, Texture2D texture, TargetSelector selector) {
		Button button = fill(Button.make(texture, selector), rect);
		parent.addChild(button);
		return button;
	}

	/** n small stars spread over the screen, each pulsing. */
	public void of_play_particle_starlight(int n) {
		for (int i = 0; i < n; i++) {
			of_create_star(ws.width * (i + 1) / (n + 1), ws.height * (0.6f + 0.25f * (i % 2)));
		}
	}

	/** A small star of the "anims" image at x, y, pulsing as the Play button does. */
	protected Sprite of_create_star(float x, float y) {
		Sprite star = of_create_label_sprite(WYRect.make(x - 20 * fw, y - 20 * fw, 40 * fw, 40 * fw),
				Cocos2dxSound.make("anims"), 7);
		FadeTo fadeIn = (FadeTo) FadeTo.make(1, 120, 250).autoRelease();
		star.runAction((RepeatForever) RepeatForever.make(
				(Sequence) Sequence.make(fadeIn, fadeIn.reverse()).autoRelease()).autoRelease());
		return star;
	}

	/**
	 * Replaces the running scene with the layer of id: 1 the tutorial until the game has been
	 * loaded once, then the mode screen; 5 the help pages; 6 the main menu; 8 the mode screen.
	 */
	public void toLayer(float dt, int id) {
		if (id == 1 && NativeSinfo.getShared(Director.getInstance().getContext()).getGameLoad()) {
			id = 8;
		}
		Layer layer;
		switch (id) {
		case 1:
			layer = new AnalysisManager(g, false);
			break;
		case 5:
			layer = new AnalysisManager(g, true);
			break;
		case 6:
			layer = new BatteryReceiver(g);
			break;
		case 8:
			layer = new Cocos2dxLocalStorage(g);
			break;
		default:
			return;
		}
		Scene s = Scene.make();
		s.addChild(layer);
		s.autoRelease(true);
		Director.getInstance().replaceScene(s);
	}
}
