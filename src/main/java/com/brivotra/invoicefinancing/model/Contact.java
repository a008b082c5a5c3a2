package com.brivotra.invoicefinancing.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A mail recipient: a phone contact or an address typed or given by the server. Contacts sort by
 * name, case ignored, and print as their e-mail address.
 */
public class Contact implements Comparable<Contact> {

    private String name;
    private String email;
    private String photo;
    private int color;
    private List<String> phoneNumbers = new ArrayList<>();

    public Contact() {
    }

    public Contact(String name, String email) {
        this.name = name;
        this.email = email;
    }

    /**
     * An address alone; with nameFromEmail the address is also the name shown.
     */
    public Contact(String email, boolean nameFromEmail) {
        this.email = email;
        if (nameFromEmail) {
            this.name = email;
        }
    }

    /**
     * A phone contact found by its address, named by it, with its phone numbers.
     */
    public Contact(String email, ArrayList<String> phoneNumbers) {
        this.name = email;
        this.email = email;
        this.phoneNumbers = phoneNumbers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The photo's content Uri as a string, or null.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The ARGB colour behind the initial when there is no photo.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public int compareTo(Contact other) {
        return sortKey(name).compareTo(sortKey(other.name));
    }

    private static String sortKey(String value) {
        return value == null ? "" : value.toLowerCase(Locale.getDefault());
    }

    @Override
    public String toString() {
        return email;
    }
}
