// Stand-in for the carriers' and payment companies' billing: nothing is charged here. It answers
// unpaid; only a test's own call to setPaid(true) makes it answer paid.
package standin;

public final class Billing {

	private static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public static boolean charge(String payCode) {
		System.out.println("billing stand-in: " + payCode + (paid ? " paid" : " unpaid"));
		return paid;
	}
}
