// Replacement for the maker's file parameters (com.u1city.androidframe): a file's type (its folder) and name.
package com.u1city.androidframe.common.f;

public class c {
    int type;
    String name;

    public void a(int type) {
        this.type = type;
    }

    public void a(String name) {
        this.name = name;
    }
}
