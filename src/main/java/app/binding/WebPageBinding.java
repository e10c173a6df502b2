/*
 * Holds a web page screen's root, progress bar and WebView as final fields, stored exactly as the
 * constructor receives them.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class WebPageBinding {
  public final RelativeLayout rootLayout;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebPageBinding(RelativeLayout rootLayout, ProgressBar progressBar, WebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

}
