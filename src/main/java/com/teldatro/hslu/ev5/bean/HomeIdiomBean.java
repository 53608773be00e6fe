/*
 * One idiom text per stored row; SearchActivity loads every row and matches its idiom by
 * substring.
 */
package com.teldatro.hslu.ev5.bean;

import java.io.Serializable;

/**
 * An idiom of the home list, stored in the database on the first open.
 */
public class HomeIdiomBean implements Serializable {
    private String idiom;

    public HomeIdiomBean(String idiom) {
        this.idiom = idiom;
    }

    public String getIdiom() {
        return idiom;
    }
}
