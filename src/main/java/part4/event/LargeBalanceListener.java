/*
 * Implemented by objects that want to hear when an AccountBean's balance goes above 10000.0.
 */
package part4.event;

import java.util.EventListener;

public interface LargeBalanceListener extends EventListener {
	public void preferredLevelReached(LargeBalanceEvent evt);
}
