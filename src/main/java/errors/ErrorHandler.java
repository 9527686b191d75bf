package errors;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

import io.reactivex.functions.Consumer;

import util.ErrorParser;

/**
 * Failure of the first upload (national card) of the company identity request (kind 4, target
 * SpecificationFragmentCompany): closes the progress dialog and tells the user the upload failed.
 */
public final class ErrorHandler implements Consumer<Throwable> {

    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) target;
        if (fragment.progressDialogFragment.isAdded()) {
            fragment.progressDialogFragment.dismiss();
        }
        ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                "آپلود عکس ناموفق. مجددا تلاش کنید").show();
    }
}
