package com.brivotra.invoicefinancing.model;

/**
 * A user of the customer account, as the account screen shows it. The language is the app
 * language code ("fr", "nl", ...) chosen for this user; null when the account does not give one.
 */
public class User {

    private String firstName;
    private String lastName;
    private String mailAddress;
    private String phoneNumber;
    private String language;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
