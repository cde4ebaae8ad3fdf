/*
 * Holds a contact's name with one of its numbers. Both are set once, in the constructor.
 */
package com.quarazo.sbh.model;

/**
 * One phone number of a contact.
 */
public class PhoneDto {
    private final String name;
    private final String number;

    public PhoneDto(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
