/*
 * Models one questionnaire question for both Gson and Realm. The @SerializedName keys map the
 * question text, code, layout, multiple-selection flag and list of answer choices from JSON, and
 * those fields are read and written through the realmGet$/realmSet$ methods. The chosen answer is
 * held separately in answer, whose getter and setter touch the field directly.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmString;
import com.google.gson.annotations.SerializedName;

import io.realm.QuestionRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Question extends RealmObject implements QuestionRealmProxyInterface {
    /**
     * Named values for questionCode.
     */
    public static final int CODE_IS_THE_FIRST_TIME_USING_USING_AZ_MEDS = 1;
    public static final int CODE_AM_I_PATIENT_OR_CAREGIVER = 0;
    @SerializedName(value = "question_text")
    private String questionText;
    @SerializedName(value = "question_code")
    private int questionCode;
    @SerializedName(value = "layout")
    private String layout;
    @SerializedName(value = "is_multiple_selection")
    private boolean isMultipleSelection;
    /**
     * Answer choices, each one a RealmString; null until set or deserialized.
     */
    @SerializedName(value = "answers")
    private RealmList<RealmString> answers;
    private String answer;


    /**
     * Reads the field directly, unlike the other getters, which go through realmGet$.
     */
    public String getAnswer() {
        return answer;
    }

    public RealmList<RealmString> getAnswers() {
        return realmGet$answers();
    }

    public void setAnswers(RealmList<RealmString> answers) {
        realmSet$answers(answers);
    }

    public String getLayout() {
        return realmGet$layout();
    }

    public void setLayout(String layout) {
        realmSet$layout(layout);
    }

    public int getQuestionCode() {
        return realmGet$questionCode();
    }

    public void setQuestionCode(int questionCode) {
        realmSet$questionCode(questionCode);
    }

    public String getQuestionText() {
        return realmGet$questionText();
    }

    public void setQuestionText(String questionText) {
        realmSet$questionText(questionText);
    }

    public boolean isMultipleSelection() {
        return realmGet$isMultipleSelection();
    }

    public void setIsMultipleSelection(boolean isMultipleSelection) {
        realmSet$isMultipleSelection(isMultipleSelection);
    }



    public void setAnswer(String answer) {
        this.answer = answer;
    }


    /**
     * The interface signature uses a raw RealmList, so getAnswers hands it back as
     * RealmList<RealmString> with no check on the element types.
     */
    @Override
    public RealmList realmGet$answers() {
        return answers;
    }

    @Override
    public boolean realmGet$isMultipleSelection() {
        return isMultipleSelection;
    }

    @Override
    public String realmGet$layout() {
        return layout;
    }

    @Override
    public int realmGet$questionCode() {
        return questionCode;
    }

    @Override
    public String realmGet$questionText() {
        return questionText;
    }

    @Override
    public void realmSet$answers(RealmList answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$isMultipleSelection(boolean isMultipleSelection) {
        this.isMultipleSelection = isMultipleSelection;
    }

    @Override
    public void realmSet$layout(String layout) {
        this.layout = layout;
    }

    @Override
    public void realmSet$questionCode(int questionCode) {
        this.questionCode = questionCode;
    }

    @Override
    public void realmSet$questionText(String questionText) {
        this.questionText = questionText;
    }
}
