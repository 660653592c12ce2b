/*
 * Landing screen for model tests. onCreate applies a font from the app's assets to two labels and
 * registers this activity as the click listener for two buttons. onClick then compares the clicked
 * view against each button to start its own follow-up activity.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ModelTestActivity extends Activity implements View.OnClickListener
{
	Button b1,b2;
	TextView tv1,tv2;
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.model_test);
	    
	    tv1=(TextView)findViewById(R.id.textView2);
	    tv2=(TextView)findViewById(R.id.textView3);
	    // The font is read from the app's assets, and both labels share this one Typeface
	    // instance.
	    Typeface tf = Typeface.createFromAsset(this.getApplicationContext()
                .getAssets(), "tunga.ttf");
        
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
	    
        b1=(Button)findViewById(R.id.btn_tt_view);
        b1.setOnClickListener(this);
        b2=(Button)findViewById(R.id.btntestaddr);
        b2.setOnClickListener(this);
	  }
	
	 @Override
		public void onClick(View v) {
			// A view that is neither b1 nor b2 falls through with no action.
			if (v.equals(b1))
			{
				Intent i = new Intent(this, ModelTestActivity1.class);
				startActivity(i);
			}
			else if(v.equals(b2)){
				Intent i = new Intent(this, ModelTestActivity2.class);
				startActivity(i);
			}
		}
}
