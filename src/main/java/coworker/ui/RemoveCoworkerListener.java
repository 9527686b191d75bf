package coworker.ui;

import ae.j_2;
import ae.m_2;

import android.view.View;

import app.binding.ExceptionFactory;
import app.callbacks2.StatementBinder;
import app.dialog.ProgressDialog;
import app.util.ErrorParser;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import java.util.Objects;

/**
 * Each click creates its own ProgressDialog and its own handlers, all bound to the one hamkarId
 * given here.
 */
public final class RemoveCoworkerListener implements View.OnClickListener {

    public final CoworkerFragment2 fragment;
    public final String hamkarId;

    public RemoveCoworkerListener(CoworkerFragment2 fragment, String hamkarId)
    {
        this.fragment = fragment;
        this.hamkarId = hamkarId;
    }

    @Override
    public void onClick(View v) {
        CoworkerFragment2 coworkerFragment2 = fragment;
        String str = hamkarId;
        // progressHelper is closed before the connection check, so it closes even when nothing is
        // sent.
        coworkerFragment2.progressHelper.m0(false, false);
        if (ErrorParser.isConnected(coworkerFragment2.f0())) {
            ProgressDialog progressDialog = new ProgressDialog();
            progressDialog.message = "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u0645\u062e\u0627\u0637\u0628 ";
            progressDialog.p0(false);
            progressDialog.r0(coworkerFragment2.p(), "");
            ServiceApi api = co.caldefen.loadowner.base.LoadOwnerApplication.getApiClient().b(ServiceApi.class);
            // removeDisposables is separate from disposables; the fragment's O() calls d() only on
            // disposables.
            ce.a_2 disposables = coworkerFragment2.removeDisposables;
            m_2 request = api.removeHamkar(str).g(se.a_2.b);
            j_2 scheduler = be.a_2.a();
            StatementBinder onSuccess = new StatementBinder(coworkerFragment2, progressDialog);
            RemoveErrorHandler onError = new RemoveErrorHandler(coworkerFragment2, progressDialog, str);
            ie.b_2 observer = new ie.b_2<>(onSuccess, onError);
            Objects.requireNonNull(observer, "observer is null");
            // Deliver the result on the main scheduler to the success and error handlers.
            try {
                request.a(new le.c_2.a_2<>(observer, scheduler));
            } catch (NullPointerException e) {
                // A NullPointerException propagates unchanged; any other throwable is rethrown
                // wrapped, with itself as the cause.
                throw e;
            } catch (Throwable e) {
                throw ExceptionFactory.withCause(e, "subscribeActual failed", e);
            }
            disposables.a(observer);
            return;
        }
        // Reached only when the connection check fails; no request is built and no dialog is
        // shown.
        ErrorParser.makeMessage(coworkerFragment2.g0(), coworkerFragment2.f0(),
                "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f").k();
    }
}
