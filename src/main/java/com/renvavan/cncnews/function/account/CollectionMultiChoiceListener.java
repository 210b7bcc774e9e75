/*
 * Only the title is kept up to date: each check or uncheck sets it to the list's checked count,
 * for example 3 after three rows are checked.
 */
package com.renvavan.cncnews.function.account;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

/**
 * The list's multiple choice mode: its title counts the rows checked.
 */
class CollectionMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    final CollectionInforMationHomeActivity activity;

    CollectionMultiChoiceListener(CollectionInforMationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(String.valueOf(activity.swipeListView.getCheckedItemCount()));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False: the menu needs no update.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // False: clicks on menu items are left unhandled here.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
