package app.webview;

/** Paths appended to the scheme and host of the current URL. */
public final class WebPaths {
   public static final String rechargePath = "/recharge";
   public static final String depositPath = "/deposit";
}
