/*
 * Registers two instances of a local listener class, then raises the balance to trigger one
 * large-balance event.
 */
package part4.test;

import part4.AccountBean;
import part4.event.LargeBalanceEvent;
import part4.event.LargeBalanceListener;

public class TestLargeBalance {

	public static void main(String[] args) {
		AccountBean ab = new AccountBean();
		// add local inner class that listens to event
		class MyLargeBalanceListener implements LargeBalanceListener {
			MyLargeBalanceListener() { }
			public void preferredLevelReached(LargeBalanceEvent evt) {
				System.out.println("Large balance detected, "+ evt.getBalance());
			}
		}
		ab.addLargeBalanceListener(new MyLargeBalanceListener());
		// A second, distinct instance means the single event from setBalance(30000) is delivered
		// twice, so the line prints twice.
		ab.addLargeBalanceListener(new MyLargeBalanceListener());
		ab.setBalance(30000);
	}
}
