/*
 * Parses the types answer on two levels. IdiomTotalBean reads a title and a cates array, building
 * one IdiomCatesBean per entry, and each of those reads its title and idiom strings through
 * BasicDataBean.strings. The outer class holds no data. Everything is Serializable, so a total's
 * categories can travel in an intent.
 */
package com.teldatro.hslu.ev5.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The idiom server's type lists: totals, each a title and its categories, each category a title
 * and its idioms.
 */
public class IdiomTypeBean implements Serializable {

    public static class IdiomTotalBean implements Serializable {
        private final String title;
        private final ArrayList<IdiomCatesBean> cates = new ArrayList<>();

        public IdiomTotalBean(JSONObject json) {
            title = json.optString("title");
            JSONArray array = json.optJSONArray("cates");
            // A missing cates array leaves the list empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                cates.add(new IdiomCatesBean(array.optJSONObject(i)));
            }
        }

        public String getTitle() {
            return title;
        }

        public List<IdiomCatesBean> getCates() {
            return cates;
        }
    }

    public static class IdiomCatesBean implements Serializable {
        private final String title;
        private final ArrayList<String> idiom;

        public IdiomCatesBean(JSONObject json) {
            title = json.optString("title");
            idiom = BasicDataBean.strings(json.optJSONArray("idiom"));
        }

        public String getTitle() {
            return title;
        }

        public List<String> getIdiom() {
            return idiom;
        }
    }
}
