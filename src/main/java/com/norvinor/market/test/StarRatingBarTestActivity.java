/*
 * Shows the rating-bar layout and registers a rating-change listener on the AndRatingBar;
 * onGetEvent only looks the bar up again and does nothing with it.
 */
package com.norvinor.market.test;

import android.os.Bundle;
import android.view.View;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.activity.BaseActivity;

import per.wsj.library.AndRatingBar;

public class StarRatingBarTestActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_rating_bar_test);

        AndRatingBar ratingBar= (AndRatingBar) findViewById(R.id.ratingBar);
        // The listener body is empty, so rating changes from the user or from code trigger nothing
        // here.
        ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {

            }
        });
    }






    public void onGetEvent(View view) {
        AndRatingBar ratingBar= (AndRatingBar) findViewById(R.id.ratingBar);
    }
}
