/*
 * Shows seven magazine buttons and opens SPActivity for whichever one is tapped. The activity is
 * the one click listener for all seven. The "mag" extra it sends comes from the tapped button's
 * tag, not from the field or id the button was bound through.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MagazinesActivity extends Activity implements View.OnClickListener{

	Button sp,cv,pts,jr,uv,gg,studyp;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	     
	    setContentView(R.layout.magazines_list);
	    
	    sp = (Button) findViewById(R.id.btn_ss);
	    studyp = (Button) findViewById(R.id.btn_studyp);
	    jr = (Button) findViewById(R.id.btn_uv);
	    uv = (Button) findViewById(R.id.btn_uvarte);
	    gg = (Button) findViewById(R.id.btn_gg);
	    cv = (Button) findViewById(R.id.btn_cv);
	    pts = (Button) findViewById(R.id.btn_pts);
	    
	    sp.setOnClickListener(this);
	    studyp.setOnClickListener(this);
	    jr.setOnClickListener(this);
	    uv.setOnClickListener(this);
	    gg.setOnClickListener(this);
	    cv.setOnClickListener(this);
	    pts.setOnClickListener(this);
	  }
	@Override
	public void onClick(View v) {
		// the button's tag names the magazine to open
		Intent i = new Intent(this, SPActivity.class);
		
		// toString needs every button to carry a tag; a button without one would throw
		// NullPointerException here.
		i.putExtra("mag", v.getTag().toString());
		startActivity(i);
	}
}
