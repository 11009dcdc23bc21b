// Stand-in for OpenFeint's dashboard, part of a sign-in and leaderboard service that is not part
// of this project: it logs what it is asked and does nothing else.
package com.openfeint.api.ui;

import android.util.Log;

public final class Dashboard {
	public static void openLeaderboards() {
		Log.i("OpenFeint", "openLeaderboards");
	}
}
