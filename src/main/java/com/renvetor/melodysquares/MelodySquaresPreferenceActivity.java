package com.renvetor.melodysquares;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class MelodySquaresPreferenceActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Default shared preferences, read for the high-score titles and listened to for changes while
	 * resumed.
	 */
	private SharedPreferences prefs;

	private final String className = getClass().getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ListPreference lp;

		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.melody_squares_preference);

		setContentView(R.layout.melody_squares_preference);

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The stored score follows the caption; a key that has never been written reads as 0.
		getPreferenceScreen().findPreference("singleTwoTimesTwoHighScore")
				.setTitle(
						getResources().getString(
								R.string.single_two_times_two_highscore_caption)
								+ " "
								+ prefs.getLong("singleTwoTimesTwoHighScore",
										0l));
		getPreferenceScreen().findPreference("singleThreeTimesThreeHighScore")
				.setTitle(
						getResources().getString(
								R.string.single_three_times_three_highscore_caption)
								+ " "
								+ prefs.getLong(
										"singleThreeTimesThreeHighScore", 0l));

		// Summaries are filled once here because onSharedPreferenceChanged only sees edits made
		// after onResume registers the listener.
		lp = (ListPreference) getPreferenceScreen().findPreference(
				"melody_instrument");
		lp.setSummary(lp.getEntry());
		lp = (ListPreference) getPreferenceScreen().findPreference(
				"melody_key");
		lp.setSummary(lp.getEntry());
		lp = (ListPreference) getPreferenceScreen().findPreference(
				"melody_octave");
		lp.setSummary(lp.getEntry());
		lp = (ListPreference) getPreferenceScreen().findPreference(
				"melody_scale");
		lp.setSummary(lp.getEntry());

		String envUrl = getResources().getString(R.string.renvetor_creations_url);
		findPreference("copyright")
		.setOnPreferenceClickListener(linkClickListener(envUrl));

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.renvetor.melodysquares"));
		// queryIntentActivities lists the activities that can open the market URI; when none can,
		// the rate item opens the web address instead.
		if (getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
			// Use normal HTTP URL
			findPreference("rate").setOnPreferenceClickListener(
					linkClickListener("http://market.android.com/details?id=com.renvetor.melodysquares"));
		} else {
			// Use Android Market Intent
			findPreference("rate").setOnPreferenceClickListener(
					linkClickListener("market://details?id=com.renvetor.melodysquares"));
		}

		findPreference("readme").setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {
					@SuppressWarnings("deprecation")
					@Override
					public boolean onPreferenceClick(final Preference preference) {
						// The dialog text joins the optional notice lines, the readme, a
						// three-newline gap and the changelog; the debug notice appears only when
						// MelodySquaresApplication.devMode is set.
						SpannableString developerMode = new SpannableString(
								TextUtils.concat(("e123449f"
										.equals("")) ? "TESTING MODE is ON "
										+ getString(R.string.debug_message)
										+ "\n\n" : "",
										(MelodySquaresApplication.devMode) ? "DEBUG MODE is ON "
												+ getString(R.string.debug_message)
												+ "\n\n"
												: "", getText(R.string.readme_content),
										"\n\n\n",
										getText(R.string.changelog_content)));
						// Linkify.ALL marks web, email, phone and map addresses in the text as
						// link spans.
						Linkify.addLinks(developerMode, Linkify.ALL);
						// show dialog
						LayoutInflater li = LayoutInflater.from(MelodySquaresPreferenceActivity.this);
						View readmeLayout = li.inflate(R.layout.melody_squares_readme_dialog,
												(ViewGroup) findViewById(R.id.readme_dialog_layout_root));
						TextView readmeText = (TextView) readmeLayout.findViewById(R.id.readme_dialog_text);
						readmeText.setText(developerMode);
												
						new AlertDialog.Builder(
								MelodySquaresPreferenceActivity.this)
								.setPositiveButton(android.R.string.ok, null)
								.setView(readmeLayout).create().show();
						// LinkMovementMethod makes those spans respond to taps. The dialog holds
						// this same TextView, so setting it after show still takes effect.
						readmeText.setMovementMethod(LinkMovementMethod.getInstance());
						// The platform bridge is static and may not be set when this screen is
						// open, so the event is logged only when it exists.
						if (MelodySquaresGame.platform != null) {
							MelodySquaresGame.platform.logEvent("readme", null);
						}
						return true;
					}
				});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The toast is only a notice; super's result is returned, so back keeps its default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast myMessage = Toast.makeText(this, getResources().getString(
					R.string.wait_while_loading), Toast.LENGTH_SHORT);
			myMessage.setGravity(Gravity.BOTTOM, 0, 0);
			myMessage.show();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a listener that opens the URL with ACTION_VIEW and, when the bridge is set, logs the
	 * URL itself as the event name.
	 */
	private Preference.OnPreferenceClickListener linkClickListener(final String url) {
		return new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				if (MelodySquaresGame.platform != null) {
					MelodySquaresGame.platform.logEvent(url, null);
				}
				return true;
			}
		};
	}

	/**
	 * Pairs with onResume, so the listener is registered only while the activity is in the
	 * foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		ListPreference lp;

		// Only the four list keys are handled. Other keys, the high scores included, are ignored,
		// so those titles keep the values read in onCreate.
		if (key.equals("melody_instrument")) {
			lp = (ListPreference) getPreferenceScreen().findPreference(
					"melody_instrument");
			lp.setSummary(lp.getEntry());
		} else if (key.equals("melody_key")) {
			lp = (ListPreference) getPreferenceScreen().findPreference(
					"melody_key");
			lp.setSummary(lp.getEntry());
		} else if (key.equals("melody_octave")) {
			lp = (ListPreference) getPreferenceScreen().findPreference(
					"melody_octave");
			lp.setSummary(lp.getEntry());
		} else if (key.equals("melody_scale")) {
			lp = (ListPreference) getPreferenceScreen().findPreference(
					"melody_scale");
			lp.setSummary(lp.getEntry());
		}
	}

}
