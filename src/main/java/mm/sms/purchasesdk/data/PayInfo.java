/*
 * Keeps the rows as a key list for order plus a key-to-item map; getItems builds a new list on
 * each call.
 */
package mm.sms.purchasesdk.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mm.sms.purchasesdk.ui.FieldItem;

/**
 * Rows to show, in the order their keys were added.
 */
public class PayInfo {
	private final List<String> keys = new ArrayList<String>();
	private final Map<String, FieldItem> items = new HashMap<String, FieldItem>();

	public void addKey(String key) {
		keys.add(key);
	}

	public void put(String key, FieldItem item) {
		items.put(key, item);
	}

	public List<FieldItem> getItems() {
		List<FieldItem> list = new ArrayList<FieldItem>();
		for (String key : keys) {
			// A key added twice appears twice, and a key never put gives a null entry.
			list.add(items.get(key));
		}
		return list;
	}
}
