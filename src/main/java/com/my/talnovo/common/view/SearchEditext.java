/*
 * Wraps a search field in a LinearLayout built from view_search_editext and hands the field out,
 * so a screen can read its text and attach text watchers. The field is looked up once, in the
 * constructor.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.my.talnovo.R;

/** A search box; the screen reads its text through getEtSearch(). */
public class SearchEditext extends LinearLayout {
    private final EditText etSearch;

    public SearchEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_search_editext, this);
        etSearch = findViewById(R.id.et_search);
    }

    public EditText getEtSearch() {
        return etSearch;
    }
}
