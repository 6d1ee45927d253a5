/*
 * The part3 account jobs: the program's printed notice, the large-balance and holder-change
 * notices of AccountBean, and the discounted balance.
 */
package part3;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import part3.event.LargeBalanceListener;
import part3.test.TestLargeBalance;

public class AccountBeanTest {
	private static final String NOTICE = "Large balance detected, 30000.0" + System.lineSeparator();

	@Test
	public void programPrintsTheNoticeOnce() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on so everything main prints reaches the byte buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			TestLargeBalance.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// NOTICE is one line ending in the platform line separator, so a second notice or any
		// other output fails the equality.
		assertEquals(NOTICE, printed.toString());
	}

	private static LargeBalanceListener recorder(String name, List<String> got) {
		// Each record holds the listener name, the balance carried by the event and the balance
		// read back from the source bean, so equal numbers show the bean already held the new
		// value when it notified.
		return evt -> got.add(name + " " + evt.getBalance() + " " + ((AccountBean) evt.getSource()).getBalance());
	}

	@Test
	public void largeBalanceReachesEachListenerAboveTheThresholdUntilRemoved() {
		AccountBean ab = new AccountBean();
		List<String> got = new ArrayList<String>();
		LargeBalanceListener a = recorder("a", got);
		ab.addLargeBalanceListener(a);
		ab.addLargeBalanceListener(recorder("b", got));
		// No record is expected for exactly 10000.0, so the notice must fire only above 10000.0,
		// not at it.
		ab.setBalance(10000.0);
		ab.setBalance(15000);
		// Only b hears 20000 after a is removed; the expected order also needs listeners called in
		// the order they were added.
		ab.removeLargeBalanceListener(a);
		ab.setBalance(20000);
		assertEquals(Arrays.asList("a 15000.0 15000.0", "b 15000.0 15000.0", "b 20000.0 20000.0"), got);
	}

	@Test
	public void holderChangeSendsOldAndNewNameUntilRemoved() {
		AccountBean ab = new AccountBean();
		List<String> got = new ArrayList<String>();
		PropertyChangeListener l = evt -> got.add(evt.getPropertyName() + " " + evt.getOldValue() + " " + evt.getNewValue());
		ab.addPropertyChangeListener(l);
		ab.setAccountHolder("Ann");
		ab.setAccountHolder("Bob");
		// Setting the same name again must send nothing; the first change reports null as the old
		// name because the holder starts unset.
		ab.setAccountHolder("Bob");
		ab.removePropertyChangeListener(l);
		ab.setAccountHolder("Cid");
		assertEquals(Arrays.asList("accountHolder null Ann", "accountHolder Ann Bob"), got);
	}

	@Test
	public void discountedBalanceIsBalanceTimesRate() {
		AccountBean ab = new AccountBean();
		ab.setBalance(12000);
		ab.setDiscountRate(0.1);
		// 12000 × 0.1 = 1200.0; the 1e-9 tolerance absorbs the rounding of 0.1 in binary floating
		// point.
		assertEquals(1200.0, ab.getDiscountedBalance(), 1e-9);
	}
}
