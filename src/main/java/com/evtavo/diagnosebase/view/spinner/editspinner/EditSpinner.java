/*
 * Inflates an input with an arrow. The arrow opens a popup, and choosing an entry fills the input
 * with the cursor at its end. The adapter draws the rows, but a click writes from the spinner's
 * own copy of the items. setAdapter does not pass those items on, so rows and click results match
 * once setItems runs with an adapter set. The delete listener is kept here and handed to whichever
 * adapter is set, in either call order.
 */
package com.evtavo.diagnosebase.view.spinner.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field with a drop-down of earlier entries (history) that fill it or can be deleted.
 * Java, so that Kotlin reads getEditText() as editText too.
 */
public class EditSpinner extends LinearLayout {
    private final EditText edit;
    private final ListPopupWindow popup;
    @Nullable
    private EditSpinnerAdapter adapter;
    @Nullable
    private Function1<Integer, Unit> onDelete;
    /**
     * This list is copied on each setItems, so later changes to the caller's list do not reach the
     * popup.
     */
    private List<String> items = new ArrayList<>();

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.diag_view_edit_spinner, this, true);
        edit = findViewById(R.id.et_spinner_input);
        popup = new ListPopupWindow(context);
        // The popup is anchored to the whole spinner, so it lines up with the input and the arrow
        // together.
        popup.setAnchorView(this);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            edit.setText(items.get(position));
            // The cursor moves to the end of the chosen text.
            edit.setSelection(edit.getText().length());
            popup.dismiss();
        });
        findViewById(R.id.iv_spinner_arrow).setOnClickListener(v -> {
            // With no items the arrow does nothing, so an empty popup never opens.
            if (!items.isEmpty()) popup.show();
        });
    }

    public EditText getEditText() {
        return edit;
    }

    /** [listener] gets the position of the entry whose delete button was pressed. */
    public void setOnDeleteListener(Function1<Integer, Unit> listener) {
        onDelete = listener;
        if (adapter != null) adapter.setOnDelete(listener);
    }

    public void setAdapter(EditSpinnerAdapter adapter) {
        this.adapter = adapter;
        // A listener set before the adapter reaches it here; a null listener is passed as it is.
        adapter.setOnDelete(onDelete);
        popup.setAdapter(adapter);
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        // The adapter gets the same copy the click handler reads, so their positions agree.
        if (adapter != null) adapter.setItems(this.items);
    }
}
