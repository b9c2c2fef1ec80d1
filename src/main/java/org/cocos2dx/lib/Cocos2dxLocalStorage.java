package org.cocos2dx.lib;

import android.view.KeyEvent;

import com.wiyun.engine.types.WYRect;

/**
 * The mode screen. The levels it leads to are not part of this project: it shows its background,
 * and its back key goes to the main menu.
 */
public class Cocos2dxLocalStorage extends Cocos2dxActivity {
	public Cocos2dxLocalStorage(Cocos2dxMusic g) {
		super(g);
		setKeyEnabled(true);
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), Cocos2dxSound.make("stage_bg"));
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			toLayer(0f, 6);
		}
		return super.wyKeyDown(event);
	}
}
