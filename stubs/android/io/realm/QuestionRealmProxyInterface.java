package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.Question: one realmGet$/realmSet$ pair per stored field.
 */
public interface QuestionRealmProxyInterface {
    public RealmList realmGet$answers();
    public void realmSet$answers(RealmList answers);
    public boolean realmGet$isMultipleSelection();
    public void realmSet$isMultipleSelection(boolean isMultipleSelection);
    public String realmGet$layout();
    public void realmSet$layout(String layout);
    public int realmGet$questionCode();
    public void realmSet$questionCode(int questionCode);
    public String realmGet$questionText();
    public void realmSet$questionText(String questionText);
}
