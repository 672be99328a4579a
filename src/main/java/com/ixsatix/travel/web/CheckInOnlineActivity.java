/*
 * Hosts the online check-in screen. It copies the url and four booking extras from the intent into
 * the arguments of a CheckInOnlineFragment, puts that fragment in the container, and styles the
 * toolbar with a title and a back button. Opening and closing use mirrored slide and zoom
 * animations.
 */
package com.ixsatix.travel.web;

import android.content.Intent;
import android.os.Bundle;

import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;
import app.ui.base.NavigationClickListener;
import app.travel.CheckInOnlineBase;
import app.travel.CheckInOnlineFragment;

public class CheckInOnlineActivity extends CheckInOnlineBase
{
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String flightNumber = intent.getStringExtra("flightNumber");
        String flightReference = intent.getStringExtra("flightReference");
        String eticketNumber = intent.getStringExtra("eticketNumber");
        String bookingReference = intent.getStringExtra("bookingReference");

        // Missing extras are copied as null values, so the fragment sees the same keys either way.
        Bundle bundle = new Bundle();

        bundle.putString("url", url);
        bundle.putString("flightNumber", flightNumber);
        bundle.putString("flightReference", flightReference);
        bundle.putString("eticketNumber", eticketNumber);
        bundle.putString("bookingReference", bookingReference);

        CheckInOnlineFragment webFragment = new CheckInOnlineFragment();
        webFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, webFragment).commit();

        setToolbarColorRes(R.color.FlightColor, this);
        setTitleText(getString(R.string.CheckInOnline));
        setTitleColor(R.color.white);
        setLeftView(DrawableHelper.getTintedDrawable(this, R.drawable.ic_back, R.color.white), new NavigationClickListener(this, 6));

        setToolbarColorRes(R.color.WebsiteColor, this);
    }

    @Override
    public final void finish()
    {
        super.finish();
        // Called after super.finish so the closing animation replaces the default exit transition,
        // reversing the opening one.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right);
    }
}
