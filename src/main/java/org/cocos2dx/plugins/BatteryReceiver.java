/*
 * Builds the main menu screen and reacts to its buttons. The constructor first lays out every hit
 * rectangle in initRect, then creates the sprites for them in initView, and only then starts the
 * entry animations in ElementEffect, because each later step reads fields the earlier one sets.
 * Touches are converted to GL coordinates and hit-tested in buttonClick. That method toggles the
 * music and sound settings in both PrefUtil and the GameControllerUtils flags, or schedules a
 * screen change after a short delay. createSetting and dialogClose share the isDialog flag so only
 * one settings dialog exists at a time, and a back-key press followed by its release finishes the
 * shared TestCpp instance.
 */
package org.cocos2dx.plugins;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.vallatro.three.TestCpp;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.PrefUtil;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.game.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.cocos2dx.lib.Cocos2dxMusic;
import org.cocos2dx.lib.Cocos2dxSound;
import org.cocos2dx.lib.Cocos2dxVideoHelper;
import org.cocos2dx.lib.GameControllerUtils;

public class BatteryReceiver extends Cocos2dxActivity {
    TestCpp act;
    NativeSinfo mShared;
    /**
     * Call order matters here: initView and ElementEffect read the rectangles and sprites set just
     * before them, and initView picks the button textures from the GameControllerUtils flags as
     * they stand before the preference reads below.
     */
    public BatteryReceiver(Cocos2dxMusic pgm) {
        super(pgm);
        act = pgm.act;
        mShared = NativeSinfo.getShared(Director.getInstance().getContext());
        initRect();
		initView();
		setTouchEnabled(true) ;
		setKeyEnabled(true);
		// Music defaults to on when no preference has been stored, so a first launch starts
		// playback right away.
		GameControllerUtils._music = PrefUtil.getBoolPref("music", true);
		if(GameControllerUtils._music){
			GameControllerUtils.play(act,R.id.down_progress_info);
		}
		GameControllerUtils._sound = PrefUtil.getBoolPref("sound", true);
		// The dt argument is not read, so any value works for this direct call.
		ElementEffect(0);
    }

	// 所有Rect对象
    WYRect
		rMain,					// 背景区
		rTitle,					// Logo

		rPlay,					// 开始游戏
		rInfo,					// 游戏信息
		rSound,					// 声音开关
		rHelp,					// 游戏帮助
		rmMusic,				// 背景音乐
		rAction;				// 文本出现的动画
    WYRect rVol;
    WYRect rMusic;
    WYRect rWin;
	// 所有Sprite显示对象
    Sprite
    	sTitle,					// Logo

    	sPlay,					// 开始游戏
    	sShare,					// 关于游戏
    	sHelp,					// 游戏帮助
    	sSound,					// 声音开关
    	smMusic,
    	sWin;
    // 显示动画
    Animation animsStar;


 // 元素特效
	public void ElementEffect(float dt) {

		// 闪烁
		of_play_particle_starlight(2);
		// Sprite Action...
		FadeTo fadeTo1 = (FadeTo) FadeTo.make(1, 180, 250).autoRelease() ;
		// Reversing gives the opposite fade, so the two-step sequence wrapped in RepeatForever
		// makes the start button pulse without end.
		FadeTo fadeTo2 = (FadeTo)fadeTo1.reverse().autoRelease();
		RepeatForever repeat = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(fadeTo1,fadeTo2).autoRelease()).autoRelease() ;
		sPlay.runAction(repeat);

		// EaseElasticOut...
		MoveTo moveto1 = (MoveTo)MoveTo.make(1, rTitle.midX(), -rTitle.midY(),rTitle.midX(),rTitle.midY()).autoRelease();
		sTitle.runAction((EaseElasticOut) EaseElasticOut.make(moveto1).autoRelease()) ;

		MoveTo moveto2 = (MoveTo)MoveTo.make(1, rPlay.midX(), -rPlay.midY(),rPlay.midX(),rPlay.midY()).autoRelease();
		sPlay.runAction((EaseElasticOut) EaseElasticOut.make(moveto2).autoRelease()) ;

		// The callback is attached to the inner MoveTo, so it fires when the logo's slide ends;
		// the endless bob and the star only start after the entry move.
		moveto1.setCallback(new Action.Callback() {
			@Override public void onStart(int tag) {}
			@Override
			public void onStop(int tag) {
				// Game Title JumpY Action Start!!
				JumpBy jumpBy = (JumpBy)JumpBy.make(1.5f, 0, 0, 20.f*fw,1).autoRelease();
				RepeatForever repeat = (RepeatForever)RepeatForever.make(jumpBy).autoRelease();
				sTitle.runAction(repeat);
				playAnimforRectStar(rAction.midX(),rAction.midY());
			}
			@Override public void onUpdate(int tag, float dt) {}
		});

	}

 // 按键点击
	void buttonClick(WYPoint point) {
        // 声音开关
        if (rSound.containsPoint(point)) {
            // The else-if chain lets only the first matching rectangle act, tested in the order
            // sound, music, play, help, info; the music, sound and help squares touch edge to
            // edge, so a point on a shared edge goes to whichever is tested first.
            buttonDownImitate(sSound);
            // The stored value is flipped and the same new value goes to the static flag, so later
            // sound effects see the change at once; the icon texture is then swapped to match.
            final boolean soundState = PrefUtil.getBoolPref("sound", true);
    		PrefUtil.setBoolPref("sound", !soundState);
    		GameControllerUtils._sound = !soundState;
            if(GameControllerUtils._sound){
                sSound.setTexture(Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol));
            }else{
                sSound.setTexture(Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol_close));
            }
        }
        // 音乐开关
        else if (rmMusic.containsPoint(point)) {
            buttonDownImitate(smMusic);
        	final boolean musicState = PrefUtil.getBoolPref("music", true);
    		PrefUtil.setBoolPref("music", !musicState);
    		// This re-reads the value just written, which gives the same result as negating
    		// musicState.
    		GameControllerUtils._music = PrefUtil.getBoolPref("music", true);
			 if(GameControllerUtils._music){
				 smMusic.setTexture(Cocos2dxSound.make(Cocos2dxVideoHelper.button_music));
				 // Turning music on restarts playback and turning it off stops it, so the
				 // preference, the flag and the player stay in step.
				 GameControllerUtils.play(act,R.id.down_progress_info);
			 }else{
				 smMusic.setTexture(Cocos2dxSound.make(Cocos2dxVideoHelper.button_music_close));
				 GameControllerUtils.stop();
			 }
        }
        //开始游戏
        else if (rPlay.containsPoint(point)) {
        	buttonDownImitate(sPlay);
        	// 播放音效
    		GameControllerUtils.playAction(GameControllerUtils.sound_button_click);
             // TargetSelector names the method by its signature string, so it must match
             // toLayer(float, int) exactly; the arguments 0.0 and 1 become dt and the layer
             // number. The switch happens 0.15 s after the tap, while the 0.2 s press animation is
             // still running.
             scheduleOnce(new TargetSelector(this, "toLayer(float, int)",
    				new Object[] { 0.0f, 1 }), 0.15f);
        }
        // 游戏帮助
        else if (rHelp.containsPoint(point)) {
			// Help goes through toHelp, which forwards to toLayer with layer number 5.
			buttonDownImitate(sHelp) ;
			// 播放音效
			GameControllerUtils.playAction(GameControllerUtils.sound_button_click);

			// 帮助
			scheduleOnce(new TargetSelector(this, "toHelp(float)",
					new Object[] { 0.0f }), 0.15f);
        }
        else if (rInfo.containsPoint(point)) {
        	// The info rectangle animates the sShare sprite and schedules toShare.
        	buttonDownImitate(sShare) ;
        	// 播放音效
			GameControllerUtils.playAction(GameControllerUtils.sound_button_click);
            // 分享
                scheduleOnce(new TargetSelector(this, "toShare(float)",
        				new Object[] { 0.0f }), 0.15f);

        }


	}

	// 按键按下显示动画
    public void buttonDownImitate(Sprite sprite) {
		// 放大缩小
		ScaleBy scaleby = (ScaleBy)ScaleBy.make(0.1f, 1.2f).autoRelease();
		// ScaleBy's reverse scales by the inverse factor, so growing by 1.2 and shrinking back
		// leaves the sprite at its original scale, over 0.2 s in total.
		IntervalAction ascaleby = (IntervalAction) scaleby.reverse().autoRelease();
		sprite.runAction((IntervalAction) Sequence.make(
				scaleby,ascaleby).autoRelease());
    }
    /**
     * Set while the settings dialog is open; createSetting builds nothing while it is true, and
     * dialogClose clears it.
     */
    boolean isDialog;
    /**
     * True only when the last key pressed was back; wyKeyUp requires it before finishing.
     */
    boolean isBackDown;
        // 创建设置对话框
        public void createSetting(float dt) {
            if (isDialog != true) {
                // The window is centred on screen: on an 800-wide screen with fw 1 its x is
                // 0.5*(800-430)=185.
                isDialog = true ;
                // 创建窗口
                rWin = WYRect.make(0.5f * (ws.width - 430 * this.fw), 0.5f
				                * (ws.height - 350 * this.fw), 430 * this.fw,
                        350 * this.fw);
                // 标题 矩形
                WYRect rect_title = WYRect.make(30 * this.fw, rWin.size.height
                        - 110 * this.fw, 348 * this.fw, 45 * this.fw);
                // The labels and close button are added to sWin with rectangles measured from the
                // dialog's corner, not the screen; for example, the close button sits at x 380*fw,
                // in the top-right corner of the 430*fw window.
                rMusic = WYRect.make(210 * this.fw, 170 * this.fw, 50 * this.fw, 50 * this.fw);
                rVol = WYRect.make(210 * this.fw, 90 * this.fw, 50 * this.fw, 50 * this.fw);
                // 音乐和声音文字,矩形
                WYRect rect_music = WYRect.make(70 * this.fw, rMusic.midY() -25*this.fw/2, 100 * this.fw, 25 * this.fw);
                // Each label is 25*fw high and starts 12.5*fw below its button's centre, so it is
                // centred vertically on the button: rVol's centre is 115*fw, which puts the label
                // between 102.5*fw and 127.5*fw.
                WYRect rect_sound = WYRect.make(70 * this.fw, rVol.midY() -25*this.fw/2, 100 * this.fw, 25 * this.fw);
                // 关闭按钮矩形
                WYRect rect_close = WYRect.make(rWin.size.width - 50 * this.fw, rWin.size.height - 50 * this.fw,	50 * this.fw, 50 * this.fw);

                // 对话框背景
                sWin = of_create_label_sprite(rWin,
						Cocos2dxSound.make(Cocos2dxVideoHelper.dialog_bg),6);
                // 对话框标题
                of_create_label_sprite(sWin, rect_title, Cocos2dxSound.make(Cocos2dxVideoHelper.setting_title));
                // 音乐 和 声音
                of_create_label_sprite(sWin, rect_music, Cocos2dxSound.make(Cocos2dxVideoHelper.music_word));
                of_create_label_sprite(sWin, rect_sound, Cocos2dxSound.make(Cocos2dxVideoHelper.sound_word));
                // 音乐按钮
                if(GameControllerUtils._music){
                	Cocos2dxSound.make(Cocos2dxVideoHelper.button_music);
				}else{
					Cocos2dxSound.make(Cocos2dxVideoHelper.button_music_close);
				}
                // 声音按钮
                if(GameControllerUtils._sound){
                	Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol);
				}else{
					Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol_close);
				}
                // 关闭按钮
                Texture2D image_close = Cocos2dxSound.make(Cocos2dxVideoHelper.dialog_close);
                // The close button calls dialogClose through a TargetSelector, which resets
                // isDialog and removes the whole dialog together with its children.
                of_create_button(sWin,rect_close,image_close,
                		new TargetSelector(this,"dialogClose(float)", new Object[]{0.0f}));

            }
        }

        // 关闭对话框
        public void dialogClose(float dt) {
        	isDialog = false;
        	removeChild(sWin,true);
        }

     // 根据两点坐标，求直线与y轴的夹角，得出Sprite的旋转角度
    	int getRotation(float aopx,float aopy, float bopx,float bopy) {
    		// Absolute differences keep the result between 0 and 90 degrees whatever the
    		// direction; for (0,0) to (3,4), k is 5, acos(4/5) is about 36.87 and the method
    		// returns 37. If both points are equal, k is 0, the ratio is NaN and Math.round
    		// returns 0.
    		float kx = Math.abs(aopx - bopx);
    		float ky = Math.abs(aopy - bopy);
    		double k = Math.sqrt((kx) * (kx) + (ky) * (ky));
    		double degrees = Math.acos(ky / k) / Math.PI * 180;
    		return Math.round((float) degrees);
    	}
     // 分配Rect矩形位置
    	public void initRect() {
    		float titleOffset = 0;
    	    // On screens whose ratio exceeds 0.6, the logo is raised by 60*fw.
    	    if(getWHRatio()> 0.6)
    		{
    			titleOffset = 60*fw;
    		}

    		// 背景
    		rMain = WYRect.make(0, 0, ws.width, ws.height);
    		// logo
    		rTitle = WYRect.make(0.5f * (ws.width - 430 * this.fw),
					ws.height - 360 * this.fw+titleOffset, 400 * this.fw*1.1f, 220 * this.fw*1.1f);
    		// 开始游戏
    		float positionHeight =62*fh;
    		// positionWidth is unscaled and multiplied by fw where used, so the music, sound and
    		// help squares are each 83*fw wide; each starts at the previous one's maxX, so with fw
    		// 1 they span 240–323, 323–406 and 406–489 on one row at height 62*fh.
    		float positionWidth = 83;
    		rPlay = WYRect.make(100*fw , 200*fw, 246*fw, 246*fw);
    		// 游戏信息
    		rInfo = WYRect.make(-335*fw ,144*fh,130*fw,60*fw);
            // 音乐
            rmMusic = WYRect.make(240*fw ,positionHeight,positionWidth*fw,positionWidth*fw);
    		// 声音
    		rSound = WYRect.make(rmMusic.maxX()+0*fw,positionHeight, positionWidth*fw,positionWidth*fw);
    		// 帮助
    		rHelp = WYRect.make(rSound.maxX()+0*fw,positionHeight, positionWidth*fw,positionWidth*fw);
    		// Only the centre of rAction is used, as the spot where the star appears after the
    		// logo's entry move.
    		rAction = WYRect.make(330*fw ,ws.height-236*fw,100*fw,100*fw);
    	}

        // 主场景UI
        public void initView() {
        	// 背景图
        	of_create_label_sprite(rMain, Cocos2dxSound.make(Cocos2dxVideoHelper.main_bg));
        	// game logo
        	sTitle = of_create_label_sprite(rTitle, Cocos2dxSound.make(Cocos2dxVideoHelper.main_title));
        	// 进入游戏
        	sPlay = of_create_label_sprite(rPlay, Cocos2dxSound.make(Cocos2dxVideoHelper.main_start));
        	// 游戏信息
        	sShare =  of_create_label_sprite(rInfo, Cocos2dxSound.make(Cocos2dxVideoHelper.main_modifiers));

            // 声音开关
            if(GameControllerUtils._sound){
            	// The sound and music icons are chosen from the GameControllerUtils flags at
            	// creation; buttonClick swaps the textures later.
            	sSound = of_create_label_sprite(rSound, Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol));
            }else{
            	sSound = of_create_label_sprite(rSound, Cocos2dxSound.make(Cocos2dxVideoHelper.button_vol_close));
            }
        	// 游戏帮助
        	sHelp = of_create_label_sprite(rHelp, Cocos2dxSound.make(Cocos2dxVideoHelper.main_help));

            // 音乐开关
            if(GameControllerUtils._music){
               	smMusic = of_create_label_sprite(rmMusic, Cocos2dxSound.make(Cocos2dxVideoHelper.button_music));
               }else{
            	   smMusic = of_create_label_sprite(rmMusic, Cocos2dxSound.make(Cocos2dxVideoHelper.button_music_close));
               }

        }



		// 播放 小星特效
		public void playAnimforRectStar(float posx, float posy) {
			of_create_star(posx, posy);
		}

     // 进入帮助
    	public void toHelp(float dt) {
    		// Help is layer number 5 of toLayer, while starting play uses 1.
    		toLayer(dt, 5);
    	}

        // 进入模式
    	public void toMode(float dt) {
    		System.out.println("toMode()----------");
    		// 场景切换
    		Scene s = Scene.make();

    		s.addChild(new Cocos2dxLocalStorage(g));
    		s.autoRelease(true);
    		// pushScene keeps this menu scene beneath the new one, which fades in over 1 s.
    		Director.getInstance().pushScene(
    				CrossFadeTransition.make_2(1, s));

    	}

        // 进入分享
        public void toShare(float dt) {
        		}

        public void tsGameView(float dt) {
        }

        // 物理机键监听
        @Override
		public boolean wyKeyDown(KeyEvent event) {
        	// The back key's release only counts when it was also pressed here, and not on the
        	// screen that it closed.
        	isBackDown = event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        	return super.wyKeyDown(event);
        }

        @Override
		public boolean wyTouchesBegan(MotionEvent event) {
			// Android reports touches with y growing downward; convertToGL flips them into the GL
			// coordinates that the rectangles use.
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());

            // Buttons react on touch down, before the base class handles the event.
            buttonClick(point);
			return super.wyTouchesBegan(event);
		}

        @Override
        public boolean wyKeyUp(KeyEvent event) {
            Log.d("menu", "wy key up " + event.getAction());
            // Only the release of the back key finishes the activity.
            if(event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK && isBackDown){
                // The shared TestCpp instance is finished, not only this screen.
                TestCpp._instance.finish();
            }
            return super.wyKeyUp(event);
        }
    }
