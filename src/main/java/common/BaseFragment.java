package common;

import androidx.fragment.app.Fragment;

/** Plain fragment base of the sign-in flow's EULA screens; subclasses name their screen. */
public abstract class BaseFragment extends Fragment {

    /** Name of the screen for analytics. */
    public String getScreenName() {
        return "";
    }
}
