/*
 * Holds the basic part of an idiom answer. The JSON constructor fills each text with optString and
 * each list with strings, so an absent key never leaves a null field. It is Serializable so
 * DetailActivity can put it into fragment arguments and the share intent; the no-arg constructor
 * gives an all-empty bean.
 */
package com.teldatro.hslu.ev5.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An idiom's basic data from the idiom server. Missing texts are empty, missing lists empty.
 */
public class BasicDataBean implements Serializable {
    private String title = "";
    private String pinyin = "";
    private String interpretation = "";
    private String source = "";
    private String story = "";
    private String example = "";
    private ArrayList<String> synonyms = new ArrayList<>();
    private ArrayList<String> antonyms = new ArrayList<>();

    public BasicDataBean() {
    }

    public BasicDataBean(JSONObject json) {
        // optString gives an empty string for a missing key; DetailActivity's title fallback
        // relies on that.
        title = json.optString("title");
        pinyin = json.optString("pinyin");
        interpretation = json.optString("interpretation");
        source = json.optString("source");
        story = json.optString("story");
        example = json.optString("example");
        synonyms = strings(json.optJSONArray("synonyms"));
        antonyms = strings(json.optJSONArray("antonyms"));
    }

    /**
     * A null array gives an empty list. Example: ["a", 3] gives "a" and "3", since optString turns
     * non-strings into text. IdiomCatesBean uses it too.
     */
    public static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getSource() {
        return source;
    }

    public String getStory() {
        return story;
    }

    public String getExample() {
        return example;
    }

    /**
     * Returns the bean's own list, so a caller that changes it changes the bean.
     */
    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
