/*
 * Holds the text of five cells plus a bold flag and an editable flag for each cell, all as public
 * fields that callers read and may change.
 */
package app.shared.core.common.view.table;

/** One row of a 5-column table: a header row (text, bold, editable per column) or a plain row. */
public class TableCellsRow {
    public String text1, text2, text3, text4, text5;
    public boolean bold1, bold2, bold3, bold4, bold5;
    public boolean edit1, edit2, edit3, edit4, edit5;

    /**
     * Sets the texts through the short constructor first, then the ten flags.
     */
    public TableCellsRow(String text1, boolean bold1, boolean edit1, String text2, boolean bold2, boolean edit2,
                         String text3, boolean bold3, boolean edit3, String text4, boolean bold4, boolean edit4,
                         String text5, boolean bold5, boolean edit5) {
        this(text1, text2, text3, text4, text5);
        this.bold1 = bold1; this.bold2 = bold2; this.bold3 = bold3; this.bold4 = bold4; this.bold5 = bold5;
        this.edit1 = edit1; this.edit2 = edit2; this.edit3 = edit3; this.edit4 = edit4; this.edit5 = edit5;
    }

    /**
     * Leaves every bold and edit flag false, which is Java's default for boolean fields.
     */
    public TableCellsRow(String text1, String text2, String text3, String text4, String text5) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }
}
