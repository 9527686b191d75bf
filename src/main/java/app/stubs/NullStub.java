/*
 * Implements Updatable so that start, update and stop each fail, because throw null raises
 * NullPointerException.
 */
package app.stubs;

import lifecycle.Updatable;

public final class NullStub implements Updatable {
	
	@Override
	public final void start() {
		throw null;
	}
	
	@Override
	public final void update(final long timePrevious, final long timeCurrent) {
		throw null;
	}
	
	@Override
	public final void stop() {
		throw null;
	}
}
