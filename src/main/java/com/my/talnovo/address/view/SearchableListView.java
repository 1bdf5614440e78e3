/*
 * Lets the address screen give a tab its search box, ask whether it filters, and reload it.
 */
package com.my.talnovo.address.view;

import com.my.talnovo.common.view.SearchEditext;

/** A list tab of the address screen that filters by the screen's search box. */
public interface SearchableListView {
    boolean isSearchable();

    void setSearchView(SearchEditext searchView);

    void refreshAddressList();
}
