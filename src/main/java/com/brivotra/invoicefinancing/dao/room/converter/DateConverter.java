/*
 * Stores a Calendar as a Long timestamp through ConversionUtils and back, and null passes through
 * unchanged both ways.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.Calendar;

public class DateConverter {

	public static Calendar toDate(Long timestamp) {
		return timestamp == null ? null : ConversionUtils.longToDate(timestamp);
	}

	public static Long toTimestamp(Calendar date) {
		return date == null ? null : ConversionUtils.dateToLong(date);
	}

}
