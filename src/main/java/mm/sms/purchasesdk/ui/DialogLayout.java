/*
 * Immutable size and title for a dialog window. Only classes in this package can create one, since
 * the constructor is package-private.
 */
package mm.sms.purchasesdk.ui;

/**
 * A dialog's window size (MATCH_PARENT fills the screen) and title.
 */
public class DialogLayout {
	private final int width;
	private final int height;
	private final String title;

	DialogLayout(int width, int height, String title) {
		this.width = width;
		this.height = height;
		this.title = title;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getTitle() {
		return title;
	}
}
