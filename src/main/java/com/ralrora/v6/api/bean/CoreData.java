/*
 * Holds a title and value pair for display.
 */
package com.ralrora.v6.api.bean;

public class CoreData {
    public String title;
    public String value;
    public CoreData(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
