/*
 * Sends a list of name/value pairs to a URL over HttpURLConnection and parses the reply body as
 * one JSON object. The pairs become a UTF-8 form-encoded string, appended as a query for "GET" or
 * written as the body for "POST"; other method strings send neither. Every I/O or JSON failure is
 * logged and turned into an empty JSONObject, so the method never returns null.
 */
package com.obritro.classic9;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Sends the params to the url, as its query (GET) or as a form (POST),
	 * and returns the server's reply; an empty object when there is none
	 * */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder query = new StringBuilder();
			// Example: name "A B" and email "a@b" encode to name=A+B&email=a%40b.
			for (NameValuePair param : params) {
				if (query.length() > 0)
					query.append('&');
				query.append(URLEncoder.encode(param.getName(), "UTF-8"))
						.append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			if (method.equals("GET") && query.length() > 0) {
				url += "?" + query;
			}
			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			if (method.equals("POST")) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream os = conn.getOutputStream();
				try {
					os.write(query.toString().getBytes("UTF-8"));
				} finally {
					os.close();
				}
			}
			// For error status codes getInputStream throws IOException, which lands in the catch
			// below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				reader.close();
			}
			return new JSONObject(sb.toString());
		} catch (IOException | JSONException e) {
			Log.e("JSON Parser", "Error requesting " + url + ": " + e);
			return new JSONObject();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
