/*
 * Builds a plain dialog in code, with a title text above a list. Callers set the title through
 * titleView, fill the list with setItems and assign onSelectListener before showing the public
 * dialog.
 */
package app.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.common.widget.option.OptionItem;

/** A dialog listing options under a title; a pick closes it and tells onSelectListener the name and tag. */
public class OutPeopleDialog {
    public final Dialog dialog;
    public final TextView titleView;
    public OnSelectListener onSelectListener;
    /**
     * Kept parallel to adapter: row n shows items.get(n).getName(), so a clicked position indexes
     * straight into items.
     */
    private final List<OptionItem> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public OutPeopleDialog(Activity activity) {
        dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        // These padding values are in pixels, not dp.
        titleView.setPadding(36, 36, 36, 24);
        titleView.setTextSize(17);
        content.addView(titleView);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes before reporting, so the dialog goes away even when no listener is set.
                dialog.dismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(items.get(position).getName(), items.get(position).getTag());
                }
            }
        });
        content.addView(listView);
        dialog.setContentView(content);
    }

    public void setItems(List<OptionItem> options) {
        // Both lists are cleared and refilled together to keep their positions matching; an empty
        // list leaves the dialog with only its title.
        items.clear();
        items.addAll(options);
        adapter.clear();
        for (OptionItem item : options) {
            adapter.add(item.getName());
        }
    }

    public interface OnSelectListener {
        void onSelect(String name, Object item);
    }
}
