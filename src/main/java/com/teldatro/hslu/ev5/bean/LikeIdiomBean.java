/*
 * One favourite per row, keyed by the idiom text. DetailActivity adds one row on like and deletes
 * every row with that text on unlike.
 */
package com.teldatro.hslu.ev5.bean;

import java.io.Serializable;

/**
 * A favourite idiom, stored in the database; rows keep the order they were added in.
 */
public class LikeIdiomBean implements Serializable {
    private String idiom;

    public LikeIdiomBean(String idiom) {
        this.idiom = idiom;
    }

    public String getIdiom() {
        return idiom;
    }
}
