package co.caldefen.loadowner.ui.web;

/**
 * The address the payment pages (the credit page and the bank gateway) and the wallet page are loaded
 * from. It is a setting: the system property {@code loadowner.pages}; when set, a page's address
 * becomes that prefix followed by the page's host, path and query. By default the pages load from
 * the addresses the code gives.
 */
public final class WebPages {
    private WebPages() {
    }

    public static String address(String url) {
        String pages = System.getProperty("loadowner.pages");
        if (pages == null) {
            return url;
        }
        return pages + url.substring(url.indexOf("://") + 3);
    }
}
