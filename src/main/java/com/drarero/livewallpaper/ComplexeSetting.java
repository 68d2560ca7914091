/*
 * Settings screen for a Unity-driven live wallpaper. Each row reads its value from the default
 * shared preferences and shows it. On a click, the row writes a new string value and then calls
 * LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged with the same key, so the wallpaper
 * is told which key changed. Toggles store "0" or "1". Clock type, fish count and power mode go
 * through single-choice AlertDialogs. Two SeekBars map progress 0 to 50 onto values 50 to 100. A
 * reset dialog rewrites every key, and the activity loads banner and interstitial ads through its
 * application object.
 */
package com.drarero.livewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class ComplexeSetting extends Activity {
	/**
	 * Assigned in onCreate before any setup method runs. Every setup method and listener reads and
	 * writes through it, so moving the setup calls above that assignment would fail.
	 */
	private SharedPreferences mDefaultPreferences;
	
	/**
	 * Kept in fields because each single-choice listener is built before builder.create() and must
	 * dismiss the dialog that holds it. Each field is reassigned every time its dialog is opened.
	 */
	AlertDialog clockTypeDialog,fishDialog,powerDialog;
	 /**
	  * Row index handed to the clock-type and power dialogs. The unityType and powermanagement
	  * code and their click listeners set it from the stored value just before the dialog opens.
	  */
	 int checkitem=0;
	 /**
	  * Row order is the stored value: row 0 saves unity_clock_type "0" (label D), and row 1 saves
	  * "1" (label A).
	  */
	 CharSequence clockTypes[] = {" Digital "," Analog"};
	 /**
	  * Six rows, where row i stands for a count of i + 5. For example, row 3 saves "8".
	  */
	 CharSequence fishCounts[] = {" Five "," six","Seven","Eight","Nine","Ten"};
	 /**
	  * Row i is saved as the string of i in unity_clock_powermanament, so row 2 saves "2".
	  */
	 CharSequence powerModes[] = {" Battery Saver "," Balanced","High Performance"};
	 /**
	  * temp holds the current 50 to 100 seek value and is shared by both seek bars. value holds
	  * the last integer parsed from a preference by the setup methods and their listeners.
	  */
	 int temp=10,value;
	
	
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Window features have to be requested before content is added, so this call must stay
       // ahead of setContentView.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
       // Every findViewById in the setup methods below depends on this layout being set first.
       setContentView(R.layout.complexsetting);
       
       
       // The background row only opens ListItemSetting; it stores nothing on this screen.
       findViewById(R.id.layoutbackground).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(ComplexeSetting.this,ListItemSetting.class));
				
			}
		});
       
       // Admob
       admobApp = (AdmobApplication) getApplication();
       // admobApp is the cast application object. With no interstitial object yet, one is created
       // and then loaded. If one exists but isAdLoaded is false, only a reload is requested. If it
       // is already loaded, nothing happens.
       if(admobApp.mInterstitialAd == null ) {
    	   admobApp.newInterstitialAd();
		   admobApp.loadInterstitial();
       } else if(!admobApp.isAdLoaded()) {
			admobApp.loadInterstitial();
		}
	    
	    // Each call syncs one row with its stored preference and attaches its listener.
	    // unityTransparency and unitySize both write temp, so after this sequence temp holds the
	    // size value until a bar is touched.
	    unityTouchEffect();
	    unity_Waterdrop();
	    unity_Leaves();
	    unity_rippleEffect();
	    unity_clock_show_hide();
	    unity_fish();
	    unityType();
	    powermanagement();
	    unityTransparency();
	    unitySize();
	    rateus();
	    morefun();
	    share();
	    about();
	    reset();
	    unity_feed();
	    // Both banners use the same request, and each is made visible only from its own onAdLoaded
	    // callback.
	    final AdView mAdView = findViewById(R.id.adView);
     	mAdView.loadAd(admobApp.bannerRequest());
		
     	mAdView.setAdListener(new AdListener() {
			
			@Override 
			public void onAdLoaded() { 
				mAdView.setVisibility(View.VISIBLE);
			} 
		});  
     	
     	final AdView mAdmedium = findViewById(R.id.admedium);
     	mAdmedium.loadAd(admobApp.bannerRequest());
		
     	mAdmedium.setAdListener(new AdListener() {
			
			@Override 
			public void onAdLoaded() { 
				mAdmedium.setVisibility(View.VISIBLE);
			} 
		});  
     	
    }
  // on click rate us
    void rateus(){
		 // Opens this app's store page through ACTION_VIEW, built from the runtime package name.
		 findViewById(R.id.layout_Rate).setOnClickListener(new OnClickListener() {

	            public void onClick(View v) {
	            	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getApplication().getPackageName())));
	            	}
	        });
	    }
   ////on click more fun
    void morefun(){
	// Opens a fixed store developer page through ACTION_VIEW.
	findViewById(R.id.layout_More).setOnClickListener(new OnClickListener() {

	    public void onClick(View v) {
	    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
	            }
	        });
	    }
    
    ///onClick about screen
  void about(){
	  findViewById(R.id.layout_about).setOnClickListener(new OnClickListener() {

	     public void onClick(View v) {
	    	 	// A fresh dialog is built on every tap. Its confirm button is its only handler and
	    	 	// simply dismisses it.
	    	 	final Dialog dialog = new Dialog(ComplexeSetting.this);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.about);
		        dialog.findViewById(R.id.btn_conferm).setOnClickListener(new OnClickListener() {
		     			
		     			@Override
		     			public void onClick(View v) {
		     				dialog.dismiss();
		     				
		     			}
		     		});
		        
		        dialog.show();
	             }
	      });
   }
  /// on click reset all screen
  void reset(){
findViewById(R.id.layout_reset).setOnClickListener(new OnClickListener() {	
	     public void onClick(View v)
	     {
	    	 // The confirm row runs resetAllValues and then dismisses. The cancel row only
	    	 // dismisses, so nothing is written.
	    	 final Dialog dialog = new Dialog(ComplexeSetting.this);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.reset);
		        dialog.findViewById(R.id.layout_confirm).setOnClickListener(new OnClickListener() {
		     		
		     			@Override
		     			public void onClick(View v) {
		     				// Reset runs before the dialog is dismissed; the rows on this screen
		     				// are redrawn by resetAllValues itself.
		     				resetAllValues();
		     				dialog.dismiss();
		     			}
		     		});
		        
		        dialog.findViewById(R.id.layout_cancel).setOnClickListener(new OnClickListener() {
		     		
		     			@Override
		     			public void onClick(View v) {
		     				dialog.dismiss();
		     				
		     			}
		     		});
		        
		  		dialog.show();
		}
	    });
  }
  void share()
  {
  	// Sends a plain-text share through a chooser. The body joins a fixed message with a store link
  	// built from the package name.
  	findViewById(R.id.layout_share).setOnClickListener(new OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  			// Any exception from building or starting the share is caught and dropped, so a failed
  			// share leaves the screen unchanged.
  			try
  			  {
  			    Intent sendIntent = new Intent(Intent.ACTION_SEND);
  			    sendIntent.setType("text/plain");
  			    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
  			    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n" + "\n" +
  			    		"https://play.google.com/store/apps/details?"+"id="+getApplicationContext().getPackageName()+ "\n\n");
  			   startActivity(Intent.createChooser(sendIntent, "choose one"));
  			  }
  			  catch(Exception e)
  			  {
  			  
  			 }
  		}
  	});
  }
  /**
   * Restores every wallpaper option to its default. Each key is written, then announced, then its
   * row is redrawn. unity_background_no and unity_clock_powermanament show no value on this screen,
   * so only the preference and the event change for them.
   */
  void resetAllValues(){
		mDefaultPreferences.edit().putString("unity_clock_showhide", "1").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
	    findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
	    
	    mDefaultPreferences.edit().putString("unity_water_ripple_surface", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
	    findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
	    
	    mDefaultPreferences.edit().putString("unity_touch_effect", "1").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
		findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
		
		mDefaultPreferences.edit().putString("unity_leaves_showhide", "1").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");
		findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
		
		mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");		
		findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
		
		// Reset puts five fish, the first dialog row, which differs from the "10" that unity_fish
		// falls back to when the key is absent.
		mDefaultPreferences.edit().putString("unity_fish_on_screen", "5").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
	    ((TextView) findViewById(R.id.text_no_fish)).setText("5");
	   
	    mDefaultPreferences.edit().putString("unity_feed", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");
	    findViewById(R.id.feed_checkbox).setVisibility(View.INVISIBLE);
		    
		final TextView txt_detailtype=findViewById(R.id.text_detailtype); 
		mDefaultPreferences.edit().putString("unity_clock_type", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
		txt_detailtype.setText("D"); 
			 
		final TextView txt_seek_transparent=findViewById(R.id.text_transparencyseek);
	    final SeekBar bar_transparent=findViewById(R.id.seek_transparency);
	    // Progress 50 plus the offset of 50 gives 100, matching the text set just above. If the
	    // bar actually moves, its onProgressChanged also sets temp and the text to 100.
	    bar_transparent.setMax(50);
	    txt_seek_transparent.setText("100");
	    bar_transparent.setProgress(50);
	    mDefaultPreferences.edit().putString("unity_transparent", "100").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_transparent");
	    
	    final TextView txt_size=findViewById(R.id.text_sizeseek);
	    final SeekBar bar_size=findViewById(R.id.seek_size);
	    txt_size.setText("100");
	    bar_size.setMax(50);
	    bar_size.setProgress(50);
	    mDefaultPreferences.edit().putString("unity_size", "100").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");
        
        mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
	    
	    mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
	    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
	}
  void unityTouchEffect()
 	{
	 	// A missing key falls back to "0", so the effect shows as off. Any stored number other
	 	// than 1 also counts as off, and a non-numeric string would make parseInt throw.
	 	if(Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "0"))==1)
	 	{
	 		findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{
	 		findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
	 	}
	 	
	 	findViewById(R.id.layout_Toucheffect).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				// The preference is read again on each click rather than cached, so a change made
				// by resetAllValues is respected by the next toggle.
				if(Integer.parseInt(mDefaultPreferences.getString("unity_touch_effect", "0"))==1)
			 	{			 		 		
					mDefaultPreferences.edit().putString("unity_touch_effect", "0").apply();
				    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");					
					findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
			 		mDefaultPreferences.edit().putString("unity_touch_effect", "1").apply();
				    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_touch_effect");
				    findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
 	}   
    void unity_Waterdrop()
    {
    	if(Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "0"))==1)
	 	{					
	 		findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{					
	 		findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
	 	}
    	
    	findViewById(R.id.layout_waterdrop).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if(Integer.parseInt(mDefaultPreferences.getString("unity_waterdrop_showhide", "0"))==1)
			 	{					
			 		mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "0").apply();
				    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
					findViewById(R.id.waterdrop_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
			 		mDefaultPreferences.edit().putString("unity_waterdrop_showhide", "1").apply();
				    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_waterdrop_showhide");
				    findViewById(R.id.waterdrop_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
    	
    }
    void unity_clock_show_hide()
    {
    	// Unlike the other toggles, this key falls back to "1", so a fresh install shows the clock
    	// row as checked.
    	if(Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1"))==1)
	 	{			 		 		
			findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{
			findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
	 	}
    	findViewById(R.id.layout_clockshowhide).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if(Integer.parseInt(mDefaultPreferences.getString("unity_clock_showhide", "1"))==1)
			 	{			 		 		
					mDefaultPreferences.edit().putString("unity_clock_showhide", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");					
					findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
				 	mDefaultPreferences.edit().putString("unity_clock_showhide", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_showhide");
					findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
    	
    }
    void unity_Leaves()
    {
    	// Same pattern as the touch effect row: the stored "1" means checked, and anything else
    	// unchecks the box.
    	if(Integer.parseInt(mDefaultPreferences.getString("unity_leaves_showhide", "0"))==1)
	 	{					
	 		findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{					
	 		findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
	 	}
    	findViewById(R.id.layout_leaves).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if(Integer.parseInt(mDefaultPreferences.getString("unity_leaves_showhide", "0"))==1)
			 	{			 		 		
					mDefaultPreferences.edit().putString("unity_leaves_showhide", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");					
					findViewById(R.id.leaves_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
				 	mDefaultPreferences.edit().putString("unity_leaves_showhide", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_leaves_showhide");
					findViewById(R.id.leaves_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
    }
    
    void unity_feed()
    {
    	// The feed toggle follows the same pattern, with "0" as its fallback and its reset value.
    	if(Integer.parseInt(mDefaultPreferences.getString("unity_feed", "0"))==1)
	 	{					
	 		findViewById(R.id.feed_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{					
	 		findViewById(R.id.feed_checkbox).setVisibility(View.INVISIBLE);
	 	}
    	findViewById(R.id.layout_feed).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if(Integer.parseInt(mDefaultPreferences.getString("unity_feed", "0"))==1)
			 	{			 		 		
					mDefaultPreferences.edit().putString("unity_feed", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");					
					findViewById(R.id.feed_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
				 	mDefaultPreferences.edit().putString("unity_feed", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_feed");
					findViewById(R.id.feed_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
    }
    
    void unity_rippleEffect()
    {
    	// The ripple toggle stores under unity_water_ripple_surface and falls back to "0" when the
    	// key is absent.
    	if(Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "0"))==1)
	 	{					
	 		findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
	 	}else
	 	{					
	 		findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
	 	}
    	findViewById(R.id.layout_RippleEffect).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if(Integer.parseInt(mDefaultPreferences.getString("unity_water_ripple_surface", "0"))==1)
			 	{			 		 		
					mDefaultPreferences.edit().putString("unity_water_ripple_surface", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");					
					findViewById(R.id.RippleEffect_checkbox).setVisibility(View.INVISIBLE);
			 	}else
			 	{
				 	mDefaultPreferences.edit().putString("unity_water_ripple_surface", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_water_ripple_surface");
					findViewById(R.id.RippleEffect_checkbox).setVisibility(View.VISIBLE);
			 	}
				
			}
		});
    }
    void unity_fish()
    {
    // The stored count is shown as is; with no key saved it falls back to 10.
    value=Integer.parseInt(mDefaultPreferences.getString("unity_fish_on_screen", "10"));		
	((TextView) findViewById(R.id.text_no_fish)).setText(value+"");
	findViewById(R.id.layout_fishonscreen).setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			value=Integer.parseInt(mDefaultPreferences.getString("unity_fish_on_screen", "10"));			
			// Passes the count itself, not a row index; noOfFish_dialogbox subtracts 5 to find the
			// row.
			noOfFish_dialogbox(value);
		}
	});
    }
    void unityType()
	{
		value=Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "0"));
		final TextView txt=findViewById(R.id.text_detailtype); 		
		// Only 0 shows D with row 0 checked. Every other stored number shows A with row 1 checked.
		if(value==0)
		{
			txt.setText("D");
			checkitem=0;
		}else
		{
			txt.setText("A");
			checkitem=1;
		}
		findViewById(R.id.layouttype).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				value=Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "0"));
				if(value==0)
				{
					checkitem=0;
				}else
				{
					checkitem=1;
				}
				Analog_Digital_Type_dialogbox(checkitem);
			}
		});
	}
    void powermanagement()
	{
		value=Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));		
		
		findViewById(R.id.layout_powermangment).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				value=Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
				// Stored 0 and 1 map to the same rows, and any other number checks row 2. For
				// example, a stored 7 opens with High Performance selected.
				if(value==0)
				{
					checkitem=0;
				}else if(value==1)
				{
					checkitem=1;
				}else
				{
					checkitem=2;
				}
				Powermanagement_dialogbox(checkitem);
			}
		});
	}
    void unityTransparency()
    {
    	// temp is read from the stored value here to set the text and the bar.
    	temp=Integer.parseInt(mDefaultPreferences.getString("unity_transparent", "100"));
    	// The bar's 0 to 50 range covers values 50 to 100. For example, a stored 80 gives progress
    	// 30 and the text "80".
    	final TextView txt_seek_transparent=findViewById(R.id.text_transparencyseek);
        final SeekBar bar_transparent=findViewById(R.id.seek_transparency);
        bar_transparent.setMax(50);
        txt_seek_transparent.setText(temp+"");
        bar_transparent.setProgress(temp-50);
        bar_transparent.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// Saves temp rather than reading the bar, which works because onProgressChanged
				// keeps temp current during the drag. Writing only on release sends one
				// preferenceChanged per drag.
				mDefaultPreferences.edit().putString("unity_transparent", String.valueOf(temp)).apply();
		        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_transparent");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				// Takes temp from this bar at touch start, since unitySize or the size bar may
				// have left it holding the other bar's value.
				temp=seekBar.getProgress()+50;
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// temp is shared by the transparency and size bars. onStartTrackingTouch takes it
				// from the bar being touched, so onStopTrackingTouch saves that bar's value.
				temp=progress+50;
				txt_seek_transparent.setText(temp+"");
				
			}
		});
    	
    }
    void unitySize()
    {
    	// Runs after unityTransparency in onCreate, so this value overwrites the transparency
    	// value left in temp.
    	temp=Integer.parseInt(mDefaultPreferences.getString("unity_size", "100"));
	    final TextView txt_size=findViewById(R.id.text_sizeseek);
	    final SeekBar bar_size=findViewById(R.id.seek_size);
	    txt_size.setText(temp+"");
	    bar_size.setMax(50);
	    // Same mapping as the transparency bar. For example, a stored 65 sets progress 15.
	    bar_size.setProgress(temp-50);
	    bar_size.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				mDefaultPreferences.edit().putString("unity_size", String.valueOf(temp)).apply();
		        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				// As with transparency, temp is taken from this bar before the drag so that
				// release saves the size, not the transparency.
				temp=seekBar.getProgress()+50;
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				temp=progress+50;
				txt_size.setText(temp+"");
				
			}
		});
    }
    /**
     * checkedRow is the row shown as selected. Choosing a row saves it, updates the D/A label and
     * closes the dialog.
     */
    public void Analog_Digital_Type_dialogbox(int checkedRow)
	 {
		final TextView txt=findViewById(R.id.text_detailtype);			
		AlertDialog.Builder builder = new AlertDialog.Builder(ComplexeSetting.this);
		builder.setTitle("Clock Type");
		// The listener refers to clockTypeDialog, which is assigned by create() below before the
		// dialog can receive a click.
		builder.setSingleChoiceItems(clockTypes, checkedRow, new DialogInterface.OnClickListener() {

		    public void onClick(DialogInterface dialog, int item) {
		        // The row index equals the stored value. After either case the dialog is
		        // dismissed, so one tap both saves and closes.
		        switch(item)
		        {
		        case 0:
		        	mDefaultPreferences.edit().putString("unity_clock_type", "0").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
			        txt.setText("D");
		        	break;
		        case 1:
		        	mDefaultPreferences.edit().putString("unity_clock_type", "1").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
			        txt.setText("A");
		        	break;
		        }
		        
		        clockTypeDialog.dismiss();
		    }
		});
		
		clockTypeDialog = builder.create();
		clockTypeDialog.show();
	 }
    /**
     * fishCount is the current count of fish, 5 to 10, not a row index.
     */
    public void noOfFish_dialogbox(int fishCount)
	 {
		// The label view is captured once, so every case below updates the count shown on the main
		// screen.
		final TextView txt=findViewById(R.id.text_no_fish);
		AlertDialog.Builder builder = new AlertDialog.Builder(ComplexeSetting.this);
		builder.setTitle("No of Fish");
		// The checked row is the fish count minus 5, so 5 to 10 map to rows 0 to 5. Only counts in
		// that range match a row in fishCounts.
		builder.setSingleChoiceItems(fishCounts, fishCount-5, new DialogInterface.OnClickListener() {

		    public void onClick(DialogInterface dialog, int item) {
		        // Each case saves row + 5 as a string and shows the same number. For example,
		        // tapping row 4 saves "9" and notifies the wallpaper.
		        switch(item)
		        {
		        case 0:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "5").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("5");
		        	break;
		        case 1:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "6").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("6");
		        	break;
		        case 2:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "7").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("7");
		        	break;
		        case 3:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "8").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("8");
		        	break;
		        case 4:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "9").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("9");
		        	break;
		        case 5:
		        	mDefaultPreferences.edit().putString("unity_fish_on_screen", "10").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_fish_on_screen");
			        txt.setText("10");
		        	break;
		        }		         
		        fishDialog.dismiss();
		    }
		});	
		fishDialog = builder.create();
		fishDialog.show();
	 }
    public void Powermanagement_dialogbox(int checkedRow)
	 {
		AlertDialog.Builder builder = new AlertDialog.Builder(ComplexeSetting.this);
		builder.setTitle("Power Management");
		// The button handler is empty. An AlertDialog button closes the dialog on its own, so this
		// button exits without writing a value.
		builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		// No label on this screen shows the mode, so each case only saves the row index and sends
		// the change event.
		builder.setSingleChoiceItems(powerModes, checkedRow, new DialogInterface.OnClickListener() {

		    public void onClick(DialogInterface dialog, int item) {
		        switch(item)
		        {
		        case 0:
		        	mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");		        	
		        	break;
		        case 1:
		        	mDefaultPreferences.edit().putString("unity_clock_powermanament", "1").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");		        	
		        	break;
		        case 2:
		        	mDefaultPreferences.edit().putString("unity_clock_powermanament", "2").apply();
			        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");		        	
		        	break;
		       
		        }
		        
		        powerDialog.dismiss();
		    }
		});
		powerDialog = builder.create();
		powerDialog.show();
	 }
    /**
     * Set in onCreate from getApplication(); onBackPressed reads the interstitial through it.
     */
    private AdmobApplication admobApp;
    @Override
    public void onBackPressed() {
    	// The interstitial is shown only when it exists and reports loaded; in both branches the
    	// activity then finishes.
    	super.onBackPressed();
    	if ( admobApp.mInterstitialAd != null && admobApp.mInterstitialAd.isLoaded()) {
			admobApp.mInterstitialAd.show();
			finish();
			
		} else {
			finish();
		}

    }
	
}
