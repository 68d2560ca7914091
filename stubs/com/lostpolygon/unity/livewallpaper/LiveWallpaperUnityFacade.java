// Stand-in for the Unity live-wallpaper plug-in, which can't be had here. There is no wallpaper
// to tell, so each preference change is logged, to show what the wallpaper would be told.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public final class LiveWallpaperUnityFacade {
	private static final EventsProxy EVENTS_PROXY = new EventsProxy();

	public static EventsProxy getEventsProxy() {
		return EVENTS_PROXY;
	}

	public static final class EventsProxy {
		public void preferenceChanged(String key) {
			Log.i("LiveWallpaperUnity", "preferenceChanged " + key);
		}
	}
}
