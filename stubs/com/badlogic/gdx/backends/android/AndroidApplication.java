// Stand-in for the game engine's Android host (the engine is not part of this project): it fills
// the engine's globals, sends touches and keys to the game's input handler and runs the game's
// frames on the main looper. It draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.h.h;

public class AndroidApplication extends Activity {
	private static final long FRAME_MILLIS = 16;
	private final Handler frames = new Handler(Looper.getMainLooper());
	private com.a.a.h.d listener;
	private boolean resumedBefore;
	private long lastFrame;
	/**
	 * Frames run on the main looper every 16 ms, whereas libGDX renders on its own GL thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			h.b.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.c();
			frames.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * useGL20 is ignored here; libGDX uses it to request OpenGL ES 2.0.
	 */
	public void initialize(com.a.a.h.d listener, boolean useGL20) {
		this.listener = listener;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		h.b = new h.Graphics(metrics.widthPixels, metrics.heightPixels, metrics.density);
		h.d = new h.Input();
		h.e = new h.Files(getAssets());
		h.f = new h.GL();
		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					h.d.handler.a((int) event.getX(), (int) event.getY());
				}
				return true;
			}
		});
		setContentView(view);
		listener.a();
		listener.b();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode != KeyEvent.KEYCODE_BACK || h.d.catchBackKey) && h.d.handler.a(keyCode)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumedBefore) {
			listener.d();
		}
		resumedBefore = true;
		lastFrame = SystemClock.uptimeMillis();
		frames.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		// Only the frames stop here, whereas libGDX's onPause also pauses the listener.
		frames.removeCallbacks(frame);
		super.onPause();
	}
}
