/*
 * Stores a Currency as its code text and rebuilds one from that text.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.locale.Currency;

public class CurrencyConverter {

	public static Currency toCurrency(String currency) {
		return new Currency(currency);
	}

	public static String toString(Currency currency) {
		// A null Currency throws here.
		return currency.getCode();
	}

}
