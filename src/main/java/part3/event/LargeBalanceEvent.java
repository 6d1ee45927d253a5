/*
 * Event that an AccountBean sends to its LargeBalanceListeners when its balance is set above
 * 10000.0. The bean is the source, and the event carries the new balance.
 */
package part3.event;

import java.util.EventObject;

public class LargeBalanceEvent extends EventObject {
	private double balance;

	public LargeBalanceEvent(Object source, double balance) {
		super(source);
		this.balance = balance;
	}

	public double getBalance() { return balance; }
}
