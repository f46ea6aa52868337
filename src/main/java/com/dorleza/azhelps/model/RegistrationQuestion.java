/*
 * Holds one registration question (its text, answer choices, selection mode, layout and chosen
 * answer) and lets Android pass it between components as a Parcel. The two static converters copy
 * each field from a Question into a new instance built by the public no-arg constructor.
 * writeToParcel and the Parcel constructor must handle the same five fields in the same order.
 */
package com.dorleza.azhelps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorleza.azhelps.utils.RealmListConverter;

import java.util.ArrayList;
import java.util.List;

public class RegistrationQuestion implements Parcelable {
	private String questionText;
	private List<String> answers;
	private boolean isMultipleSelection;
	private String layout;
	private String answer;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; if one side is reordered
	 * without the other, values land in the wrong fields.
	 */
	protected RegistrationQuestion(Parcel in) {
		questionText = in.readString();
		answers = in.createStringArrayList();
		// The flag travels as a single byte, so any nonzero byte reads back as true, matching the
		// 1 or 0 written below.
		isMultipleSelection = in.readByte() != 0;
		layout = in.readString();
		answer = in.readString();
	}

	public static final Creator<RegistrationQuestion> CREATOR = new Creator<RegistrationQuestion>() {
		@Override
		public RegistrationQuestion createFromParcel(Parcel in) {
			return new RegistrationQuestion(in);
		}

		@Override
		public RegistrationQuestion[] newArray(int size) {
			return new RegistrationQuestion[size];
		}
	};

	public String getAnswer() {
		return answer;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public String getLayout() {
		return layout;
	}

	public String getQuestionText() {
		return questionText;
	}

	public boolean isMultipleSelection() {
		return isMultipleSelection;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswers(List<String> answers) {
		this.answers = answers;
	}

	public void setIsMultipleSelection(boolean isMultipleSelection) {
		this.isMultipleSelection = isMultipleSelection;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	/**
	 * Copies the Question field by field into a fresh instance; the answers are taken through
	 * RealmListConverter.realmListToStrings instead of being assigned directly.
	 */
	public static RegistrationQuestion toRegistrationQuestion(Question question) {
		RegistrationQuestion registrationQuestion = new RegistrationQuestion();
		registrationQuestion.setQuestionText(question.getQuestionText());
		registrationQuestion.setAnswers(RealmListConverter.realmListToStrings(question.getAnswers()));
		registrationQuestion.setIsMultipleSelection(question.isMultipleSelection());
		registrationQuestion.setLayout(question.getLayout());
		registrationQuestion.setAnswer(question.getAnswer());
		return registrationQuestion;
	}

	/**
	 * Keeps the input order; an empty list gives an empty result, and a null list throws
	 * NullPointerException at the loop.
	 */
	public static List<RegistrationQuestion> toRegistrationQuestionList(List<Question> questionList) {
		List<RegistrationQuestion> registrationQuestionList = new ArrayList<>();
		for (Question question : questionList) {
			registrationQuestionList.add(toRegistrationQuestion(question));
		}
		return registrationQuestionList;
	}

	public RegistrationQuestion() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(questionText);
		dest.writeStringList(answers);
		dest.writeByte((byte) (isMultipleSelection ? 1 : 0));
		dest.writeString(layout);
		dest.writeString(answer);
	}
}
