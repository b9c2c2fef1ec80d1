/*
 * Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: it draws nothing. It keeps
 * the scene stack, runs a frame loop on the main thread's Looper that advances the running scene's
 * timers and actions, and hands it the touches and keys of the WYGLSurfaceView.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The frame loop runs only between surfaceChanged and surfaceDestroyed, and not while paused; each
 * frame, touch and key walks the running scene's nodes and hands nothing further once a handler
 * has replaced that scene.
 */
public class Director {
	private static final long FRAME_MILLIS = 16;
	private static Director instance;

	public interface IDirectorLifecycleListener {
		void onSurfaceCreated();

		void onSurfaceChanged(int w, int h);

		void onSurfaceDestroyed();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);
	}

	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final List<Scene> scenes = new ArrayList<Scene>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			frame();
		}
	};
	private Context context;
	private WYSize windowSize = new WYSize(0, 0);
	private boolean surface;
	private boolean paused;
	private boolean looping;
	private long lastFrame;
	private WYPoint touchDown;
	private List<Node> touched = new ArrayList<Node>();

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	private void tell(Consumer<IDirectorLifecycleListener> call) {
		for (IDirectorLifecycleListener listener : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			call.accept(listener);
		}
	}

	/** Nothing is drawn, so there is no rate to show. */
	public void setDisplayFPS(boolean show) {
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pushScene(Scene scene) {
		Scene old = getRunningScene();
		if (old != null) {
			old.exit();
		}
		scenes.add(scene);
		scene.enter();
	}

	public void replaceScene(Scene scene) {
		Scene old = getRunningScene();
		if (old != null) {
			scenes.remove(scenes.size() - 1);
			old.exit();
		}
		scenes.add(scene);
		scene.enter();
	}

	public void popScene() {
		Scene old = getRunningScene();
		if (old != null) {
			scenes.remove(scenes.size() - 1);
			old.exit();
			if (getRunningScene() != null) {
				getRunningScene().enter();
			}
		}
	}

	/** Stops for good: the scenes are dropped, and the next getInstance() is a new Director. */
	public void end() {
		stopLoop();
		if (getRunningScene() != null) {
			getRunningScene().exit();
		}
		scenes.clear();
		instance = null;
		tell(IDirectorLifecycleListener::onDirectorEnded);
	}

	public void pause() {
		if (!paused) {
			paused = true;
			stopLoop();
			tell(IDirectorLifecycleListener::onDirectorPaused);
		}
	}

	public void resume() {
		if (paused) {
			paused = false;
			startLoop();
			tell(IDirectorLifecycleListener::onDirectorResumed);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	public Context getContext() {
		return context;
	}

	/** Runs r on the frame loop's thread. */
	public void runThread(Runnable r) {
		handler.post(r);
	}

	/** A view point (y down) as a GL point (y up). */
	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, windowSize.height - y);
	}

	/** Called by WYGLSurfaceView when it is made. */
	public void attachContext(Context context) {
		this.context = context;
	}

	/** Called by WYGLSurfaceView with its size. */
	public void surfaceChanged(int w, int h) {
		windowSize = new WYSize(w, h);
		if (!surface) {
			surface = true;
			tell(IDirectorLifecycleListener::onSurfaceCreated);
		}
		tell(listener -> listener.onSurfaceChanged(w, h));
		startLoop();
	}

	/** Called by WYGLSurfaceView when it leaves its window. */
	public void surfaceDestroyed() {
		surface = false;
		stopLoop();
		tell(IDirectorLifecycleListener::onSurfaceDestroyed);
	}

	private void startLoop() {
		if (surface && !paused && !looping) {
			looping = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	private void stopLoop() {
		looping = false;
		handler.removeCallbacks(frame);
	}

	private void frame() {
		handler.postDelayed(frame, FRAME_MILLIS);
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		Scene scene = getRunningScene();
		if (scene != null) {
			List<Node> nodes = new ArrayList<Node>();
			scene.walk(nodes, false);
			for (Node node : nodes) {
				node.tick(dt);
				if (getRunningScene() != scene) {
					break;
				}
			}
		}
	}

	/** Called by WYGLSurfaceView with each touch. */
	public void dispatchTouch(MotionEvent event) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return;
		}
		WYPoint p = convertToGL(event.getX(), event.getY());
		List<Node> nodes = new ArrayList<Node>();
		scene.walk(nodes, true);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touchDown = p;
			touched = new ArrayList<Node>();
			for (Node node : nodes) {
				if ((node instanceof Button && node.contains(p))
						|| (node instanceof PageControl && ((PageControl) node).underTouch(p))) {
					touched.add(node);
				}
			}
			for (Node node : nodes) {
				if (node instanceof Layer && ((Layer) node).touchEnabled) {
					((Layer) node).wyTouchesBegan(event);
					if (getRunningScene() != scene) {
						return;
					}
				}
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			for (Node node : touched) {
				if (getRunningScene() != scene || !nodes.contains(node)) {
					continue;
				}
				if (node instanceof Button && node.contains(p)) {
					((Button) node).click();
				} else if (node instanceof PageControl) {
					((PageControl) node).touched(touchDown, p);
				}
			}
			touched = new ArrayList<Node>();
		}
	}

	/** Called by WYGLSurfaceView with each key. */
	public void dispatchKey(KeyEvent event) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return;
		}
		List<Node> nodes = new ArrayList<Node>();
		scene.walk(nodes, true);
		for (Node node : nodes) {
			if (node instanceof Layer && ((Layer) node).keyEnabled) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					((Layer) node).wyKeyDown(event);
				} else {
					((Layer) node).wyKeyUp(event);
				}
				if (getRunningScene() != scene) {
					return;
				}
			}
		}
	}
}
