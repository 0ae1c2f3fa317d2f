package com.weldavia.engagement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON feeds.
 */
public class JSONParser {

	/**
	 * Reads the address over HTTP and returns its JSON object. When it can't be read the object is
	 * empty, so the callers' JSONException path handles a missing feed.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				return new JSONObject(read(connection.getInputStream()));
			} finally {
				connection.disconnect();
			}
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}

	/**
	 * Returns the feed address that feeds.conf gives for one of A10's stored values, or null.
	 * Each line of feeds.conf holds a stored value and its address.
	 */
	public static String getJSONFromUri(String stored) {
		try {
			for (String line : read(JSONParser.class.getResourceAsStream("feeds.conf")).split("\n")) {
				String[] pair = line.trim().split("\\s+");
				if (pair.length == 2 && pair[0].equals(stored)) {
					return pair[1];
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String read(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			StringBuilder text = new StringBuilder();
			for (String line; (line = reader.readLine()) != null;) {
				text.append(line).append('\n');
			}
			return text.toString();
		} finally {
			reader.close();
		}
	}
}
