/*
 * One city row: its name and its group letter, A–Z or #.
 */
package com.ralrora.v6.activity.city;

public class CityItem {
    public String name;
    public String letter;
}
