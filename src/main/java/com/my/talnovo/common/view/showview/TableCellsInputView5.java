/*
 * Rebuilds a vertical stack of five-cell lines from a list of TableCellsRow, one line per row.
 * Each cell is a TextView, or an EditText when its edit flag is set, and is bold or plain as its
 * flag says.
 */
package com.my.talnovo.common.view.showview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.shared.core.common.view.table.TableCellsRow;

/** A five-column table; the first row given is the header. Bold and editable per cell as each row says. */
public class TableCellsInputView5 extends LinearLayout {

    public TableCellsInputView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<TableCellsRow> rows) {
        // Clearing first makes each call replace the table, and an empty list leaves it blank.
        // Every row, the first included, is built the same way; only its flags make it look
        // different.
        removeAllViews();
        for (TableCellsRow row : rows) {
            LinearLayout line = new LinearLayout(getContext());
            addCell(line, row.text1, row.bold1, row.edit1);
            addCell(line, row.text2, row.bold2, row.edit2);
            addCell(line, row.text3, row.bold3, row.edit3);
            addCell(line, row.text4, row.bold4, row.edit4);
            addCell(line, row.text5, row.bold5, row.edit5);
            addView(line);
        }
    }

    private void addCell(LinearLayout line, String text, boolean bold, boolean edit) {
        TextView cell = edit ? new EditText(getContext()) : new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(13);
        cell.setPadding(4, 16, 4, 16);
        cell.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
