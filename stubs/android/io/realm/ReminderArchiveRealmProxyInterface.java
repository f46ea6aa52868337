/*
 * Ten accessor pairs with no bodies: date is a java.util.Date, taken and
 * shouldRepresentOnlyRefillReminder are primitive booleans, and all other fields are Strings.
 */
package io.realm;

import java.util.Date;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.ReminderArchive: one realmGet$/realmSet$ pair per stored field.
 */
public interface ReminderArchiveRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date date);
    public String realmGet$epsilonCode();
    public void realmSet$epsilonCode(String epsilonCode);
    public String realmGet$id();
    public void realmSet$id(String id);
    public String realmGet$medicationBrandName();
    public void realmSet$medicationBrandName(String medicationBrandName);
    public String realmGet$medicationGenericName();
    public void realmSet$medicationGenericName(String medicationGenericName);
    public String realmGet$piText();
    public void realmSet$piText(String piText);
    public String realmGet$piUrl();
    public void realmSet$piUrl(String piUrl);
    public String realmGet$prescriptionId();
    public void realmSet$prescriptionId(String prescriptionId);
    public boolean realmGet$shouldRepresentOnlyRefillReminder();
    public void realmSet$shouldRepresentOnlyRefillReminder(boolean shouldRepresentOnlyRefillReminder);
    public boolean realmGet$taken();
    public void realmSet$taken(boolean taken);
}
