/*
 * Wraps one page of results: its number, a count and items of type T.
 */
package com.ralrora.v6.api.bean.yay;

import java.util.List;

public class YAYPageResponse<T> {

    public int page;
    public int count;
    public List<T> data;
}
