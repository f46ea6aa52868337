package com.dorleza.azhelps.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.Question;

import java.util.ArrayList;

/**
 * Custom view to display a question with multiple choices. Inflates a specific XML view depending if the required
 * layout display is either horizontal or vertical
 */

public class QuestionView extends RelativeLayout
{
	/**
	 * Stays null with the XML constructors, which also skip inflateAnswers, so the bound views
	 * stay null until setQuestion is called.
	 */
	private Question question;

	@BindView(R.id.error)
	TextView error;

	@BindView(R.id.question)
	TextView questionTextView;

	@BindView(R.id.radio_group)
	RadioGroup answers;

	private int horizontalSpacing;


	public QuestionView(Context context)
	{
		super(context);

		horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.radio_buttons_horizontal_spacing);
	}

	public QuestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.radio_buttons_horizontal_spacing);
	}

	public QuestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.radio_buttons_horizontal_spacing);
	}

	public QuestionView(Context context, Question question)
	{
		super(context);

		this.question = question;
		horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.radio_buttons_horizontal_spacing);
		inflateAnswers();
	}

	/**
	 * Inflates the correct layout for the provided question
	 */
	private void inflateAnswers()
	{
		View linearFlowAnswersContainer;
		// Any value other than "horizontal", including null, gives the vertical layout.
		if ("horizontal".equals(question.getLayout()))
		{
			linearFlowAnswersContainer = inflate(getContext(), R.layout.question_view_horizontal_layout, this);
		}
		else // vertical layout
		{
			linearFlowAnswersContainer = inflate(getContext(), R.layout.question_view_vertical_layout, this);
		}

		ButterKnife.bind(this, linearFlowAnswersContainer);

		// Remove the radio buttons already present inside the container
		int childrenCount = answers.getChildCount();
		// Buttons are collected first and removed afterwards, because removing by index while
		// looping would shift the later children and skip some.
		ArrayList<RadioButton> radioButtons = new ArrayList<>();
		for (int i = 0; i< childrenCount; i++)
		{
			View view = answers.getChildAt(i);
			if (view instanceof RadioButton)
			{
				radioButtons.add((RadioButton) view);
			}
		}

		for (RadioButton button : radioButtons)
		{
			answers.removeView(button);
		}

		// Sets the text of the question
		questionTextView.setText(question.getQuestionText());

		// Adds the choices buttons to the layout
		float scale = getResources().getDisplayMetrics().density;
		int index = 0;
		for (int i = 0; i < question.getAnswers().size(); i++)
		{
			RealmString realmString = question.getAnswers().get(i);
			AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
			// Ids run 1..n in answer order, so getAnsweredQuestion can find the checked button
			// with findViewById.
			int radioButtonId = ++index;
			radioButton.setId(radioButtonId);
			radioButton.setText(realmString.getValue());
			radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
			radioButton.setButtonDrawable(R.drawable.checkbox_radiobutton_selector);
			// 10 dp of left padding in pixels: density 2.0 gives 20 px.
			radioButton.setPadding(Math.round(10 *scale), 0, 0, 0);
			answers.addView(radioButton);

			// Width 0 with weight 1 gives each choice an equal share of the row. The spacing
			// margin goes only before the second and later choices.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
			if (i > 0)
			{
				layoutParams.setMargins(horizontalSpacing, 0, 0, 0);
			}
			radioButton.setLayoutParams(layoutParams);
		}

		// The group's weight is the answer count plus one half: 3 answers give 3.5.
		RadioGroup.LayoutParams layoutParams =
				new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
						question.getAnswers().size() + .5f);

		answers.setLayoutParams(layoutParams);
	}

	/**
	 * Checks the user choice and set it to the answer of the question
	 */
	public Question getAnsweredQuestion()
	{
		// A choice must be checked first. With none the id is -1, no view is found and reading its
		// text fails.
		int id = answers.getCheckedRadioButtonId();
		RadioButton radioButton = (RadioButton) answers.findViewById(id);
		// The stored answer is the visible text of the choice, so setAnswer must be given the same
		// text.
		String answer = radioButton.getText().toString();
		question.setAnswer(answer);
		return question;
	}

	public RadioGroup getAnswers()
	{
		return answers;
	}

	public Question getQuestion()
	{
		return question;
	}

	/**
	 * Checks the choice whose text matches the given answer
	 */
	public void setAnswer(String answer)
	{
		// Only the first choice whose text matches is checked. With no match the group is left as
		// it was.
		int count = answers.getChildCount();
		for (int i = 0; i < count; i++)
		{
			View view = answers.getChildAt(i);
			if (view instanceof RadioButton)
			{
				RadioButton radioButton = (RadioButton) view;
				if (radioButton.getText().equals(answer))
				{
					radioButton.setChecked(true);
					break;
				}
			}
		}
	}

	/**
	 * Indicates if an error msg should be showing (due to invalid answer from the user)
	 */
	public void setError(String msg)
	{
		// Null or empty hides the error line. Any other text is shown.
		if (TextUtils.isEmpty(msg))
		{
			error.setVisibility(GONE);
		}
		else
		{
			error.setText(msg);
			error.setVisibility(VISIBLE);
		}
	}

	/**
	 * Delete choices, change the question and re_draw the choice depending of the new question's layout type
	 */
	public void setQuestion(Question question)
	{
		this.question = question;
		removeAllViews();
		inflateAnswers();
	}
}
