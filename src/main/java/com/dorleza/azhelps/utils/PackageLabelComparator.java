/*
 * Orders ResolveInfo entries alphabetically by their user-visible labels, ignoring case, using the
 * package manager to load each label.
 */
package com.dorleza.azhelps.utils;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class PackageLabelComparator implements Comparator {
    private final PackageManager packageManager;

    private PackageLabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static Comparator create(PackageManager packageManager) {
        return new PackageLabelComparator(packageManager);
    }

    @Override
    public int compare(Object a, Object b) {
        // Labels load again on every comparison; anything other than a ResolveInfo throws
        // ClassCastException.
        String aLabel = ((ResolveInfo) a).loadLabel(packageManager).toString();
        String bLabel = ((ResolveInfo) b).loadLabel(packageManager).toString();
        return aLabel.compareToIgnoreCase(bLabel);
    }
}
