/*
 * Stores a HistoryType as its ordinal, so reordering the enum changes what stored rows mean. Null
 * is written as 0.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.HistoryType;

public class HistoryTypeConverter {

	public static HistoryType toHistoryType(int category) {
		return HistoryType.values()[category];
	}

	public static int toOrdinal(HistoryType category) {
		if (category == null) return 0; //default value to cover NULLs
		return category.ordinal();
	}

}
