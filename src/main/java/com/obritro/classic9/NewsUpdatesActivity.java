/*
 * Downloads a list of news entries from a server and shows them in this screen's list. onCreate
 * starts LoadAllnews, which shows a progress dialog the user cannot cancel and fetches JSON
 * through JSONParser on a background thread. It turns each element of the "news" array into a
 * NewsUpdates object in news_data. Back on the UI thread, it dismisses the dialog and binds
 * news_data to a NewsUpdates_Adapter. The adapter draws each row and picks its typeface from the
 * entry's type field.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUpdatesActivity extends ListActivity {
	// Progress Dialog
	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	/**
	 * Filled by doInBackground, then given as-is to the adapter, so the list and the adapter share
	 * the same list object.
	 */
	ArrayList<NewsUpdates> news_data = new ArrayList<NewsUpdates>();

	/**
	 * Stays null until onPostExecute runs, so the list has no adapter while loading.
	 */
	NewsUpdates_Adapter nAdapter;

	// url to get all news
	private static String url_all_news = "http://app-server.example/classic_connect/get_all_news.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	/**
	 * Keys read from each array element; a missing key makes getString throw.
	 */
	private static final String TAG_NDESC = "news_description";
	private static final String TAG_NID = "news_id";
	private static final String TAG_NEWS = "news";
	private static final String TAG_TITLE = "news_title";
	private static final String TAG_NTYPE = "ntype";

	// news JSONArray
	JSONArray news = null;
	Button btnka;
	// Connection detector class
	ConnectionDetector cd;
	ArrayList<HashMap<String, String>> newsList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_updates);

		newsList = new ArrayList<HashMap<String, String>>();

		cd = new ConnectionDetector(getApplicationContext());

		// The layout is shown with an empty list until the task finishes and sets the adapter.
		new LoadAllnews().execute();

		// Get listview
		ListView lv = getListView();

		// item clicks are ignored
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						}// on item click
					});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Background Async Task to Load all news by making HTTP Request
	 * */
	class LoadAllnews extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be closed with back, so the screen stays blocked until
			// onPostExecute dismisses it.
			pDialog = new ProgressDialog(NewsUpdatesActivity.this);
			pDialog.setMessage("Loading news. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting all news from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_news, "GET",
					params);

			// A JSONException stops parsing but keeps entries already added: if the third of five
			// elements lacks a key, the first two are still shown.
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				// Any success value other than 1 leaves news_data empty, and the list shows
				// nothing.
				if (success == 1) {
					// news found
					// Getting Array of news
					news = json.getJSONArray(TAG_NEWS);

					// looping through all news
					for (int i = 0; i < news.length(); i++) {
						JSONObject c = news.getJSONObject(i);

						// Storing each json item in variable
						String id = c.getString(TAG_NID);
						String title = c.getString(TAG_TITLE);
						String news_desc = c.getString(TAG_NDESC);
						String ntype = c.getString(TAG_NTYPE);

						NewsUpdates entry = new NewsUpdates();
						
						entry.setID(id);
						entry.setTitle(title);
						entry.setDescription(news_desc);
						entry.setNType(ntype);
						news_data.add(entry);

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The result is ignored by onPostExecute.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog **
		 */
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all news
			pDialog.dismiss();

			// onPostExecute already runs on the UI thread, so this runnable executes at once.
			runOnUiThread(new Runnable() {
				public void run() {

					nAdapter = new NewsUpdates_Adapter(
							NewsUpdatesActivity.this, R.layout.news_list,
							news_data);

					// updating listview
					setListAdapter(nAdapter);
				}
			});
		}

	}

	/**
	 * Renders each NewsUpdates as a news_list row holding a title and a description TextView.
	 */
	public class NewsUpdates_Adapter extends ArrayAdapter<NewsUpdates> {
		Activity activity;
		int layoutResourceId;

		/**
		 * Holds the entry most recently bound by getView; it is overwritten on every call.
		 */
		NewsUpdates news;
		ArrayList<NewsUpdates> data = new ArrayList<NewsUpdates>();

		public NewsUpdates_Adapter(Activity act, int layoutResourceId,
				ArrayList<NewsUpdates> data) {
			// The superclass gets the same list, so its count and item lookups match data.
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			RowHolder holder;
			// A new row is inflated and its TextViews are looked up once and stored in the tag.
			// Recycled rows take the holder back from the tag instead.
			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);

				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new RowHolder();

				holder.title = (TextView) row.findViewById(R.id.tnews_title);

				holder.news_desc = (TextView) row
						.findViewById(R.id.tnews_description);

				row.setTag(holder);
			} else {

				holder = (RowHolder) row.getTag();

			}

			news = data.get(position);

			// The else branch must reset the typeface, because a recycled row may still carry the
			// asset font from an earlier "kn" entry.
			if(news.getNType().equals("kn"))
			{
				// The font is loaded from the app assets each time such a row is bound.
				Typeface tf = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "tunga.ttf");
				holder.title.setTypeface(tf);
				holder.news_desc.setTypeface(tf);
			} else {
				holder.title.setTypeface(Typeface.DEFAULT);
				holder.news_desc.setTypeface(Typeface.DEFAULT);
			}

			holder.title.setText(news.getTitle());
			holder.news_desc.setText(news.getDescription());
			return row;
		}

		/**
		 * Caches a row's two TextViews so binding skips findViewById.
		 */
		class RowHolder {
			TextView title;
			TextView news_desc;
		}
	}

}
