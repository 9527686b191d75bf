package co.caldefen.loadowner.ui.coworker.drivercoworker;

import dg.Function0;

import app.attribution.Lambda;

import coworker.ui.CoworkerDataSource;

/**
 * Stateless singleton; every b() call returns a fresh CoworkerDataSource, so loads never share a
 * source.
 */
public final class CoworkerFactory extends Lambda implements Function0 {
    public static final CoworkerFactory INSTANCE = new CoworkerFactory();

    public CoworkerFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new CoworkerDataSource();
    }
}
