/*
 * Mutable pair of a title and an integer count.
 */
package com.ralrora.v6.component.vm;

public class TitledCount {

    public String title;
    public int count;

    public TitledCount(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
