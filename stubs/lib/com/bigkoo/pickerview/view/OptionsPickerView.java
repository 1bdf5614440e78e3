// Stand-in for the Android-PickerView 4.1 library (com.bigkoo.pickerview), written here because no registry serves it.
// Only the members this app calls: a dialog with one list per level (the later levels follow the earlier picks);
// "确定" reports the picked indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];
    private final ListView[] columns = new ListView[3];
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        show(null);
    }

    /** {@code v} is handed back to the listener with the picked indexes. */
    public void show(View v) {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.outSideColor);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", x -> dialog.dismiss()), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button(context, "确定", x -> {
            dialog.dismiss();
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(-1, 1));
        LinearLayout wheels = new LinearLayout(context);
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            int level = i;
            columns[i] = new ListView(context);
            columns[i].setOnItemClickListener((parent, view, position, id) -> select(level, position));
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, (int) (220 * context.getResources().getDisplayMetrics().density), 1));
        }
        root.addView(wheels);
        fill(0);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 30, 0, 30);
        button.setTextColor(options.textColorCenter);
        button.setOnClickListener(listener);
        return button;
    }

    private void select(int level, int position) {
        selected[level] = position;
        for (int i = level + 1; i < 3 && options.isRestoreItem; i++) {
            selected[i] = 0;
        }
        fill(level);
    }

    /** Shows the items of each list from {@code level} on, for the picks before it. */
    private void fill(int level) {
        for (int i = level; i < 3 && columns[i] != null; i++) {
            List<?> items = i == 0 ? options1Items
                    : i == 1 ? at(options2Items, selected[0]) : at(at(options3Items, selected[0]), selected[1]);
            List<String> names = new ArrayList<>();
            for (Object item : items != null ? items : new ArrayList<>()) {
                names.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            selected[i] = Math.max(0, Math.min(selected[i], names.size() - 1));
            int column = i;
            columns[i].setAdapter(new ArrayAdapter<String>(options.context, android.R.layout.simple_list_item_1, names) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextSize(options.textSizeContent);
                    view.setTextColor(position == selected[column] ? options.textColorCenter : options.textColorOut);
                    return view;
                }
            });
            columns[i].setSelection(selected[i]);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
