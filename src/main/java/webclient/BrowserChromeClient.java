package webclient;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the bank gateway page: the platform's default handling of the page's dialogs
 * and progress.
 */
public class BrowserChromeClient extends WebChromeClient {
}
