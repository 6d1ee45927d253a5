/*
 * Models an account that notifies other objects about some of its changes through two separate
 * listener mechanisms. Setting the holder sends the old and new name to PropertyChangeListeners
 * through the shared PropertyChangeSupport. Setting the balance above 10000.0 builds a
 * LargeBalanceEvent and hands it to every registered LargeBalanceListener. Account number and
 * discount rate change without notice.
 */
package part3;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import part3.event.LargeBalanceEvent;
import part3.event.LargeBalanceListener;

/**
 *
 * A bean modeling an account.
 * 
 * 
 */
public class AccountBean implements Serializable {
	// data privately defined
	private String accountHolder;
	private int accountNumber;
	private double balance;
	private double discountRate;
	/**
	 * Dispatch follows registration order; a listener added twice is stored twice and called twice
	 * per event.
	 */
	private Vector<LargeBalanceListener> listeners = new Vector<LargeBalanceListener>();
	private PropertyChangeSupport changes = new PropertyChangeSupport(this);
	
	/**
	 * Adds a listener interested in receiving LargeBalanceEvents.
	 * 
	 * @param l
	 *            LargeBalanceListener
	 */
	public void addLargeBalanceListener(LargeBalanceListener l) {
		listeners.add(l);
	}
	
	/**
	 * Removes a listener interested in receiving LargeBalanceEvents.
	 * 
	 * @param l
	 *            LargeBalanceListener
	 */
	public void removeLargeBalanceListener(LargeBalanceListener l) {
		// Vector.remove drops only the first matching entry, so a listener added twice still gets
		// events once after one removal.
		listeners.remove(l);
	}
	
	/**
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		changes.addPropertyChangeListener(l);
	}

	/**
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		changes.removePropertyChangeListener(l);
	}
	
	/**
	 * Fires a LargeBalanceEvent to all listeners registered to listen for such events.
	 * 
	 * @param balance
	 *            the new balance
	 */
	protected void fireLargeBalanceEvent(double balance) {
		Vector copy = null;
		// Make a LargeBalance event with a snapshot of the state of this bean
		LargeBalanceEvent evt = new LargeBalanceEvent(this, balance);

		// Make a copy of the vector in case the size of the original vector
		// changes
		// during the dispatching
		synchronized (this) {
			// Dispatch walks this clone, so a listener that adds or removes listeners while
			// handling the event affects only later dispatches, not the current loop.
			copy = (Vector) (listeners.clone());
		}
		// Dispatch the event to all listeners
		Iterator iter = copy.iterator();
		while (iter.hasNext()) {
			((LargeBalanceListener) iter.next()).preferredLevelReached(evt);
		}
	}
	
	
	/**
	 * Get methods
	 */
	public String getAccountHolder() { return accountHolder; }
	public int getAccountNumber() {	return accountNumber; }
	public double getBalance() { return balance; }
	public double getDiscountRate() { return discountRate; }

	/**
	 * Set methods.
	 * 
	 */
	public void setAccountHolder(String holder) { 
		// The old value is kept so PropertyChangeSupport can compare it with the new one; no event
		// is sent when both are equal and non-null.
		String accountHolderPrev = accountHolder;
		accountHolder = holder;
		// Fire change event for accountHolder
		changes.firePropertyChange("accountHolder", accountHolderPrev, accountHolder);
	}
	public void setAccountNumber(int number) { this.accountNumber = number; }
	public void setBalance(double newBalance) {
		// The check is strict: 10000.0 fires nothing, 10000.01 fires, and every call above the
		// threshold fires again even if the balance is unchanged.
		balance = newBalance;

		// if balance has a preferred value, fire a large balance event
		if (balance > 10000.0) {
			fireLargeBalanceEvent(balance);
		}
		
	}
	public void setDiscountRate(double rate) { this.discountRate = rate; }
	
	// Method does not operate directly on an instance attribute
	public double getDiscountedBalance() {
		// Example: a balance of 20000 and a rate of 0.05 give 1000.0; while the rate is unset it
		// is 0.0, so the result is 0.0.
		return balance * discountRate;
	}
}
