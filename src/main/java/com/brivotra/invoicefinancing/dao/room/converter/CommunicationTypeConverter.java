/*
 * Stores a CommunicationType as its ordinal and back. A null is written as 0, so it reads back as
 * the first constant.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.CommunicationType;

public class CommunicationTypeConverter {

	public static CommunicationType toCommunicationType(int category) {
		return CommunicationType.values()[category];
	}

	public static int toOrdinal(CommunicationType category) {
		if (category == null) return 0; //default value to cover NULLs
		return category.ordinal();
	}
}
