/*
 * Shows a menu of buttons from the notes layout and opens KASActivity for whichever one is tapped.
 * onCreate inflates the layout, looks up each button field by id and registers this activity as
 * the click listener for all of them. It then gives a subset of the buttons a font loaded from the
 * tunga.ttf asset. onClick sends the tapped button's tag text as the "notes" extra, so the tag set
 * in the layout decides which notes open, not the field that holds the button.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class NotesActivity extends Activity implements View.OnClickListener {

	Button bkas;
	Button bkash;

	Button bpsi;
	Button bibps;
	Button brrb;
	Button bgroupc;

	Button byb;
	Button bcvyb;

	Button bias;
	Button bgmaths;

	Button bbedtets;
	Button bbedteta;

	Button brrben;

	Button bihm;
	Button bkhm;

	Button bpcnotes;
	Button bpcqp;
	Button bbedtetcs;
	
	Button bpr;
	
	Button bdedtet;
	Button bic;
	Button bpssns;
	Button bpssnp;
	
	Button bfda;
	
	Button bhw;
	
	Button bfg;
	
	Button bsnt;
	
	Button bihistory;
	Button bkhistory;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before the findViewById calls; without an inflated layout they return
		// null, and the setOnClickListener calls below would throw NullPointerException.
		setContentView(R.layout.notes);
		
		// Each cast assumes the view with that id is a Button; any other widget type under the id
		// throws ClassCastException here.
		bkas  = (Button)findViewById(R.id.btn_kas);
		bkash  = (Button)findViewById(R.id.btn_kash);
		
		bpsi = (Button)findViewById(R.id.btn_psi);
		bibps  = (Button)findViewById(R.id.btn_ibps);
		brrb  = (Button)findViewById(R.id.btn_rrb);
		byb  = (Button)findViewById(R.id.btn_year_book);
		bcvyb  = (Button)findViewById(R.id.btn_cvyear_book);
		
		bias  = (Button)findViewById(R.id.btn_ias);
		bgmaths  = (Button)findViewById(R.id.btn_gmaths);
		bbedtets  = (Button)findViewById(R.id.btn_bedtets);
		bbedteta  = (Button)findViewById(R.id.btn_bedteta);
		
		brrben  = (Button)findViewById(R.id.btn_rrben);		
		
		bihm  = (Button)findViewById(R.id.btn_ihistoryen);		
		bkhm  = (Button)findViewById(R.id.btn_khistoryen);		
		
		bpcnotes  = (Button)findViewById(R.id.btn_pcnotes);
		bgroupc  = (Button)findViewById(R.id.btn_groupc);	
		
		bpcqp  = (Button)findViewById(R.id.btn_pcqp);		
		bbedtetcs = (Button)findViewById(R.id.btn_bedtetcs);
		bdedtet =  (Button)findViewById(R.id.btn_dedtet);	
		bic =  (Button)findViewById(R.id.btn_iconst);	
	
		bpssns =  (Button)findViewById(R.id.btn_pssns);
		bpssnp =  (Button)findViewById(R.id.btn_pssnp);	
		
		bfda =  (Button)findViewById(R.id.btn_fdasda);	
		
		bhw  =  (Button)findViewById(R.id.btn_hw);	
		
		bpr =  (Button)findViewById(R.id.btn_pr);	
		
		bfg =  (Button)findViewById(R.id.btn_fg);	
		
		bsnt =  (Button)findViewById(R.id.btn_snt);	
		
		bihistory =  (Button)findViewById(R.id.btn_ihistory);	
		bkhistory =  (Button)findViewById(R.id.btn_khistory);
		
		// Every click is routed to the single onClick below, so a button missing from this list
		// would do nothing when tapped.
		bpcqp.setOnClickListener(this);
		bkas.setOnClickListener(this);
		bkash.setOnClickListener(this);
		
		bibps.setOnClickListener(this);
		bpsi.setOnClickListener(this);
		brrb.setOnClickListener(this);
		bgroupc.setOnClickListener(this);
		byb.setOnClickListener(this);
		bcvyb.setOnClickListener(this);
		bias.setOnClickListener(this);
		bgmaths.setOnClickListener(this);
		bbedtets.setOnClickListener(this);
		bbedteta.setOnClickListener(this);

		bbedtetcs.setOnClickListener(this);
		bdedtet.setOnClickListener(this);
		bic.setOnClickListener(this);
		bpssns.setOnClickListener(this);
		bpssnp.setOnClickListener(this);
				
		brrben.setOnClickListener(this);
		bihm.setOnClickListener(this);
		bkhm.setOnClickListener(this);
		
		bpcnotes.setOnClickListener(this);
		
		bfda.setOnClickListener(this);
		bhw.setOnClickListener(this);
		bpr.setOnClickListener(this);
		bsnt.setOnClickListener(this);
		bfg.setOnClickListener(this);
		
		bihistory.setOnClickListener(this);
		bkhistory.setOnClickListener(this);
		
		// The font is loaded once and the one Typeface is shared by the twelve buttons below; the
		// rest keep the default font. The asset must exist, or createFromAsset throws.
		Typeface tf = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "tunga.ttf");
		
		bkas.setTypeface(tf);
		bkash.setTypeface(tf);
		bgmaths.setTypeface(tf);
		bbedtets.setTypeface(tf);
		bbedteta.setTypeface(tf);
	
		bbedtetcs.setTypeface(tf);
		bpssns.setTypeface(tf);
		bpssnp.setTypeface(tf);
		bdedtet.setTypeface(tf);
		bic.setTypeface(tf);
		
		bihistory.setTypeface(tf);
		bkhistory.setTypeface(tf);
	}

	/**
	 * Every button needs a tag in the layout, because a view with no tag makes getTag() return
	 * null and toString() throw. For example, a button tagged psi2 would open the same notes as
	 * PSI1Activity's next button.
	 */
	@Override
	public void onClick(View v) {
		// the button's tag names the notes to show
		Intent i = new Intent(this,KASActivity.class);
		i.putExtra("notes", v.getTag().toString());
		startActivity(i);
	}

}
