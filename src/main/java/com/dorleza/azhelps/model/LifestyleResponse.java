/*
 * Holds a parsed lifestyle reply: the article list, plus a map from section name to a list of
 * strings. getRealmSections converts that map into LifestyleSection objects with RealmString
 * lists.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.utils.RealmListConverter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LifestyleResponse {

    List<LifestyleContent> articles;
    Map<String, List<String>> sections;

    public List<LifestyleContent> getArticles() {
        return articles;
    }

    /**
     * Builds a new list on every call, one section per map entry in the map's iteration order. A
     * null sections map throws NullPointerException.
     */
    public List<LifestyleSection> getRealmSections() {
        List<LifestyleSection> lifestyleSections = new ArrayList<>();

        for (Map.Entry<String, List<String>> e : sections.entrySet()) {
            String key = e.getKey();
            RealmList<RealmString> realmStrings = RealmListConverter.stringsToRealmList(e.getValue());
            lifestyleSections.add(new LifestyleSection(key, realmStrings));
        }

        return lifestyleSections;
    }

    public void setArticles(List<LifestyleContent> articles) {
        this.articles = articles;
    }

}
