/*
 * onCreateView reads the arguments once, loads the page and wires the checkbox; acceptance leaves
 * through the host activity's result, not through a callback, so the opening screen must start
 * this one for a result.
 */
package common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.emburse.allianz.travel.R;

/**
 * The EULA text (R.string.eulaUrl in a web view). With "show_checkbox" the agreement checkbox is
 * shown; ticking it returns RESULT_OK to the accept screen and closes this one.
 */
public class EulaDetailFragment extends BaseFragment {
    public WebView webView;
    public CheckBox checkBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_acceptdetail, container, false);
        // No arguments, or arguments without the key, show the checkbox; only an explicit false
        // hides it.
        boolean showCheckbox = getArguments() == null || getArguments().getBoolean("show_checkbox", true);

        webView = view.findViewById(R.id.login_detail_webview);
        webView.loadUrl(getString(R.string.eulaUrl));

        checkBox = view.findViewById(R.id.login_detail_checkbox);
        checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // Unticking does nothing. Ticking sets the result before finish, because finish sends back
        // whatever result is set at that moment.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                Activity activity = requireActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
        return view;
    }

    @Override
    public String getScreenName() {
        // Replaces the empty name from BaseFragment.
        return "EULADetail";
    }
}
