/*
 * Builds a three-page swipeable help screen with a dot indicator and, on its last page, a pulsing
 * play button. The constructor fetches the shared NativeSinfo object and lays out the pages, and
 * PageControl then reports page changes through the callback methods. The isMain flag decides
 * whether the play button ever appears. It also decides what ts_play does: either start a game
 * load and switch layers, or pop the current scene. The back key switches layers too, before the
 * key event goes on to the superclass.
 */
package org.cocos2dx.plugins;

import android.app.Activity;
import android.view.KeyEvent;

import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.DotPageIndicator;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxMusic;
import org.cocos2dx.lib.Cocos2dxSound;
import org.cocos2dx.lib.Cocos2dxVideoHelper;

public class AnalysisManager extends Cocos2dxActivity implements PageControl.IPageControlCallback {
	Button sPlay;
	
	PageControl pc;
	Sprite[] sHelp;
	Activity act;
	NativeSinfo mShared;
	boolean isMain;
	public AnalysisManager(Cocos2dxMusic app, boolean isMain){
		super(app);
		setKeyEnabled(true);
		this.isMain = isMain;
		mShared = NativeSinfo.getShared(Director.getInstance().getContext());

		createElement();
	}
	
	public void createElement(){
		WYSize ws =  Director.getInstance().getWindowSize();
		// Scales against a 480x800 design by the width alone: a 720x1280 window gives 1.5.
		//Button and pos
		float scaleX = ws.width / 480f;
		// At scale 1.5 the 183x59 button becomes 274.5x88.5, centred horizontally at x 222.75 and
		// placed 150 up.
		WYRect mainRect = WYRect.make(0.5f * ws.width - 0.5f * 183f * scaleX, 100f * scaleX, 183f * scaleX, 59f * scaleX);
		// This is the full 480x800 design page, so a scale of 1.5 gives 720x1200.
		WYRect rect = WYRect.make(0 * scaleX, 0 * scaleX, 480f * scaleX, 800f * scaleX);
		pc = PageControl.make();

		sHelp = new Sprite[3];
		sHelp[0] = Sprite.make(Cocos2dxSound.make(Cocos2dxVideoHelper.help[0]));
		sHelp[1] = Sprite.make(Cocos2dxSound.make(Cocos2dxVideoHelper.help[1]));
		sHelp[2] = Sprite.make(Cocos2dxSound.make(Cocos2dxVideoHelper.help[2]));
		// ts_play is bound by its name-and-signature string, so renaming that method or changing
		// its parameters breaks the button. The button starts hidden until page 2.
		sPlay = of_create_button(sHelp[2], mainRect, Cocos2dxSound.make(Cocos2dxVideoHelper.dialog_play), new TargetSelector(this, "ts_play(float)", new Object[]{0f}));
		sPlay.setVisible(false);
		
		sHelp[0].setContentSize(rect.size.width, rect.size.height);
		sHelp[1].setContentSize(rect.size.width, rect.size.height);
		sHelp[2].setContentSize(rect.size.width, rect.size.height);
		
		sHelp[0].setPosition(rect.minX(), rect.minY());
		sHelp[1].setPosition(rect.minX(), rect.minY());
		sHelp[2].setPosition(rect.minX(), rect.minY());
		
		sHelp[0].setAutoFit(true);
		sHelp[1].setAutoFit(true);
		sHelp[2].setAutoFit(true);
		
		sHelp[0].autoRelease();
		sHelp[1].autoRelease();
		sHelp[2].autoRelease();
		
		//Dot
		pc.autoRelease(true);
		pc.setCallback(this);
		pc.setPageSpacing(20f * scaleX);
		// Centres the pages in the leftover height: a 720x1280 window gives 30 + 0.5 * (1280 -
		// 1200) = 70. This line reads the inherited ws field, not the local one.
		pc.setPosition(0, 20f * scaleX + 0.5f * (this.ws.height - 800 * scaleX));
		pc.addPage(sHelp[0]);
		pc.addPage(sHelp[1]);
		pc.addPage(sHelp[2]);
		pc.setInitialPage(0);
		
		DotPageIndicator dot = DotPageIndicator.make(Cocos2dxSound.make(Cocos2dxVideoHelper.thumb), Cocos2dxSound.make("stage_bg"));
		dot.setPosition(ws.width / 2, 30 * scaleX);
		dot.setInterceptTouch(false);
		pc.setPageIndicator(dot);

		addChild(pc);
	}
	
	@Override
	public void onPageChanged(int oldPage, int newPage) {
		// Page 2 is the last of the three pages added above.
		if (newPage == 2){
			if (isMain == false){
			sPlay.setVisible(true);
			int pMinOpacity = 120;
			int pMaxOpacity = 250;
			// One cycle fades from opacity 120 to 250 over a second, then back through the
			// reversed action, and the cycle loops without end.
			FadeTo fadeIn = (FadeTo) FadeTo.make(1f, pMinOpacity, pMaxOpacity).autoRelease();
			FadeTo fadeOut =(FadeTo) fadeIn.reverse().autoRelease();
			
			Sequence action = (Sequence) Sequence.make(fadeIn, fadeOut).autoRelease();
			RepeatForever repeat = (RepeatForever) RepeatForever.make(action).autoRelease();
			sPlay.runAction(repeat);	
			}
		}else{
			// On any other page, cleanup runs on the button before it is hidden, and each return
			// to page 2 attaches a new repeating action.
			sPlay.cleanup();
			sPlay.setVisible(false);
		}
	}
	//------------------------------------------------------------------------------
	@Override
	public void onPagePositionChanged(int prevPage, int dstPage, float progress) {
		
	}
	//------------------------------------------------------------------------------
	@Override
	public void onPageClicked(int index, int pageIndex) {
		
	}
	//------------------------------------------------------------------------------
	public void toGameView(float time){
		toLayer(0f, 8);
	}
	//------------------------------------------------------------------------------
	public void ts_play(float tag){
		if (isMain == false){
			mShared.setGameLoad();
			toGameView(0);
		}else{
			Director.getInstance().popScene();			
		}
	}
	//------------------------------------------------------------------------------
	@Override
	public boolean wyKeyDown(KeyEvent event){
		switch (event.getKeyCode()){
		case KeyEvent.KEYCODE_BACK:
			// Switches layer with 6 but does not consume the key, so the event still reaches the
			// superclass handler.
			toLayer(0f, 6);
			break;
		}
		return super.wyKeyDown(event);
	}
	//------------------------------------------------------------------------------
	
	
}
