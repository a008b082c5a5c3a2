/*
 * Maps between integer document kind codes and short type strings. convertDocumentType(String)
 * upper-cases its input with Locale.ROOT and recognises three strings, returning NONE for null or
 * for anything else. convertDocumentType(int) handles only INVOICE and CREDIT_NOTE, and returns an
 * empty string for every other code, including QUOTATION.
 */
package com.brivotra.invoicefinancing.model;

import java.util.Locale;

public class DocumentType {

    /**
     * These are the integer kind codes. Only INVOICE, CREDIT_NOTE and QUOTATION have string forms
     * below.
     */
    public static final int    INVOICE                        = 1;
    public static final int    CREDIT_NOTE					  = 2;
    public static final int	   QUOTATION                      = 3;

    public static final int    PURCHASE				          = 4;
    public static final int    RECEIPT                        = 5;
    public static final int	   PRODUCT                        = 6;

    public static final int    DEBTOR                         = 7;
    public static final int    CREDITOR                       = 8;

    public static final int    TRANSACTION                    = 9;

    public static final int   NONE                            = 0;

    /**
     * Types
     */
    private final static String INVOICE_TYPE        = "I";
    private final static String CREDIT_NOTE_TYPE    = "CN";
    private final static String QUOTATION_TYPE      = "Q";

    public static int convertDocumentType(String type) {
        int result = NONE;

        if (type != null) {
            if (type.toUpperCase(Locale.ROOT).equals(DocumentType.INVOICE_TYPE))
                result = DocumentType.INVOICE;
            else if (type.toUpperCase(Locale.ROOT).equals(DocumentType.CREDIT_NOTE_TYPE))
                result = DocumentType.CREDIT_NOTE;
            else if (type.toUpperCase(Locale.ROOT).equals(DocumentType.QUOTATION_TYPE))
                result = DocumentType.QUOTATION;
        }

        return result;
    }

    public static String convertDocumentType(int type) {
        String result = "";
        switch (type) {
            case DocumentType.INVOICE:
                result = DocumentType.INVOICE_TYPE;
                break;

            case DocumentType.CREDIT_NOTE:
                result = DocumentType.CREDIT_NOTE_TYPE;
                break;
        }

        return result;
    }
}
