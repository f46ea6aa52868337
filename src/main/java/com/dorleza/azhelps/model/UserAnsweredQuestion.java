/*
 * Stores a user's answer to a question in Realm, with static helpers that snapshot answers from
 * Question objects one by one or as a list.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;
import io.realm.UserAnsweredQuestionRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class UserAnsweredQuestion extends RealmObject implements UserAnsweredQuestionRealmProxyInterface {
    /**
     * Holds the user's first name as given, not an id, so two users with the same first name
     * cannot be told apart here.
     */
    private String userName;
    private Question question;
    private String answer;

    /**
     * Copies the question's current answer into a separate field while linking the same Question
     * object, so a later change to the question's answer does not update this copy. The result is
     * not yet managed by Realm. Both arguments must be non-null.
     */
    public static UserAnsweredQuestion createFromQuestion(User user, Question question) {
        UserAnsweredQuestion userAnsweredQuestion = new UserAnsweredQuestion();

        userAnsweredQuestion.setUserName(user.getFirstName());
        userAnsweredQuestion.setQuestion(question);
        userAnsweredQuestion.setAnswer(question.getAnswer());

        return userAnsweredQuestion;
    }

    /**
     * Keeps the input order and returns an empty list for an empty input; a null list throws when
     * iterated.
     */
    public static List<UserAnsweredQuestion> createFromQuestionsList(User user, List<Question> questions) {
        List<UserAnsweredQuestion> userAnsweredQuestions = new ArrayList<>();
        for (Question question : questions) {
            userAnsweredQuestions.add(createFromQuestion(user, question));
        }

        return userAnsweredQuestions;
    }

    public String getAnswer() {
        return realmGet$answer();
    }

    public Question getQuestion() {
        return realmGet$question();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    /**
     * Plain field reads that a managed Realm proxy overrides with database reads.
     */
    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public Question realmGet$question() {
        return question;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$question(Question question) {
        this.question = question;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    public void setQuestion(Question question) {
        realmSet$question(question);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }
}
