package com.brivotra.invoicefinancing.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in customer account: its company, subscription, the current user and every user of
 * the account. A new Account holds empty parts, never nulls, so readers of UserData.account can
 * dereference them before any account is stored.
 */
public class Account {

    private Company company = new Company();
    private Subscription subscription = new Subscription();
    private User user = new User();
    private List<User> users = new ArrayList<>();

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
