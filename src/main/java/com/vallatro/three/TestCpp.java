/*
 * Runs the game engine inside a full-screen activity. onCreate loads the GL surface view into a
 * layout, registers the activity as the Director's lifecycle listener, and sets up music,
 * analytics and the purchase SDK. The first surface change whose size fits the requested
 * orientation pushes the opening scene through toLayer, and openGameMain later swaps the running
 * scene. Pause and resume are passed on to the Director, background music, an optional game-state
 * monitor and analytics. The static _instance and mPurchase let UIAnalysisManager reach this
 * activity and its purchase object.
 */
package com.vallatro.three;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.utils.PrefUtil;
import com.wiyun.game.R;

import java.io.IOException;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.Cocos2dxMusic;
import org.cocos2dx.lib.GameControllerUtils;
import org.cocos2dx.lib.NTGameState;
import org.cocos2dx.plugins.BatteryReceiver;
import org.cocos2dx.plugins.DeviceUnits;

public class TestCpp extends Activity implements Director.IDirectorLifecycleListener {
	private Cocos2dxMusic music=null;
	static {
		// The native engine libraries load when the class is initialised, before any engine object
		// is created in onCreate.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}
	
	@Override
	public void finish() {
		super.finish();
		
	}

	public static TestCpp _instance = null;
	protected WYGLSurfaceView mGLView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Set first because UIAnalysisManager.initApp, called at the end of this block, hands
			// TestCpp._instance to the analytics agent.
			_instance = this;
			
			Cocos2dxLuaJavaBridge.init(this);
			// Android requires window features to be requested before setContentView below.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mGLView = new WYGLSurfaceView(this);
			RelativeLayout layout = new RelativeLayout(this);
			layout.addView(mGLView);
			setContentView(layout);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Registering here routes the surface callbacks, including onSurfaceChanged, to this
			// activity.
			Director.getInstance().addLifecycleListener(this);
			Director.getInstance().setDisplayFPS(false);
			music=new Cocos2dxMusic(this);
			UIAnalysisManager.initApp();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Purchase setup is outside the first try, so it still runs after an IOException there.
		mPurchase = Purchase.getInstance();
		mPurchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		try {
			mPurchase.init(this, new OnPurchaseListener() {

				@Override
				public void onAfterApply() {
				}

				@Override
				public void onAfterDownload() {
				}

				@Override
				public void onBeforeApply() {
				}

				@Override
				public void onBeforeDownload() {
				}

				@Override
				public void onBillingFinish(int arg0, HashMap arg1) {
				}

				@Override
				public void onInitFinish(int arg0) {
				}

				@Override
				public void onQueryFinish(int arg0, HashMap arg1) {
				}

				@Override
				public void onUnsubscribeFinish(int arg0) {
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void openGameMain(float value) {
		com.wiyun.engine.nodes.Scene s = com.wiyun.engine.nodes.Scene.make();
		s.autoRelease(true);
		s.addChild(new BatteryReceiver(music));
		// replaceScene discards the current scene, while toLayer uses pushScene and keeps the
		// previous scene on the stack.
		Director.getInstance().replaceScene(s);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Director.getInstance().end();
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onSurfaceDestroyed() {
	}

	@Override
	public void onPause() {
		super.onPause();

		Director.getInstance().pause();
		GameControllerUtils.stop();
		// state stays null until setStateMonitor is called, so pause and resume skip it until
		// then.
		if (state != null) {
			state.act_pause();
		}
		UIAnalysisManager.onPause(_instance);

	}

	@Override
	public void onResume() {
		super.onResume();
		Director.getInstance().resume();
		// The music preference is read again on every resume and defaults to true when it has not
		// been stored.
		GameControllerUtils._music=PrefUtil.getBoolPref("music", true);
		if(GameControllerUtils._music){
			GameControllerUtils.play(this, R.id.down_progress_info);
		}
		if (state != null) {
			state.act_resume();
		}

		UIAnalysisManager.onResume(_instance);
	}

	@Override
	public void onDirectorScreenCaptured(String string) {
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Keeps the opening scene from being pushed more than once across repeated surface changes.
	 */
	private boolean mStarted;
	public static Purchase mPurchase;

	@Override
	public void onSurfaceChanged(int w, int h) {
		boolean isLandscape;
		// Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape, and every other requested value
		// is handled as portrait.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			isLandscape = true;
		} else {
			isLandscape = false;
		}
		Log.d("xltest","onSurfaceChanged,w=" + w + ",h=" + h
				+ (!mStarted && ((isLandscape && w >= h) || (!isLandscape && h >= w))));
		// Start only once, when the surface matches the requested orientation
		if (!mStarted && ((isLandscape && w >= h) || (!isLandscape && h >= w))) {
			// Example: with portrait requested, a 1280x720 surface fails h >= w and starts
			// nothing, and a later 720x1280 surface starts the game.
			mStarted = true;
			toLayer(0.0f, 0);
		}
	}

	/**
	 * value and effect are not read, and every call pushes a new scene.
	 */
	public void toLayer(float value, int effect) {
		com.wiyun.engine.nodes.Scene s = com.wiyun.engine.nodes.Scene.make();
		s.autoRelease(true);
		s.addChild(new DeviceUnits(music));
		Director.getInstance().pushScene(s);
	}

	NTGameState state;

	public void setStateMonitor(NTGameState newstate) {
		state = newstate;
	}
	

}
