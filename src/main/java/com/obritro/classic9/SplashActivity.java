package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity{
	
	ConnectionDetector connectionDetector;
	SharedPreferences prefs;
	  public static final String REG="ClassicRegFile";
	  SharedPreferences.Editor editor ;
	    
	private long splashDelay = 2000; //2 sec
	private Timer timer;
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.splash);
			// A missing "mobile" key reads back as the text "null", so a stored value of "null"
			// also counts as not registered.
			prefs = getSharedPreferences(REG, MODE_PRIVATE);
	    	editor = prefs.edit();
	    	
	    	//IF USER IS ALREADY REGISTERED JUST REDIRECT TO DASHBOARD
	    	String un= prefs.getString("mobile", "null");
	    	
	    	//MAIN TIMER
	    	if(un.equals("null")){
	    		//IF NOT REGISTERED
	    	TimerTask task = new TimerTask() {
	    		@Override
	    		public void run() {
	              
	              // Runs on the Timer thread after the delay. finish() closes the splash so Back
	              // does not return to it.
	              finish();
	              Intent i = new Intent().setClass(SplashActivity.this, RegActivity.class);
	              SplashActivity.this.startActivity(i);
	                
	            }
	        };
			
			 //Schedule task [Task,Delay in Millisec]
	        timer = new Timer();
	        // Fires once, splashDelay ms from now.
	        timer.schedule(task, splashDelay); //keep  splashscreen for specific time
	        
	    	}else{
	    	   	//IF REGISTERED LAUNCH DASHBOARD
	    		
	    		TimerTask task2 = new TimerTask() {
		    		@Override
		    		public void run() {
		              
		              finish();
		              Intent i = new Intent().setClass(SplashActivity.this, DashBoard1Activity.class);
		              // The dashboard gets "skip" for name and email on this path, not real
		              // values.
		              i.putExtra("name", "skip");
		        	    i.putExtra("email", "skip");
		        	    SplashActivity.this.startActivity(i);
		                
		            }
		        };
				
				 //Schedule task [Task,Delay in Millisec]
		        timer = new Timer();
		        timer.schedule(task2, splashDelay); //keep  splashscreen for specific time
	    	};

	 }
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both branches of onCreate create timer. Cancelling stops a pending task from opening the
		// next screen after the splash is destroyed.
		timer.cancel();
	}

}
