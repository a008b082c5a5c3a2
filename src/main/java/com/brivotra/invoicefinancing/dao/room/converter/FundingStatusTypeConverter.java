/*
 * Stores a FundingStatusType as its ordinal. Null becomes 0, which reads back as the first
 * constant, and an out-of-range int throws on read.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.FundingStatusType;

public class FundingStatusTypeConverter {

	public static FundingStatusType toFundingStatusType(int fundingStatusType) {
		return FundingStatusType.values()[fundingStatusType];
	}

	public static int toOrdinal(FundingStatusType fundingStatusType) {
		if (fundingStatusType == null) return 0; //default value to cover NULLs
		return fundingStatusType.ordinal();
	}

}
