/*
 * Shows result announcements in a list, online or from a cached copy. On creation a single
 * connectivity check picks the path. When connected, LoadAllresults fetches the results array,
 * writes it to ResultsFile.txt and turns each element into a ResultsList entry. It then sets the
 * adapter in onPostExecute. When offline, an alert is shown and the same file is read and parsed
 * the same way. Both paths fill results_data, which ResultsList_Adapter renders as rows of title
 * and description in a custom font.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultsDisplayActivity extends ListActivity {
	TextView tbanner;
	JSONParser jParser = new JSONParser();

	ArrayList<HashMap<String, String>> resultsList;
	/**
	 * Backing list for the adapter; both the online and the cached path add entries to it.
	 */
	ArrayList<ResultsList> results_data = new ArrayList<ResultsList>();

	// url to get all results
	private static String url_all_results = "http://app-server.example/connect/get_all_results1.php";

	// JSON Node names

	private static final String TAG_SUCCESS = "success";
	
	/**
	 * Keys of the reply: results is the array, and each element holds results_id,
	 * results_description and results_title.
	 */
	private static final String TAG_RESULTS = "results";
	private static final String TAG_NID = "results_id";
	private static final String TAG_NDESC = "results_description";

	private static final String TAG_TITLE = "results_title";

	// results JSONArray
	JSONArray results = null;

	private ProgressDialog pDialog;

	ConnectionDetector cd;
	ResultsList_Adapter cAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results_updates);

		tbanner = (TextView) findViewById(R.id.textView1);
		tbanner.setText("Result Announcements");

		resultsList = new ArrayList<HashMap<String, String>>();
		cd = new ConnectionDetector(getApplicationContext());
		boolean isInternetPresent = cd.isConnectingToInternet();

		// check for Internet status
		if (!isInternetPresent) {
			// Internet Connection is not present

			new AlertDialog.Builder(this)
					.setIcon(R.drawable.ic_alert)
					.setTitle("No Network")
					.setMessage(
							"Internet Connection is required to see updated results")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();

			// read the cached results from file

			try {
				// Same app-specific external file that LoadAllresults writes; if no online load
				// has ever succeeded it is absent and the list stays empty.
				File traceFile = new File(getExternalFilesDir(null),
						"ResultsFile.txt");
				if (traceFile.exists()) {
					String str1, str = "";
					BufferedReader reader = new BufferedReader(new FileReader(
							traceFile));

					try {
						// readLine drops line breaks, but the file holds the single line written
						// by JSONArray.toString, so joining the lines rebuilds it.
						while ((str1 = reader.readLine()) != null)
							str += str1;
					} finally {
						reader.close();
					}
					results = new JSONArray(str);
					for (int i = 0; i < results.length(); i++) {
						JSONObject c = results.getJSONObject(i);

						// Storing each json item in variable
						String id = c.getString(TAG_NID);

						String results_desc = c.getString(TAG_NDESC);

						String title = c.getString(TAG_TITLE);
						ResultsList entry = new ResultsList();

						entry.setID(id);
						entry.setTitle(title);
						entry.setDescription(results_desc);
						results_data.add(entry);
					}
					// Reached only if every entry parsed; any exception skips straight to the
					// empty catch and no list is shown.
					cAdapter = new ResultsList_Adapter(
							ResultsDisplayActivity.this, R.layout.results_list,
							results_data);
					setListAdapter(cAdapter);
				}
			} catch (Exception e) {
			}

		} else {
			// internet is available
			new LoadAllresults().execute();
		}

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

	/**
	 * Background Async Task to Load all results by making HTTP Request
	 * */
	class LoadAllresults extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ResultsDisplayActivity.this);
			pDialog.setMessage("Loading results. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_results, "GET",
					params);

			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				// Only a success reply replaces the cache; otherwise the old file is kept and the
				// list stays empty.
				if (success == 1) {
					// Getting Array of results
					results = json.getJSONArray(TAG_RESULTS);
					File traceFile = new File(getExternalFilesDir(null),
							"ResultsFile.txt");
					// cache the results for offline use
					try {
						// FileWriter truncates the file, so the cache always holds just the latest
						// array.
						BufferedWriter writer = new BufferedWriter(new FileWriter(
								traceFile));
						try {
							// The cache is written before the entries are parsed, so a missing key
							// in one entry still leaves the full array cached.
							writer.write(results.toString());
						} finally {
							writer.close();
						}
					} catch (IOException e) {
						// A failed cache write is only logged; the list is still built from the
						// fetched array.
						e.printStackTrace();
					}
					// looping through all results
					for (int i = 0; i < results.length(); i++) {
						JSONObject c = results.getJSONObject(i);

						// Storing each json item in variable
						String id = c.getString(TAG_NID);

						String title = c.getString(TAG_TITLE);

						String results_desc = c.getString(TAG_NDESC);

						ResultsList entry = new ResultsList();

						entry.setID(id);
						entry.setTitle(title);
						entry.setDescription(results_desc);
						results_data.add(entry);
					}
				}
			} catch (JSONException e) {
				// Entries parsed before the failing one stay in results_data and are still shown
				// by onPostExecute.
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog *
		 */
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all results
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				// onPostExecute already runs on the UI thread, so this runnable runs at once.
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */

					cAdapter = new ResultsList_Adapter(
							ResultsDisplayActivity.this, R.layout.results_list,
							results_data);
					setListAdapter(cAdapter);

				}
			});

		}

	}

	/**
	 * Adapter that turns each ResultsList into a row of title and description.
	 */
	public class ResultsList_Adapter extends ArrayAdapter<ResultsList> {
		int layoutResourceId;
		ResultsList results;
		Activity activity;

		/**
		 * Replaced in the constructor by the same list passed to ArrayAdapter, so
		 * data.get(position) matches the positions the adapter reports.
		 */
		ArrayList<ResultsList> data = new ArrayList<ResultsList>();

		public ResultsList_Adapter(Activity act, int layoutResourceId,
				ArrayList<ResultsList> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			RowHolder holder = null;

			// Inflates and looks up views only for a new row; recycled rows reuse the RowHolder
			// stored in the view's tag.
			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);

				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new RowHolder();
				holder.title = (TextView) row
						.findViewById(R.id.tresult_title);
				holder.results_desc = (TextView) row
						.findViewById(R.id.tresult_description);

				// custom font from assets
				Typeface tf = Typeface.createFromAsset(
						getApplicationContext().getAssets(), "tunga.ttf");
				// The font is loaded from assets once for each new row, and recycled rows keep it.
				holder.title.setTypeface(tf);
				holder.results_desc.setTypeface(tf);
				row.setTag(holder);
			} else {
				holder = (RowHolder) row.getTag();
			}

			// Field used as scratch for the current row's item.
			results = data.get(position);
			holder.title.setText(results.getTitle());
			holder.results_desc.setText(results.getDescription());
			return row;

		}

		class RowHolder {

			TextView title;
			TextView results_desc;
		}
	}

}
