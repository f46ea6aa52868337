/*
 * Nine accessor pairs with no bodies; the two amounts are Strings, not numbers, and the two dates
 * are java.util.Date.
 */
package io.realm;

import java.util.Date;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.SavingsCard: one realmGet$/realmSet$ pair per stored field.
 */
public interface SavingsCardRealmProxyInterface {
    public String realmGet$bin();
    public void realmSet$bin(String value);
    public String realmGet$groupNumber();
    public void realmSet$groupNumber(String value);
    public boolean realmGet$hasSavingsHistory();
    public void realmSet$hasSavingsHistory(boolean value);
    public Date realmGet$lastDateUpdated();
    public void realmSet$lastDateUpdated(Date value);
    public String realmGet$lastTransactionAmount();
    public void realmSet$lastTransactionAmount(String value);
    public Date realmGet$lastTransactionDate();
    public void realmSet$lastTransactionDate(Date value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$pcn();
    public void realmSet$pcn(String value);
    public String realmGet$totalSavingsAmount();
    public void realmSet$totalSavingsAmount(String value);
}
