// Stand-in for playerAnimator: listeners of one callback type.
package dev.kosmx.playerAnim.core.impl.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
	public final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		listeners.add(listener);
	}
}
