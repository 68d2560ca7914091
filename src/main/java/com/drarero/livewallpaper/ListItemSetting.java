/*
 * Shows the names in R.array.backgrounds as a single-choice list and checks the row stored under
 * unity_background_no. A tap stores that row's index as a string, announces the key through the
 * facade's events proxy and closes the list.
 */
package com.drarero.livewallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

/**
 * The list of wallpaper backgrounds. Array order is the stored code: the row index is the value
 * written to unity_background_no.
 */
public class ListItemSetting extends Activity {
	private SharedPreferences mDefaultPreferences;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ListView list = new ListView(this);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(ArrayAdapter.createFromResource(this, R.array.backgrounds,
				android.R.layout.simple_list_item_single_choice));
		// A missing key falls back to "0", so a fresh install checks the first row; a stored value
		// that is not a number makes parseInt throw.
		list.setItemChecked(Integer.parseInt(mDefaultPreferences.getString("unity_background_no", "0")), true);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// apply() updates the in-memory preferences at once and writes to disk later, so
				// the new value is readable before the announcement.
				mDefaultPreferences.edit().putString("unity_background_no", String.valueOf(position)).apply();
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
				finish();
			}
		});
		setContentView(list);
	}
}
