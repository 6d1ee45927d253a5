/*
 * Registers one anonymous LargeBalanceListener on a new account, then sets a balance of 30000,
 * which is above the 10000.0 threshold, so the listener prints once.
 */
package part3.test;

import part3.AccountBean;
import part3.event.LargeBalanceEvent;
import part3.event.LargeBalanceListener;

public class TestLargeBalance {

	public static void main(String[] args) {
		AccountBean ab = new AccountBean();
		// add anonymous inner class that listens to event
		ab.addLargeBalanceListener(
						new LargeBalanceListener() {
							public void preferredLevelReached(LargeBalanceEvent evt) {
								System.out.println("Large balance detected, "+ evt.getBalance());
							}
						}
		);
		ab.setBalance(30000);
	}
}
