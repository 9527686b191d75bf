package app.callbacks2;

import androidx.sqlite.db.SupportSQLiteDatabase;

import progress.ProgressDialog;

public final class StatementBinder implements io.reactivex.functions.Consumer {
    public final Object args;
    public final Object action;

    /* Left out of the build: a copy of a library-internal statement binder (see README)
    @Override
    public final Object b(Object db) {
        WrappedOpenHelper.QueryArgs queryArgs = (WrappedOpenHelper.QueryArgs) args;
        p.a_2 callback = (p.a_2) action;

        SupportSQLiteDatabase writableDb = (SupportSQLiteDatabase) db;
        t1.f_2 statement = writableDb.C(queryArgs.sql);
        for (int i = 0; i < queryArgs.bindArgs.size(); i++) {
            int index = i + 1;
            Object bindArg = queryArgs.bindArgs.get(i);
            // Only null, Long, Double, String and byte[] are bound. Any other type, such as
            // Integer, is skipped and leaves its placeholder unbound.
            if (bindArg == null) {
                statement.H(index);
            } else if (bindArg instanceof Long) {
                statement.g0(index, (Long) bindArg);
            } else if (bindArg instanceof Double) {
                statement.L(index, (Double) bindArg);
            } else if (bindArg instanceof String) {
                statement.w(index, (String) bindArg);
            } else if (bindArg instanceof byte[]) {
                statement.o0(index, (byte[]) bindArg);
            }
        }
        return callback.b(statement);
    }
    */

    @Override
    public final void accept(Object userResponse) {
        coworker.ui.CoworkerFragment2 coworkerFragment2 = (coworker.ui.CoworkerFragment2) this.args;
        androidx.fragment.app.DialogFragment progressDialog = (ProgressDialog) this.action;
        coworkerFragment2.refreshCoworkers();
        progressDialog.dismiss();
    }

    public StatementBinder(Object args, Object action) {
        this.args = args;
        this.action = action;
    }
}
