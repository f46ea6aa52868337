/*
 * Stores a titled section with its tag strings as a Realm object, and sorts lists of sections so
 * that a section titled Conditions, in any letter case, comes first. Equality and hashing use both
 * title and tags, while ordering looks at the title alone. Every public getter and setter goes
 * through the realmGet$/realmSet$ methods of the proxy interface rather than touching the fields
 * directly.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmString;

import io.realm.LifestyleSectionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LifestyleSection extends RealmObject implements LifestyleSectionRealmProxyInterface, Comparable<LifestyleSection> {
    private String title;
    private RealmList<RealmString> tags;

    /**
     * Realm needs a public no-argument constructor to create stored objects, and both fields stay
     * null until they are set.
     */
    public LifestyleSection(){

    }

    public LifestyleSection(String title, RealmList<RealmString> tags){
        this.title = title;
        this.tags = tags;
    }


    /**
     * Sorts a copy, so the caller's list keeps its order; for example, titles Diet, null,
     * conditions, Exercise come back as conditions, null, Diet, Exercise.
     */
    public static List<LifestyleSection> orderSections(List<LifestyleSection> sections) {
        List<LifestyleSection> list = new ArrayList<>(sections);

        Collections.sort(list);

        return list;
    }

    @Override
    public int compareTo(LifestyleSection another) {

        // This starting value covers the case where this section is Conditions: it is 0 against
        // another Conditions, and -1 otherwise so that it sorts first.
        int result = "Conditions".equalsIgnoreCase(another.getTitle()) ? 0 : -1;

        if (!"Conditions".equalsIgnoreCase(getTitle())) {
            if ("Conditions".equalsIgnoreCase(another.getTitle())) {
                result = 1;
            } else {
                // A null title sorts after Conditions but before every other title: null against
                // null gives 0, null against a title keeps -1, and a title against null gives 1.
                if (getTitle() == null) {
                    if (another.getTitle() == null) {
                        result = 0;
                    }
                } else {
                    if (another.getTitle() == null) {
                        result = 1;
                    } else {
                        // The remaining titles use case-sensitive String order, so "Zinc" sorts
                        // before "diet".
                        result = getTitle().compareTo(another.getTitle());
                    }
                }
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LifestyleSection that = (LifestyleSection) o;

        return (realmGet$title() == null ? that.realmGet$title() == null : realmGet$title().equals(that.realmGet$title())) &&
                (realmGet$tags() == null ? that.realmGet$tags() == null : realmGet$tags().equals(that.realmGet$tags()));

    }

    public RealmList<RealmString> getTags(){
        return realmGet$tags();
    }

    public String getTitle(){
        return realmGet$title();
    }

    @Override
    public int hashCode() {
        // Mixes the title and tags hashes with the same null handling that equals uses, so equal
        // sections hash alike.
        int result = (realmGet$title() != null ? realmGet$title().hashCode() : 0);
        result = 31 * result + (realmGet$tags() != null ? realmGet$tags().hashCode() : 0);
        return result;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void setTags(RealmList<RealmString> list){
        realmSet$tags(list);
    }

    public void setTitle(String title){
        realmSet$title(title);
    }
}
