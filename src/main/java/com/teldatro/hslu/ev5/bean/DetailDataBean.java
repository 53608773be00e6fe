/*
 * Carries the detail part of an idiom answer beside BasicDataBean; both travel in the fragment
 * arguments as Serializable. Missing keys give empty strings, and the no-arg constructor leaves
 * both fields empty.
 */
package com.teldatro.hslu.ev5.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An idiom's detail data from the idiom server: its explanation and grammar.
 */
public class DetailDataBean implements Serializable {
    private String explain = "";
    private String grammar = "";

    public DetailDataBean() {
    }

    public DetailDataBean(JSONObject json) {
        explain = json.optString("explain");
        grammar = json.optString("grammar");
    }

    public String getExplain() {
        return explain;
    }

    public String getGrammar() {
        return grammar;
    }
}
