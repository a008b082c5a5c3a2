/*
 * Holds one country's VAT number layout (code, format text, prefix, allowed length range, a
 * digit-and-character flag) plus three behaviour flags, and builds the full number from those
 * parts once a number is set. Both constructors fill the same layout fields and derive the country
 * name from the code; only the longer one sets the behaviour flags. The number itself is never set
 * by a constructor, so it stays null until setVatNumber is called, and getRealVatNumber returns
 * null until then.
 */
package com.brivotra.invoicefinancing.model.vat;

import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Locale;

public class VatNumberCountry {

    private String countryFormat, countryName, countryCode;
    private int characterMax, characterMin;
    private boolean isDigitAndCharacter;
    private String vatNumber, prefix;

    /**
     * Defaults used by the six-argument constructor: not searchable, not-found results ignored,
     * and format not validated.
     */
    private boolean isEnterpriseSearchable = false;
    private boolean isIgnoreNotFoundResult = true;
    private boolean isFormatValidable = false;

    /**
     * The three behaviour flags keep their field defaults here.
     */
    public VatNumberCountry(String code, String format, int max, int min,
                            boolean isDigitAndCharacter, String prefix) {

        this.characterMax = max;
        this.characterMin = min;
        this.countryCode = code;
        this.countryFormat = format;
        this.isDigitAndCharacter = isDigitAndCharacter;
        this.prefix = prefix;
        // Country name comes from the JVM default locale's display language, so the same code
        // gives different names on differently configured devices. For example, a code of "FR"
        // gives "France" under an English default locale.
        this.countryName = new Locale("", countryCode).getDisplayCountry();
    }

    /**
     * Sets the same layout fields as the short constructor, then replaces all three behaviour-flag
     * defaults.
     */
    public VatNumberCountry(String code, String format, int max, int min,
                            boolean isDigitAndCharacter, String prefix,
                            boolean isEnterpriseSearchable, boolean isIgnoreNotFoundResult,
                            boolean isFormatValidable) {

        this.characterMax = max;
        this.characterMin = min;
        this.countryCode = code;
        this.countryFormat = format;
        this.isDigitAndCharacter = isDigitAndCharacter;
        this.prefix = prefix;
        this.countryName = new Locale("", countryCode).getDisplayCountry();

        this.isEnterpriseSearchable = isEnterpriseSearchable;
        this.isIgnoreNotFoundResult = isIgnoreNotFoundResult;
        this.isFormatValidable = isFormatValidable;
    }

    /**
     * @return If empty, return null
     */
    public String getRealVatNumber() {

        // The result is format, then prefix, then number, joined with nothing between them. For
        // example, format "AB", prefix "C" and number "123" give "ABC123".
        if (!StringUtils.isEmpty(vatNumber)) {
            return countryFormat + prefix + vatNumber;
        }

        return null;
    }

    /**
     * Returns the same leading part that getRealVatNumber puts before the number.
     */
    public String getFormatAndPrefix() {
        return countryFormat + prefix;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Does not recompute countryName, which keeps the name derived from the constructor's code.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryFormat() {
        return countryFormat;
    }

    public void setCountryFormat(String countryFormat) {
        this.countryFormat = countryFormat;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCharacterMax() {
        return characterMax;
    }

    public void setCharacterMax(int characterMax) {
        this.characterMax = characterMax;
    }

    public int getCharacterMin() {
        return characterMin;
    }

    public void setCharacterMin(int characterMin) {
        this.characterMin = characterMin;
    }

    public boolean isDigitAndCharacter() {
        return isDigitAndCharacter;
    }

    public void setDigitAndCharacter(boolean digitAndCharacter) {
        isDigitAndCharacter = digitAndCharacter;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public boolean isEnterpriseSearchable() {
        return isEnterpriseSearchable;
    }

    public void setEnterpriseSearchable(boolean enterpriseSearchable) {
        isEnterpriseSearchable = enterpriseSearchable;
    }

    public boolean isIgnoreNotFoundResult() {
        return isIgnoreNotFoundResult;
    }

    public void setIgnoreNotFoundResult(boolean ignoreNotFoundResult) {
        isIgnoreNotFoundResult = ignoreNotFoundResult;
    }

    public boolean isFormatValidable() {
        return isFormatValidable;
    }

    public void setFormatValidable(boolean formatValidable) {
        isFormatValidable = formatValidable;
    }
}
