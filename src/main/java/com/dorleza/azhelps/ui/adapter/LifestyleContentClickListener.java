/*
 * Click listener that holds one LifestyleContent with its LifestyleContentAdapter. On click it
 * calls the adapter's onContentClick, which passes the article to the registered content click
 * action.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.LifestyleContent;

final class LifestyleContentClickListener implements View.OnClickListener {

    private final LifestyleContent content;

    private final LifestyleContentAdapter adapter;

    private LifestyleContentClickListener(LifestyleContentAdapter adapter, LifestyleContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    /**
     * Factory in place of the private constructor; each call returns a new listener for the given
     * article.
     */
    public static View.OnClickListener create(LifestyleContentAdapter adapter, LifestyleContent content) {
        return new LifestyleContentClickListener(adapter, content);
    }

    @Override
    public void onClick(View v) {
        adapter.onContentClick(content, v);
    }
}
