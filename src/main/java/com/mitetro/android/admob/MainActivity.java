/*
 * A standalone activity that shows a banner in the main layout and reloads it on a timer. onCreate
 * builds the banner and starts a timer whose task posts each load to the UI thread. onDestroy
 * cancels the timer, then destroys the view.
 */
package com.mitetro.android.admob;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

  /** AdMobのIDをここに書く */
  private String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
  
  private AdView adView;

  private Timer timer1;
  
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		//表示リソースの選択
        setContentView(com.mitetro.android.admobextension.R.layout.activity_main);
        
        
        adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

        LinearLayout layout = findViewById(com.mitetro.android.admobextension.R.id.mainLayout);
        layout.addView(adView);
       
      //12秒ごとに広告を再読み込み
      final TimerTask adTask = new TimerTask() {
    		@Override
    		public void run() {
    			// The TimerTask runs off the UI thread, so the view work is passed to
    			// runOnUiThread.
    			runOnUiThread(new Runnable(){
    				@Override
    				public void run(){
    					adView.loadAd(new AdRequest());
    				}
    			});
    		}
    	};
      timer1 = new Timer();
      // The first load comes after 1 ms and later loads every 12000 ms, until onDestroy cancels
      // the timer.
      timer1.schedule(adTask, 1, 12000);
    	
    }

	/**
	 * Stops the reloads and destroys the ad view before the activity's own teardown runs.
	 */
	@Override
	public void onDestroy() {
		timer1.cancel();
		adView.destroy();
		super.onDestroy();
	}

}
