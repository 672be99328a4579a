/*
 * Fragment that shows the about content. It inflates the layout and fills the title from string
 * resources. It then shows a loading dialog and starts the injected use case with an
 * HtmlLoadObserver, which writes the loaded content into the text view or web view and dismisses
 * the dialog. The pending load is disposed in onDestroyView.
 */
package app.license;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.mapping.GetAboutUseCase;
import app.ui.LoadingDialog;

import com.emburse.allianz.travel.R;

import javax.inject.Inject;

public class AboutFragment extends BaseHiltFragment {

    @Inject
    public GetAboutUseCase presenter;

    public TextView aboutText;
    public WebView aboutWebView;
    public LoadingDialog progressDialog;

    public AboutFragment() {
    }

    @Override
    public final String getScreenName() {
        return "About";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView titleText = (TextView) view.findViewById(R.id.about_title);
        titleText.setText(getString(R.string.about, getString(R.string.appName)));
        aboutText = (TextView) view.findViewById(R.id.about_text);

        aboutWebView = (WebView) view.findViewById(R.id.aboutWebView);
        // A transparent background lets the layout show behind loaded HTML.
        aboutWebView.setBackgroundColor(Color.TRANSPARENT);

        // The observer dismisses this dialog on both success and error, so it must exist before
        // execute starts.
        progressDialog = LoadingDialog.create(getActivity(), null);
        progressDialog.show();

        // HtmlLoadObserver writes to aboutText, aboutWebView and progressDialog, so all three are
        // assigned above before the load begins. The second argument is passed as null.
        presenter.execute((io.reactivex.observers.DisposableSingleObserver) new HtmlLoadObserver(this), null);

        return view;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        // Pairs with execute in onCreateView, so a load does not outlive the fragment's views.
        presenter.dispose();
        super.onDestroyView();
    }
}
