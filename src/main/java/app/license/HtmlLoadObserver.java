/*
 * Receives the about content from the use case and places it on AboutFragment's views. The loading
 * dialog is dismissed on both success and error.
 */
package app.license;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import logging.Logger;
import io.reactivex.observers.DisposableSingleObserver;

public final class HtmlLoadObserver extends DisposableSingleObserver<Object> {
    public final AboutFragment fragment;

    public HtmlLoadObserver(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        Logger.log(e);
        // Errors are only logged; neither view is made visible.
        fragment.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object result) {
        // The use case's result must be a String, or this cast throws.
        String htmlText = (String)result;

        // Text that begins exactly with "<html>" is loaded as a full page in the web view.
        // Anything else, such as "<b>v1</b>", goes through Html.fromHtml and is shown as plain
        // text "v1", with its styling dropped by toString.
        if (htmlText.startsWith("<html>")) {
            fragment.aboutWebView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
            fragment.aboutWebView.setVisibility(View.VISIBLE);
        } else {
            Spanned spannedText = Html.fromHtml(htmlText);
            String stringText = spannedText.toString();
            fragment.aboutText.setText(stringText);
            fragment.aboutText.setVisibility(View.VISIBLE);
        }

        fragment.progressDialog.dismiss();
    }
}
