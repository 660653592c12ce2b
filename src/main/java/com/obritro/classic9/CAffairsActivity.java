/*
 * Downloads current-affairs entries as JSON and shows them in a list through a custom adapter.
 * onCreate sets the banner text, starts LoadAllca and registers a click listener on the list.
 * LoadAllca shows a progress dialog and fetches the URL with GET and no parameters. It copies each
 * element of the "ca" array into a CurrentAffairs object appended to ca_data. onPostExecute then
 * dismisses the dialog and binds a CurrentAffairs_Adapter over ca_data. The adapter uses a bundled
 * font for entries whose ctype is "kn" and the default typeface otherwise.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a ListActivity, its current_affairs layout must contain a ListView with the id
 * android:id/list, since getListView and setListAdapter rely on it.
 */
public class CAffairsActivity extends ListActivity {
		
		// Progress Dialog
	    private ProgressDialog pDialog;
	 
	    // Creating JSON Parser object
	    JSONParser jParser = new JSONParser();
	    /**
	     * The adapter stays null until the background load has finished.
	     */
	    CurrentAffairs_Adapter cAdapter;
	    /**
	     * The background task fills this list, and the adapter then wraps the same list instance.
	     * It is never cleared, so a second load would append duplicate entries.
	     */
	    ArrayList<CurrentAffairs> ca_data = new ArrayList<CurrentAffairs>();
		TextView tbanner;
	    // url to get all current affairs
	    private static String url_all_ca = "http://academy.example/api/get_all_ca.php";
	 
	    // JSON Node names
	    private static final String TAG_SUCCESS = "success";
	    /**
	     * Each array element must carry every key named here. getString throws JSONException on a
	     * missing key, which ends the loop early.
	     */
	    private static final String TAG_CA = "ca";
	    private static final String TAG_NID = "ca_id";
	    private static final String TAG_TITLE = "ca_title";
	    private static final String TAG_NDESC = "ca_description";
	    private static final String TAG_CTYPE = "ctype";
	    
	    // current affairs JSONArray
	    JSONArray ca = null;
	 
	    // Hashmap for ListView
	    ArrayList<HashMap<String, String>> caList;
	 
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.current_affairs);
	        
	        // The layout is shared, so the banner text is set in code to label this screen.
	        tbanner=(TextView)findViewById(R.id.textView1);
	        tbanner.setText("Current Affairs");
	        
	        // Hashmap for ListView
	        caList = new ArrayList<HashMap<String, String>>();
	        
	        // Loading current affairs in Background Thread
	        new LoadAllca().execute();
	 
	        // Get listview
	        ListView lv = getListView();       
	            
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
		                    @Override
		                    public void onItemClick(AdapterView<?> parent, View view,
		                            int position, long id) {
		                    }
		                });
	        
	    }
	 
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    
	 // ----------------------------CurrentAffairs Adapter-----------------------------------

    public class CurrentAffairs_Adapter extends ArrayAdapter<CurrentAffairs>
    {
        /**
         * The activity is used only to get a LayoutInflater for new rows.
         */
        Activity activity;
        int layoutResourceId;
        /**
         * This initial empty list is replaced in the constructor by the list that was passed in.
         */
        ArrayList<CurrentAffairs> data = new ArrayList<CurrentAffairs>();
        /**
         * Holds the entry bound most recently; it is overwritten on every getView call.
         */
        CurrentAffairs ca;

      

		/**
		 * The same list goes to the superclass, so getCount and getItem reflect the entries in
		 * ca_data.
		 */
		public CurrentAffairs_Adapter(Activity act, int layoutResourceId,
		ArrayList<CurrentAffairs> data) {
            super(act, layoutResourceId, data);
            
            this.layoutResourceId = layoutResourceId;
            this.activity = act;
            this.data = data;
            notifyDataSetChanged();

        }

        /**
         * Uses the view-holder pattern: a recycled row reuses the TextViews cached in its tag, so
         * findViewById runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
        	
        	View row = convertView;
            RowHolder holder = null;

            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // attachToRoot is false because the ListView adds the returned row itself.
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new RowHolder();
                holder.title = (TextView)row.findViewById(R.id.tca_title);
                holder.ca_desc = (TextView)row.findViewById(R.id.tca_description);
                
                row.setTag(holder);
            } else {
                holder = (RowHolder) row.getTag();
            }

            // The position indexes the same list the superclass counts, so it stays in range.
            ca = data.get(position);
             
             
            
            // entries of type "kn" are shown with the bundled Kannada font
            if(ca.getCType().equals("kn")){
            	 // The font is loaded from assets each time a "kn" row is bound. tunga.ttf must be
            	 // present in assets, because createFromAsset throws when the file is missing.
            	 Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "tunga.ttf");
         		 holder.title.setTypeface(tf);
         		 holder.ca_desc.setTypeface(tf);
            } else {
            	 // The reset is required because a recycled row may still carry the Kannada font
            	 // from an earlier "kn" entry.
            	 holder.title.setTypeface(Typeface.DEFAULT);
            	 holder.ca_desc.setTypeface(Typeface.DEFAULT);
            }
            
            holder.title.setText(ca.getTitle());
            holder.ca_desc.setText(ca.getDescription());
            
             
            return row;
        }

        /**
         * Caches a row's two TextViews so recycled rows skip lookups.
         */
        class RowHolder {
            TextView ca_desc;
            TextView title;
            
        }

    }




	 // ------------------------------AsyncTask Start-----=----------------------------------------
	    /**
	     * Background Async Task to Load all current affairs by making HTTP Request
	     * */
 class LoadAllca extends AsyncTask<String, String, String> {
	 
	        /**
	         * Before starting background thread Show Progress Dialog
	         * */
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            pDialog = new ProgressDialog(CAffairsActivity.this);
	            pDialog.setMessage("Loading current afairs. Please wait...");
	            pDialog.setIndeterminate(false);
	            // A non-cancelable dialog keeps the screen blocked until the list is ready.
	            pDialog.setCancelable(false);
	            pDialog.show();
	        }
	 
	        /**
	         * getting all current affairs from url
	         * */
	        protected String doInBackground(String... args) {
	            // Building Parameters
	            List<NameValuePair> params = new ArrayList<NameValuePair>();
	            // getting JSON string from URL
	            JSONObject json = jParser.makeHttpRequest(url_all_ca, "GET", params);
	 
	            // getInt throws when "success" is missing, so the loop never runs and the list
	            // stays empty.
	            try {
	                // Checking for SUCCESS TAG
	                int success = json.getInt(TAG_SUCCESS);
	                // Any value other than 1 leaves ca_data empty, and the list shows no rows.
	                if (success == 1) {
	                    // Getting Array of current affairs
	                    ca = json.getJSONArray(TAG_CA);
	 
	                    // looping through all entries
	                    for (int i = 0; i < ca.length(); i++) {
	                        // For example, an array of three objects produces three CurrentAffairs
	                        // entries and three rows.
	                        JSONObject c = ca.getJSONObject(i);
	 
	                        // Storing each json item in variable
	                        String id = c.getString(TAG_NID);
	                        String title = c.getString(TAG_TITLE);
	                        String ca_desc = c.getString(TAG_NDESC);
	                        String ctype = c.getString(TAG_CTYPE);
	                       
	                        // getString never returns null, so getCType().equals in getView is
	                        // always called on a real string.
	                        CurrentAffairs entry = new CurrentAffairs();
	                        entry.setID(id);
	                        entry.setTitle(title);
	                        entry.setDescription(ca_desc);
	                        entry.setCType(ctype);
	                        // ca_data is appended to on the background thread before any adapter
	                        // holds it. The adapter is only created afterwards in onPostExecute.
	                        ca_data.add(entry);
	                    }
	                }
	            } catch (JSONException e) {
	                // Entries added before the failing element are kept and are still shown.
	                e.printStackTrace();
	            }
	 
	            // The null result is ignored by onPostExecute.
	            return null;
	        }
	 
	        /**
	         * After completing background task Dismiss the progress dialog
	         * **/
	        protected void onPostExecute(String file_url) {
	            // dismiss the dialog after getting all current affairs
	            pDialog.dismiss();
	            // updating UI from Background Thread
	            runOnUiThread(new Runnable() {
	                public void run() {
	                    /**
	                     * Updating parsed JSON data into ListView
	                     * */
	                	cAdapter = new CurrentAffairs_Adapter(CAffairsActivity.this,
	                            R.layout.ca_list, ca_data);
	                        // Setting the adapter here, after the load, is what makes the rows
	                        // appear; until then the list is empty.
	                        setListAdapter(cAdapter);
	                }
	            });
	 
	        }
	 
	    }
}
