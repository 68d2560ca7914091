/*
 * Drives the settings screen under Robolectric, starting it as a launcher would, and checks it
 * against the default shared preferences it reads and writes. Each test seeds or reads those
 * preferences, acts on rows, dialogs and seek bars by view id, then checks the stored strings, the
 * shown text and marks, and the last key announced to the wallpaper. The facade logs each
 * announcement under the LiveWallpaperUnity tag. All values are stored as strings, with "1" and
 * "0" for switches.
 */
package com.drarero.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ComplexeSettingTest {

	/**
	 * These are the same default preferences the screens open, so values seeded before launch are
	 * what the screen reads.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static String text(ComplexeSetting screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Starts the manifest's launcher activity; the cast throws ClassCastException if that is not
	 * ComplexeSetting.
	 */
	private static ComplexeSetting launch() throws Exception {
		return (ComplexeSetting) ShowScreen.launch();
	}

	/**
	 * Only suits rows whose click shows an AlertDialog; the cast throws for any other dialog.
	 */
	private static AlertDialog openDialog(ComplexeSetting screen, int row) {
		screen.findViewById(row).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The key of the last preferenceChanged that the wallpaper stand-in logged. */
	private static String lastAnnounced() {
		// Needs at least one logged announcement: with an empty list, logs.size() - 1 is -1 and
		// get throws IndexOutOfBoundsException.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LiveWallpaperUnity");
		// For example "preferenceChanged unity_feed" gives "unity_feed".
		return logs.get(logs.size() - 1).msg.replace("preferenceChanged ", "");
	}

	@Test
	public void launcherStartShowsStoredValues() throws Exception {
		prefs().edit().putString("unity_touch_effect", "1").putString("unity_fish_on_screen", "7")
				.putString("unity_clock_type", "1").putString("unity_transparent", "80").commit();
		ComplexeSetting screen = launch();

		assertEquals(View.VISIBLE, screen.findViewById(R.id.toucheffect_checkbox).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.waterdrop_checkbox).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.clockshowhide_checkbox).getVisibility());
		assertEquals("7", text(screen, R.id.text_no_fish));
		assertEquals("A", text(screen, R.id.text_detailtype));
		assertEquals("80", text(screen, R.id.text_transparencyseek));
		// The bar holds the stored value minus 50: 80 shows progress 30, and the default 100 shows
		// 50.
		assertEquals(30, ((SeekBar) screen.findViewById(R.id.seek_transparency)).getProgress());
		assertEquals("100", text(screen, R.id.text_sizeseek));
		assertNotNull(((AdmobApplication) screen.getApplication()).mInterstitialAd);
		// The banner stays GONE because nothing has called its listener's onAdLoaded;
		// AdView.loadAd does nothing.
		assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void backgroundRowOpensListThatStoresChosenRow() throws Exception {
		ComplexeSetting screen = launch();
		screen.findViewById(R.id.layoutbackground).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListItemSetting.class.getName(), started.getComponent().getClassName());

		// Builds the list screen with the very intent the settings screen started.
		ListItemSetting list = Robolectric.buildActivity(ListItemSetting.class, started).setup().get();
		// ListItemSetting sets a bare ListView as its content, so it is the content frame's only
		// child.
		ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		// No background is stored yet, so the default "0" checks the first row.
		assertEquals(0, rows.getCheckedItemPosition());
		shadowOf(rows).performItemClick(2);
		// The row index itself is the stored code.
		assertEquals("2", prefs().getString("unity_background_no", null));
		assertEquals("unity_background_no", lastAnnounced());
		assertTrue(list.isFinishing());
	}

	@Test
	public void freshInstallFishDialogChecksTen() throws Exception {
		// With no stored fish count the dialog is expected to check row 5.
		assertEquals(5, openDialog(launch(), R.id.layout_fishonscreen).getListView().getCheckedItemPosition());
	}

	@Test
	public void liftingTransparencyBarWithoutDragKeepsItsValue() throws Exception {
		// Size is seeded too; a start and stop with no progress change between must leave
		// transparency at 90.
		prefs().edit().putString("unity_size", "60").putString("unity_transparent", "90").commit();
		ComplexeSetting screen = launch();
		SeekBar bar = screen.findViewById(R.id.seek_transparency);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		listener.onStopTrackingTouch(bar);
		assertEquals("90", prefs().getString("unity_transparent", null));
	}

	@Test
	public void togglesFlipStoredValueAndMarkAndAnnounce() throws Exception {
		ComplexeSetting screen = launch();
		String[] keys = {"unity_touch_effect", "unity_waterdrop_showhide", "unity_leaves_showhide",
				"unity_water_ripple_surface", "unity_feed", "unity_clock_showhide"};
		int[] rows = {R.id.layout_Toucheffect, R.id.layout_waterdrop, R.id.layout_leaves,
				R.id.layout_RippleEffect, R.id.layout_feed, R.id.layout_clockshowhide};
		int[] marks = {R.id.toucheffect_checkbox, R.id.waterdrop_checkbox, R.id.leaves_checkbox,
				R.id.RippleEffect_checkbox, R.id.feed_checkbox, R.id.clockshowhide_checkbox};
		for (int i = 0; i < keys.length; i++) {
			// Only the clock counts as on while its key is missing.
			boolean on = keys[i].equals("unity_clock_showhide");
			// Two taps per key: the first flips away from the starting state and the second
			// restores it.
			for (int tap = 0; tap < 2; tap++) {
				screen.findViewById(rows[i]).performClick();
				on = !on;
				// Stored value, mark and announced key must agree: "1" with a VISIBLE mark, "0"
				// with an INVISIBLE one.
				assertEquals(keys[i], on ? "1" : "0", prefs().getString(keys[i], null));
				assertEquals(keys[i], on ? View.VISIBLE : View.INVISIBLE, screen.findViewById(marks[i]).getVisibility());
				assertEquals(keys[i], lastAnnounced());
			}
		}
	}

	@Test
	public void dialogsStoreChosenRowCode() throws Exception {
		ComplexeSetting screen = launch();
		AlertDialog dialog = openDialog(screen, R.id.layout_powermangment);
		// The positive button alone is expected to close the dialog and store nothing.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog dismisses through a message posted to the main looper, so the looper is
		// idled before checking that it closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(prefs().contains("unity_clock_powermanament"));

		// For power management the row index is the stored code: row 2 stores "2".
		shadowOf(openDialog(screen, R.id.layout_powermangment)).clickOnItem(2);
		assertEquals("2", prefs().getString("unity_clock_powermanament", null));
		assertEquals("unity_clock_powermanament", lastAnnounced());
		// Reopening the dialog must check the row just stored.
		assertEquals(2, openDialog(screen, R.id.layout_powermangment).getListView().getCheckedItemPosition());

		dialog = openDialog(screen, R.id.layout_fishonscreen);
		shadowOf(dialog).clickOnItem(2);
		assertFalse(dialog.isShowing());
		// For the fish count the stored value is not the row index: row 2 stores "7", and the
		// screen shows "7".
		assertEquals("7", prefs().getString("unity_fish_on_screen", null));
		assertEquals("7", text(screen, R.id.text_no_fish));
		assertEquals(2, openDialog(screen, R.id.layout_fishonscreen).getListView().getCheckedItemPosition());

		shadowOf(openDialog(screen, R.id.layouttype)).clickOnItem(1);
		assertEquals("1", prefs().getString("unity_clock_type", null));
		// Clock type "1" shows "A" and "0" shows "D", so the label is derived from the stored
		// code.
		assertEquals("A", text(screen, R.id.text_detailtype));
		shadowOf(openDialog(screen, R.id.layouttype)).clickOnItem(0);
		assertEquals("0", prefs().getString("unity_clock_type", null));
		assertEquals("D", text(screen, R.id.text_detailtype));
	}

	@Test
	public void barsShowDragAndStoreOnLift() throws Exception {
		ComplexeSetting screen = launch();
		int[] bars = {R.id.seek_transparency, R.id.seek_size};
		int[] texts = {R.id.text_transparencyseek, R.id.text_sizeseek};
		String[] keys = {"unity_transparent", "unity_size"};
		for (int i = 0; i < bars.length; i++) {
			SeekBar bar = screen.findViewById(bars[i]);
			SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
			listener.onStartTrackingTouch(bar);
			// Progress 0 on the transparency bar and 20 on the size bar show 50 and 70, the
			// progress plus 50.
			bar.setProgress(i * 20);
			assertEquals(String.valueOf(50 + i * 20), text(screen, texts[i]));
			// While the thumb is down only the label changes; nothing is stored until the lift.
			assertFalse(prefs().contains(keys[i]));
			listener.onStopTrackingTouch(bar);
			assertEquals(String.valueOf(50 + i * 20), prefs().getString(keys[i], null));
			assertEquals(keys[i], lastAnnounced());
		}
	}

	@Test
	public void rateMoreAndShareStartStoreIntents() throws Exception {
		ComplexeSetting screen = launch();
		String link = "https://play.google.com/store/apps/details?id=com.drarero.livewallpaper";
		screen.findViewById(R.id.layout_Rate).performClick();
		Intent rate = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(link, rate.getDataString());

		screen.findViewById(R.id.layout_More).performClick();
		Intent more = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

		screen.findViewById(R.id.layout_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the share intent in EXTRA_INTENT, so action, type and text are checked
		// on that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The share text must carry the app's store link followed by a line break.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link + "\n"));
	}

	@Test
	public void aboutOkCloses() throws Exception {
		ComplexeSetting screen = launch();
		screen.findViewById(R.id.layout_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		about.findViewById(R.id.btn_conferm).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void resetConfirmRestoresDefaultsAndCancelKeepsValues() throws Exception {
		// Every key is seeded away from its default, so the confirm step only passes if reset
		// writes each default back.
		prefs().edit().putString("unity_clock_showhide", "0").putString("unity_water_ripple_surface", "1")
				.putString("unity_touch_effect", "0").putString("unity_leaves_showhide", "0")
				.putString("unity_waterdrop_showhide", "1").putString("unity_fish_on_screen", "8")
				.putString("unity_feed", "1").putString("unity_clock_type", "1").putString("unity_transparent", "60")
				.putString("unity_size", "70").putString("unity_background_no", "3").commit();
		// Compared whole after cancel, so any write, even to a key not listed, fails the test.
		Map<String, ?> stored = prefs().getAll();
		ComplexeSetting screen = launch();
		screen.findViewById(R.id.layout_reset).performClick();
		Dialog reset = ShadowDialog.getLatestDialog();
		reset.findViewById(R.id.layout_cancel).performClick();
		assertFalse(reset.isShowing());
		assertEquals(stored, prefs().getAll());

		screen.findViewById(R.id.layout_reset).performClick();
		reset = ShadowDialog.getLatestDialog();
		reset.findViewById(R.id.layout_confirm).performClick();
		assertFalse(reset.isShowing());
		String[] keys = {"unity_clock_showhide", "unity_water_ripple_surface", "unity_touch_effect",
				"unity_leaves_showhide", "unity_waterdrop_showhide", "unity_fish_on_screen", "unity_feed",
				"unity_clock_type", "unity_transparent", "unity_size", "unity_background_no"};
		// Defaults sit at the same index as their keys.
		String[] defaults = {"1", "0", "1", "1", "0", "5", "0", "0", "100", "100", "0"};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], defaults[i], prefs().getString(keys[i], null));
		}
		int[] shown = {R.id.clockshowhide_checkbox, R.id.toucheffect_checkbox, R.id.leaves_checkbox};
		int[] hidden = {R.id.RippleEffect_checkbox, R.id.waterdrop_checkbox, R.id.feed_checkbox};
		for (int i = 0; i < shown.length; i++) {
			assertEquals(View.VISIBLE, screen.findViewById(shown[i]).getVisibility());
			assertEquals(View.INVISIBLE, screen.findViewById(hidden[i]).getVisibility());
		}
		assertEquals("5", text(screen, R.id.text_no_fish));
		assertEquals("D", text(screen, R.id.text_detailtype));
		assertEquals("100", text(screen, R.id.text_transparencyseek));
		// The default 100 puts both bars at progress 50, matching the offset of 50.
		assertEquals(50, ((SeekBar) screen.findViewById(R.id.seek_transparency)).getProgress());
		assertEquals("100", text(screen, R.id.text_sizeseek));
		assertEquals(50, ((SeekBar) screen.findViewById(R.id.seek_size)).getProgress());
	}

	@Test
	public void bannersShowOnceLoadedAndBackFinishes() throws Exception {
		ComplexeSetting screen = launch();
		// AdView.loadAd loads nothing, so onAdLoaded is called directly on each banner's listener
		// to see it become VISIBLE.
		for (int id : new int[] {R.id.adView, R.id.admedium}) {
			AdView banner = screen.findViewById(id);
			assertEquals(View.GONE, banner.getVisibility());
			banner.getAdListener().onAdLoaded();
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
