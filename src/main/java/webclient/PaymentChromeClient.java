package webclient;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the payment (credit) page: the platform's default handling of the page's
 * dialogs and progress.
 */
public class PaymentChromeClient extends WebChromeClient {
}
