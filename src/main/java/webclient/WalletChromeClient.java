package webclient;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the wallet page: the platform's default handling of the page's dialogs and
 * progress.
 */
public class WalletChromeClient extends WebChromeClient {
}
