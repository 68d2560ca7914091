package com.drarero.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComplexeSettingTest {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static String text(ComplexeSetting screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The key of the last preferenceChanged that the wallpaper stand-in logged. */
	private static String lastAnnounced() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LiveWallpaperUnity");
		return logs.get(logs.size() - 1).msg.replace("preferenceChanged ", "");
	}

	@Test
	public void launcherStartShowsStoredValues() throws Exception {
		prefs().edit().putString("unity_touch_effect", "1").putString("unity_fish_on_screen", "7")
				.putString("unity_clock_type", "1").putString("unity_transparent", "80").commit();
		ComplexeSetting screen = (ComplexeSetting) ShowScreen.launch();

		assertEquals(View.VISIBLE, screen.findViewById(R.id.toucheffect_checkbox).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.waterdrop_checkbox).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.clockshowhide_checkbox).getVisibility());
		assertEquals("7", text(screen, R.id.text_no_fish));
		assertEquals("A", text(screen, R.id.text_detailtype));
		assertEquals("80", text(screen, R.id.text_transparencyseek));
		assertEquals(30, ((SeekBar) screen.findViewById(R.id.seek_transparency)).getProgress());
		assertEquals("100", text(screen, R.id.text_sizeseek));
		assertNotNull(((AdmobApplication) screen.getApplication()).mInterstitialAd);
		assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void backgroundRowOpensListThatStoresChosenRow() throws Exception {
		ComplexeSetting screen = (ComplexeSetting) ShowScreen.launch();
		screen.findViewById(R.id.layoutbackground).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListItemSetting.class.getName(), started.getComponent().getClassName());

		ListItemSetting list = Robolectric.buildActivity(ListItemSetting.class, started).setup().get();
		ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0, rows.getCheckedItemPosition());
		shadowOf(rows).performItemClick(2);
		assertEquals("2", prefs().getString("unity_background_no", null));
		assertEquals("unity_background_no", lastAnnounced());
		assertTrue(list.isFinishing());
	}

	@Test
	public void freshInstallFishDialogChecksTen() throws Exception {
		ComplexeSetting screen = (ComplexeSetting) ShowScreen.launch();
		screen.findViewById(R.id.layout_fishonscreen).performClick();
		assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
	}

	@Test
	public void liftingTransparencyBarWithoutDragKeepsItsValue() throws Exception {
		prefs().edit().putString("unity_size", "60").putString("unity_transparent", "90").commit();
		ComplexeSetting screen = (ComplexeSetting) ShowScreen.launch();
		SeekBar bar = screen.findViewById(R.id.seek_transparency);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		listener.onStopTrackingTouch(bar);
		assertEquals("90", prefs().getString("unity_transparent", null));
	}
}
