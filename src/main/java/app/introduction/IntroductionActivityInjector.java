package app.introduction;

import com.ixsatix.travel.mobileui.introduction.IntroductionActivity;

/** IntroductionActivityBase casts the activity component to this type before injecting. */
public interface IntroductionActivityInjector {
    void injectIntroductionActivity(IntroductionActivity activity);
}
