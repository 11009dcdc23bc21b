/*
 * Sets devMode once at process start from the debuggable flag in the app's info, for other code to
 * read.
 */
package com.renvetor.melodysquares;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class MelodySquaresApplication extends Application {
	/** True for a debuggable build. */
	public static boolean devMode;

	@Override
	public void onCreate() {
		super.onCreate();
		devMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
