/*
 * Stores one contact's name and phone number, plus a second phone string for display and two name
 * strings kept for T9 keypad matching. Everything is set by the single constructor; setters cover
 * name, phone and the two T9 strings.
 */
package com.jalbevo.quickstart.entity;

public class Contact {
    private String name;
    private String phone;
    /**
     * Has a getter but no setter, so the only way to get a different value is to build a new
     * Contact.
     */
    private String showPhone;
    private String nameT9;
    private String nameT9Simple;

    public Contact(String name, String phone, String showPhone, String nameT9, String nameT9Simple) {
        this.name = name;
        this.phone = phone;
        this.showPhone = showPhone;
        this.nameT9 = nameT9;
        this.nameT9Simple = nameT9Simple;
    }

    public String getName() {
        return name;
    }

    public String getNameT9() {
        return nameT9;
    }

    public String getNameT9Simple() {
        return nameT9Simple;
    }

    public String getPhone() {
        return phone;
    }

    public String getShowPhone() {
        return showPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameT9(String nameT9) {
        this.nameT9 = nameT9;
    }

    public void setNameT9Simple(String nameT9Simple) {
        this.nameT9Simple = nameT9Simple;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
