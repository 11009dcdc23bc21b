/*
 * Turns messages posted to this Handler into calls on the activity: msg.what is read as a
 * MelodySquaresActivity.MessageType ordinal, a toast takes its text from msg.obj, and logout
 * reaches OpenFeint only in dev mode.
 */
package com.renvetor.melodysquares;

import android.os.Handler;
import android.os.Message;

import com.openfeint.internal.OpenFeintInternal;

final class ActivityMessageHandler extends Handler {
	private MelodySquaresActivity activity;

	ActivityMessageHandler(MelodySquaresActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (MelodySquaresActivity.MessageType.values()[msg.what]) {
		case SHOW_TOAST_MESSAGE:
			this.activity.showToast((String) msg.obj);
			break;
		case OF_OPEN_DASHBOARD:
			activity.openLeaderboards();
			break;
		case OF_LOGOUT:
			if (MelodySquaresApplication.devMode) {
				OpenFeintInternal.getInstance().logoutUser(null);
			}
			break;
		default:
			break;
		}
	}
}
