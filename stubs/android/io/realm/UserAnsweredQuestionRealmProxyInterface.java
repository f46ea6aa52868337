package io.realm;

import com.dorleza.azhelps.model.Question;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.UserAnsweredQuestion: one realmGet$/realmSet$ pair per stored field.
 */
public interface UserAnsweredQuestionRealmProxyInterface {
    public String realmGet$answer();
    public void realmSet$answer(String answer);
    public Question realmGet$question();
    public void realmSet$question(Question question);
    public String realmGet$userName();
    public void realmSet$userName(String userName);
}
