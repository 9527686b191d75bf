/*
 * Builds the RxJava default schedulers and registers them through RxJavaPlugins when the class is
 * first initialised, exposing the computation scheduler as primary and the I/O scheduler as
 * secondary. Each provider is a Callable whose call() reads INSTANCE from one holder class, so a
 * scheduler is only constructed when its holder is first touched, which happens when the provider
 * is invoked. The static block registers in a fixed order: single, computation, I/O, the
 * trampoline lookup, then new-thread.
 */
package app.timing;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

public final class Providers {
    /**
     * Holds whatever initComputationScheduler returns; with no init handler installed in
     * RxJavaPlugins, that is the SixthHolder ComputationScheduler.
     */
    public static final Scheduler primary;
    public static final Scheduler secondary;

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

    public static final class FifthHolder {
        public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class FourthHolder {
        public static final IoScheduler INSTANCE = new IoScheduler();
    }

    public static final class SixthHolder {
        public static final ComputationScheduler INSTANCE = new ComputationScheduler();
    }

    public static final class SeventhHolder {
        public static final SingleScheduler INSTANCE = new SingleScheduler();
    }

    static {

        // The returned single scheduler is not stored, but with no init handler installed the call
        // still builds it through ZeroProvider and SeventhHolder.
        RxJavaPlugins.initSingleScheduler(new ZeroProvider());

        primary = RxJavaPlugins.initComputationScheduler(new FirstProvider());

        secondary = RxJavaPlugins.initIoScheduler(new SecondProvider());

        // Reading the shared instance makes sure its class is initialised.
        TrampolineScheduler shared = TrampolineScheduler.instance();

        TrampolineScheduler sharedAgain = TrampolineScheduler.instance();

        RxJavaPlugins.initNewThreadScheduler(new ThirdProvider());
    }
}
