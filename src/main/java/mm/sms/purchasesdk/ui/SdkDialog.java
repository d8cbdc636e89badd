/*
 * Builds a vertical layout whose first child holds the rows that setData replaces, with buttons
 * stacked below in the order addButton is called, then sizes the window from the layout's width
 * and height. Subclasses add their buttons in their constructors, and a button's id comes back in
 * onClick as the message code.
 */
package mm.sms.purchasesdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * What the purchase dialogs share: the layout's title and size, "label value" rows and buttons.
 * A button tells DialogManager's handler its id, unless the dialog answers it itself.
 */
public abstract class SdkDialog extends Dialog implements View.OnClickListener {
	public static final int CONFIRM = 1;
	public static final int CANCEL = 2;

	/**
	 * Package-private so that subclasses' own onClick methods can call DialogManager directly.
	 */
	final DialogManager manager;
	private final LinearLayout root;
	/**
	 * This is root's first child, so rows set after the buttons were added still show above them.
	 */
	private final LinearLayout rows;

	SdkDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, theme);
		this.manager = manager;
		setTitle(layout.getTitle());
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		root.addView(rows);
		setContentView(root);
		getWindow().setLayout(layout.getWidth(), layout.getHeight());
	}

	public void setData(List<FieldItem> items) {
		// Earlier rows are cleared first, so calling setData a second time replaces rows instead
		// of stacking them; an empty list leaves no rows.
		rows.removeAllViews();
		for (FieldItem item : items) {
			TextView row = new TextView(getContext());
			row.setText(item.label + " " + item.mValue);
			rows.addView(row);
		}
	}

	final void addButton(int id, String text) {
		Button button = new Button(getContext());
		// The id does two jobs: it is the message code that onClick sends, and it is how
		// findViewById(CONFIRM) finds the button.
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(this);
		root.addView(button);
	}

	@Override
	public void onClick(View v) {
		// Sends an empty message whose what is the button id, for example 1 for CONFIRM or 2 for
		// CANCEL.
		manager.getHandler().sendEmptyMessage(v.getId());
	}
}
