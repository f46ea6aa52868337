/*
 * Represents one entry in a lifestyle filter list: either a section header, or a selectable filter
 * tagged with the header name it belongs to. It can be passed between Android components as a
 * Parcelable. filtersFromLifestyle turns an article's tag lists into filters. matches checks an
 * article by choosing the tag list named by the filter's header and comparing titles ignoring
 * case. equals and hashCode use all three fields, and equals compares title case-sensitively.
 */
package com.dorleza.azhelps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorleza.azhelps.realm.RealmString;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class LifestyleFilter implements Parcelable {

    /**
     * Header names are used both when building filters and when matching them; matches compares
     * them ignoring case.
     */
    private static final String MEDICATION_HEADER_NAME = "medications";
    private static final String CATEGORY_HEADER_NAME = "categories";
    private static final String TYPE_HEADER_NAME = "types";
    private static final String CONDITION_HEADER_NAME = "conditions";

    public static final Creator<LifestyleFilter> CREATOR = new Creator<LifestyleFilter>() {
        @Override
        public LifestyleFilter createFromParcel(Parcel in) {
            return new LifestyleFilter(in);
        }

        @Override
        public LifestyleFilter[] newArray(int size) {
            return new LifestyleFilter[size];
        }
    };
    /**
     * Public final fields, so an instance cannot change after construction.
     */
    public final boolean isHeader;
    public final String header;
    public final String title;

    /**
     * Reads the flag byte, then header, then title, in the same order writeToParcel writes them.
     * Changing one order without the other swaps the values.
     */
    protected LifestyleFilter(Parcel in) {
        isHeader = in.readByte() != 0;
        header = in.readString();
        title = in.readString();
    }

    protected LifestyleFilter(boolean isHeader, String header, String title) {
        this.isHeader = isHeader;
        this.header = header;
        this.title = title;
    }

    /**
     * Adds one non-header filter per tag value. Duplicate values give duplicate filters, and a
     * null list throws NullPointerException.
     */
    private static void addFiltersFromContent(List<LifestyleFilter> filters, String header, RealmList<RealmString> contents) {
        for (RealmString content : contents) {
            filters.add(LifestyleFilter.newFilter(header, content.getValue()));
        }
    }

    /**
     * Result order is all categories, then conditions, medications and types, each in list order;
     * conditionExclusions is not read. For example, categories [Diet] and types [Video] give
     * filter(categories, Diet) followed by filter(types, Video).
     */
    public static List<LifestyleFilter> filtersFromLifestyle(LifestyleContent content) {
        List<LifestyleFilter> filters = new ArrayList<>();

        addFiltersFromContent(filters, CATEGORY_HEADER_NAME, content.getCategories());
        addFiltersFromContent(filters, CONDITION_HEADER_NAME, content.getConditions());
        addFiltersFromContent(filters, MEDICATION_HEADER_NAME, content.getMedications());
        addFiltersFromContent(filters, TYPE_HEADER_NAME, content.getTypes());

        return filters;
    }

    public static LifestyleFilter newFilter(String header, String title) {
        return new LifestyleFilter(false, header, title);
    }

    /**
     * A header keeps its text in title and has a null header, so matches(LifestyleContent) always
     * returns false for it.
     */
    public static LifestyleFilter newHeader(String title) {
        return new LifestyleFilter(true, null, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean areEqual;

        if (this == other) {
            areEqual = true;
        } else if (other == null || getClass() != other.getClass()) {
            areEqual = false;
        } else {
            LifestyleFilter that = (LifestyleFilter) other;

            // Title is compared case-sensitively and must be non-null. Filters titled "Diet" and
            // "diet" are unequal here, although matchesTitle treats them as the same.
            areEqual = isHeader == that.isHeader && (header != null ? header.equals(that.header) : that.header == null) && title.equals(that.title);
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal filters hash alike; a null title
        // throws here just as it does in equals.
        int result = isHeader ? 1 : 0;
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + title.hashCode();
        return result;
    }

    /**
     * The header chooses which list to search, ignoring case, so a header of "CONDITIONS" still
     * searches conditions. Header entries and unknown headers always return false.
     */
    public boolean matches(LifestyleContent content) {
        boolean matches;

        if (CATEGORY_HEADER_NAME.equalsIgnoreCase(header)) {
            matches = matchesTitle(content.getCategories());
        } else if (CONDITION_HEADER_NAME.equalsIgnoreCase(header)) {
            matches = matchesTitle(content.getConditions());
        } else if (MEDICATION_HEADER_NAME.equalsIgnoreCase(header)) {
            matches = matchesTitle(content.getMedications());
        } else if (TYPE_HEADER_NAME.equalsIgnoreCase(header)) {
            matches = matchesTitle(content.getTypes());
        } else {
            matches = false;
        }

        return matches;
    }

    /**
     * Delegates to equals, so case matters here, unlike in matches(LifestyleContent).
     */
    public boolean matches(LifestyleFilter other) {
        return this.equals(other);
    }

    /**
     * Stops at the first value equal to the title ignoring case. An empty list returns false.
     */
    public boolean matchesTitle(Iterable<RealmString> strings) {
        boolean matches = false;

        for (RealmString content : strings) {
            if (matchesTitle(content.getValue())) {
                matches = true;
                break;
            }
        }

        return matches;
    }

    /**
     * this.title must be non-null; a null argument returns false.
     */
    public boolean matchesTitle(String title) {
        return this.title.equalsIgnoreCase(title);
    }

    @Override
    public String toString() {
        return "LifestyleFilter{" +
                "isHeader=" + isHeader +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Writes the flag as one byte (1 for a header, 0 otherwise), then header, then title, matching
     * the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(header);
        dest.writeString(title);
    }

}
