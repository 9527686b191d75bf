package co.caldefen.loadowner.ui.coworker.drivercoworker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import coworker.ui.CoworkerDataSource;

/**
 * Stateless singleton; every invoke() call returns a fresh CoworkerDataSource, so loads never share a
 * source.
 */
public final class CoworkerFactory extends Lambda implements Function0 {
    public static final CoworkerFactory INSTANCE = new CoworkerFactory();

    public CoworkerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CoworkerDataSource();
    }
}
