// Stand-in for OpenFeint, a sign-in and leaderboard service that is not part of this project: it
// logs what it is asked and does nothing else.
package com.openfeint.internal;

import android.util.Log;

public final class OpenFeintInternal {
	private static final OpenFeintInternal instance = new OpenFeintInternal();

	public static OpenFeintInternal getInstance() {
		return instance;
	}

	public void logoutUser(Object listener) {
		Log.i("OpenFeint", "logoutUser");
	}
}
