/*
 * A plain holder that pairs a count with a name in public, mutable fields.
 */
package com.pelranex.util.cart;

public class ListProductCountAndName {
    public Integer count;
    public String name;

    public ListProductCountAndName(Integer count, String name) {
        this.count  = count;
        this.name   = name;
    }
}
