/*
 * Models an account with two notification paths. A holder change goes to PropertyChangeListeners
 * as an old/new pair. A balance above 10000.0 goes to LargeBalanceListeners as a LargeBalanceEvent
 * carrying that balance. The other setters only store their value, and the discounted balance is
 * worked out from the balance and the rate on each call.
 */
package part4;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import part4.event.LargeBalanceEvent;
import part4.event.LargeBalanceListener;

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
	 * Duplicates are kept, and each registered entry is called once per event in the order it was
	 * added.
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
		// Only the first equal entry is removed; a missing listener leaves the list unchanged.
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
			// The clone lets listeners register or unregister while handling the event without
			// disturbing this dispatch; those changes apply from the next event.
			copy = (Vector) (listeners.clone());
		}
		// Dispatch the event to all listeners
		Iterator iter = copy.iterator();
		// Listeners run one after another on the caller's thread, so setBalance returns only after
		// every listener has finished.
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
		// The previous name is kept for the event; PropertyChangeSupport suppresses the event when
		// old and new are equal and non-null.
		String accountHolderPrev = accountHolder;
		accountHolder = holder;
		// Fire change event for accountHolder
		changes.firePropertyChange("accountHolder", accountHolderPrev, accountHolder);
	}
	public void setAccountNumber(int number) { this.accountNumber = number; }
	public void setBalance(double newBalance) {
		// The value is stored before any event fires, so listeners calling getBalance see the new
		// balance.
		balance = newBalance;

		// if balance has a preferred value, fire a large balance event
		if (balance > 10000.0) {
			// Any value strictly above 10000.0 fires, so repeated calls with 15000 fire each time;
			// exactly 10000.0 does not.
			fireLargeBalanceEvent(balance);
		}
	}
	public void setDiscountRate(double rate) { this.discountRate = rate; }
	
	// Method does not operate directly on an instance attribute
	public double getDiscountedBalance() {
		// Example: a balance of 12000 and a rate of 0.1 give 1200.0.
		return balance * discountRate;
	}
}
