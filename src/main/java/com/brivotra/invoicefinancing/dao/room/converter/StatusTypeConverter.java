/*
 * Stores a StatusType as its ordinal. A stored value beyond the last constant throws on read, and
 * null is written as 0.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.StatusType;

public class StatusTypeConverter {

	public static StatusType toStatusType(int category) {
		return StatusType.values()[category];
	}

	public static int toOrdinal(StatusType category) {
		if (category == null) return 0; //default value to cover NULLs
		return category.ordinal();
	}

}
