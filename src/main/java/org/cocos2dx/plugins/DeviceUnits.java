/*
 * Shows a loading screen. The constructor registers the "anims" atlas and stacks the background,
 * the title, the bar layers, a ProgressTimer and a marker sprite. When the enter transition ends,
 * startLoad runs asset loading on a Director thread and schedules UpProgress every 0.01 s. The
 * loader's finish callback sets isLoaded, and UpProgress opens the main game through act once that
 * flag is set and progress has reached 100, so whichever of the two comes later decides when the
 * switch happens.
 */
package org.cocos2dx.plugins;

import android.content.Context;

import com.vallatro.three.TestCpp;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxETCLoader;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.Cocos2dxMusic;
import org.cocos2dx.lib.Cocos2dxSound;
import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.cocos2dx.lib.GameControllerUtils;

public class DeviceUnits extends Cocos2dxActivity implements INodeVirtualMethods
{
	TestCpp act;
	public DeviceUnits(Cocos2dxMusic pgm) {
        super(pgm);
		act = pgm.act;
		setJavaVirtualMethods(this);
		setKeyEnabled(true);
		ZwoptexManager.addZwoptex("anims",Cocos2dxLuaJavaBridge.getRaw("anims"), false,Cocos2dxSound.make("anims"));
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), Cocos2dxSound.make("start_bg"));
		float titleOffset = 0;
		if(getWHRatio()> 0.6){
			titleOffset = 60*fw;
		}
		rProgress = WYRect.make(0.5f * (ws.width - 312 * this.fw),200 * this.fw,312 * this.fw, 32 * this.fw);
		WYRect rLoadingTitle = WYRect.make(0.5f * (ws.width - 465* this.fw), titleOffset+350* this.fh,460* this.fw, 465*this.fh);
		rAction = WYRect.make(198 * this.fw ,225* this.fw,68*this.fw, 78*this.fh);
		of_create_label_sprite(rLoadingTitle, Cocos2dxSound.make("loading_title"));

        Sprite spriteBarBg = of_create_label_sprite(WYRect.make(0.5f * (ws.width - 333 * this.fw), 200 * this.fh, 333 * this.fw, 68 * this.fh), Cocos2dxSound.make("loading_bar_bg"));

        float barx = ws.width/2;
        // All three bar layers share this point with anchorX 0.5, so they are centred on the
        // screen's middle; with rProgress at y 200*fw, height 32*fw and fw 1, bary is 216-50=166.
        float bary = rProgress.midY() - 50;
        spriteBarBg.setPosition(barx, bary);
        spriteBarBg.setAnchorX(0.5f);

        Sprite spriteBar2 = of_create_label_sprite(rProgress, Cocos2dxSound.make("loading_bar2"));
        spriteBar2.setPosition(barx, bary);
        spriteBar2.setAnchorX(0.5f);

        tProgress = ProgressTimer.make(Cocos2dxSound.make("loading_bar"));
        tProgress.setPosition(barx, bary);
        tProgress.setContentSize(rProgress.size.width, rProgress.size.height);
        tProgress.setStyle(3);
        tProgress.setPercentage(0);
        tProgress.setAnchorX(0.5f);
        addChild(tProgress,1);
        autoRelease(true);
		loadAnimforRectStar(rAction.midX(),rAction.midY());
    }
	private void loadAnimforRectStar(float posx, float posy) {
		// UpProgress moves this marker along the bar on every tick.
		aSprite = Sprite.make(Cocos2dxSound.make("bar_sp"));
		aSprite.setContentSize(95*fw, 116*fw);
		aSprite.setPosition(posx, posy);
		aSprite.autoRelease();
    	aSprite.setAutoFit(true);
    	addChild(aSprite,20);
	}

	boolean isLoaded;
	int progress=0;
	/**
	 * This runs every 0.01 s, and progress is not capped at 100. The marker moves width/100 per
	 * step; for example, a width of 312 moves 3.12 per step and reaches minX + 156 at 50. The bar
	 * takes about 100 ticks however fast loading is.
	 */
	public void UpProgress(float dt) {
		progress++;
		tProgress.setPercentage(progress);
		aSprite.setPosition(rProgress.minX()+rProgress.size.width/100*progress
				,rAction.midY()-80*fh);
		if(isLoaded && progress>=100){
			// Cleared so that later ticks do not open the main screen again.
			isLoaded = false;
			scheduleOnce(new TargetSelector(act, "openGameMain(float)",
				new Object[]{0}));
		}
	}

	// 分配Rect矩形位置
	WYRect
		 rAction			// 控制精灵动画
		,rProgress;			// progress
	ProgressTimer tProgress ;
	Animation
		animsLoad;
	Sprite aSprite;

	
	@Override
	public void jDraw() {}

	@Override
	public void jOnEnter() {}

	@Override
	public void jOnEnterTransitionDidFinish() {
		// Loading starts only after the enter transition finishes, so the screen is fully shown
		// first.
		startLoad();
	}

	@Override
	public void jOnExit() {}

	
	
	public void startLoad(){
		
		Director.getInstance().runThread(new Runnable()
		{
			@Override
			public void run() 
			{
				Context ctx = Director.getInstance().getContext();
				// Progress ticks start as soon as the thread runs and do not depend on load speed.
				schedule(new TargetSelector(DeviceUnits.this,"UpProgress(float)", new Object[]{0.0f}), 0.01f);
				// The monitor is installed before the preload calls, so the finish callback is in
				// place when loading completes.
				Cocos2dxVideoHelper.get().setMonitor(new Cocos2dxETCLoader() {
					@Override
					public void start(int speed) {
					}

					@Override
					public void finish(int state) {
						isLoaded = true;
					}
				});
				GameControllerUtils.preLoad(ctx);
				NativeSinfo.getShared(ctx).Load(ctx);
				Cocos2dxVideoHelper.get().preLoad();
				Cocos2dxVideoHelper.get().loadMain();
			}	
		});
					
	
	}
	
}
