/*
 * Provides static helpers that parse a server response string as JSON. They check its Status field
 * or pull out the code of the first reported error. Parse failures are printed and turned into
 * false or null rather than thrown.
 */
package com.brivotra.invoicefinancing.decoder.old;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.decoder.base.BaseJsonDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecoderOld extends BaseJsonDecoder {
	
	public JsonDecoderOld() {
		super();
		appDatabase = AppDatabase.getInstance();
	}
	
	/**
	 * Returns true only when Status equals OK exactly, case included. Malformed JSON is printed
	 * and yields false.
	 */
	public static boolean isStatusOK(String strJSON) {
		try {
			final JSONObject jsonObject = new JSONObject(strJSON);
			String sStatus = decodeString(jsonObject, "Status");
			if (sStatus.equals("OK"))
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Parses the text and delegates to the JSONObject overload, so unparsable input and a missing
	 * error both end as null.
	 */
	public static String decodeErrorCode(String strJSON) {
		try {
			final JSONObject jsonObject = new JSONObject(strJSON);
			return decodeErrorCode(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads only the first entry of Errors. If decodeJSONArray returns null the result is null. If
	 * the array is empty, getJSONObject(0) throws JSONException, which is caught and also gives
	 * null.
	 */
	public static String decodeErrorCode(JSONObject jsonObject) {
		try {
			final JSONArray jsonArray = decodeJSONArray(jsonObject, "Errors");
			if (null != jsonArray) {
				final JSONObject temp = jsonArray.getJSONObject(0);
				return decodeString(temp, "code");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
