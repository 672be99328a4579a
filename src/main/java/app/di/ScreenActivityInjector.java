package app.di;

import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity;
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity;
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity;
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity;
import com.ixsatix.travel.mobileui.menu.MenuActivity;
import com.ixsatix.travel.mobileui.menu.SubMenuActivity;
import com.ixsatix.travel.mobileui.promotion.PromotionActivity;
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity;

/**
 * Member injection of the screens whose activity modules ActivitySubcomponent lists but whose
 * bases carry no Hilt injector of their own. ActivitySubcomponent implements it; a base injects
 * once, when its first context is available:
 * {@code ((ScreenActivityInjector) generatedComponent()).inject((MenuActivity) this)}.
 */
public interface ScreenActivityInjector {
    void inject(MenuActivity activity);

    void inject(SubMenuActivity activity);

    void inject(PromotionActivity activity);

    void inject(TripEditActivity activity);

    void inject(TripItemSelectorActivity activity);

    void inject(CarServiceDetailActivity activity);

    void inject(MeetingDetailActivity activity);

    void inject(SurveyQuestionActivity activity);
}
