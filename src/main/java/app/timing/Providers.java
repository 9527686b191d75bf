package app.timing;

import hooks.SchedulerHooks;

import java.util.concurrent.Callable;

import scheduling.Scheduler;

import schedulers.LeadingScheduler;
import schedulers.PrimaryScheduler;
import schedulers.SecondaryScheduler;
import schedulers.SharedScheduler;
import schedulers.TrailingScheduler;

/**
 * Holds the schedulers set up once in the static initialiser below; PRIMARY and SECONDARY are
 * assigned there and never change afterwards.
 */
public final class Providers {
    public static final Scheduler PRIMARY;
    public static final Scheduler SECONDARY;

    /**
     * Each provider reads a holder's INSTANCE inside call(), so Java builds that scheduler only on
     * the first call(), not when Providers itself is loaded.
     */
    public static final class ZeroProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return SeventhHolder.INSTANCE;
        }
    }


    public static final class SecondProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return FourthHolder.INSTANCE;
        }
    }

    public static final class ThirdProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return FifthHolder.INSTANCE;
        }
    }

    public static final class FirstProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return SixthHolder.INSTANCE;
        }
    }

    /**
     * One scheduler per holder class; class initialisation makes INSTANCE a single, lazily built
     * object.
     */
    public static final class FifthHolder {
        public static final TrailingScheduler INSTANCE = new TrailingScheduler();
    }

    public static final class FourthHolder {
        public static final SecondaryScheduler INSTANCE = new SecondaryScheduler();
    }

    public static final class SixthHolder {
        public static final PrimaryScheduler INSTANCE = new PrimaryScheduler();
    }

    public static final class SeventhHolder {
        public static final LeadingScheduler INSTANCE = new LeadingScheduler();
    }

    static {

        // Its return value is not kept; only PRIMARY and SECONDARY are stored.
        SchedulerHooks.initScheduler(new ZeroProvider());

        PRIMARY = SchedulerHooks.initScheduler(new FirstProvider());

        SECONDARY = SchedulerHooks.initScheduler(new SecondProvider());

        // Reading the shared instance makes sure its class is initialised.
        SharedScheduler shared = SharedScheduler.instance;

        SharedScheduler sharedAgain = SharedScheduler.instance;

        // Runs after SharedScheduler.instance has been read, so that class is already initialised
        // when this provider is handed over.
        SchedulerHooks.initScheduler(new ThirdProvider());
    }
}
