package com.drarero.livewallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints what the settings screen
 * shows: each row's label with its value or mark ([x] shown, [ ] hidden). Its name keeps it out
 * of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

	/** Resolves the package's launcher activity from the manifest and starts it. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void show() throws Exception {
		ViewGroup content = launch().findViewById(android.R.id.content);
		ViewGroup rows = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++) {
			String line = describe(rows.getChildAt(i)).trim();
			if (!line.isEmpty()) {
				System.out.println(line);
			}
		}
	}

	private static String describe(View view) {
		if (view.getVisibility() == View.GONE) {
			return "";
		}
		if (view instanceof ViewGroup) {
			String line = "";
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				line += describe(((ViewGroup) view).getChildAt(i));
			}
			return line;
		}
		if (view instanceof TextView) {
			return " " + ((TextView) view).getText();
		}
		if (view instanceof SeekBar) {
			return "  bar " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
		}
		if (view.getClass() == View.class) {
			return view.getVisibility() == View.VISIBLE ? " [x]" : " [ ]";
		}
		return "";
	}
}
