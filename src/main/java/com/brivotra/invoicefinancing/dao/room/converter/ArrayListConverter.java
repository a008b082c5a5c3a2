/*
 * Stores integer lists as JSON text with one shared Gson, and a null column reads back as an
 * immutable empty list.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ArrayListConverter {

	static final Gson gson = new Gson();

	public static List<Integer> stringToIntegerList(String data) {
		if (data == null) {
			return Collections.emptyList();
		}

		// The anonymous TypeToken keeps the element type, so Gson builds Integers instead of
		// Doubles.
		Type listType = new TypeToken<List<Integer>>() {
		}.getType();

		return gson.fromJson(data, listType);
	}

	public static String integerListToString(List<Integer> integerObjects) {
		return gson.toJson(integerObjects);
	}
}
