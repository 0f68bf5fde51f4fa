// Stand-in for SimpleRatingBar (com.willy.ratingbar), which no registry here serves; written from
// the app's calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** Shows a rating of 0 to 5 as small stars, in half steps; not editable. */
public class BaseRatingBar extends android.widget.RatingBar {
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.5f);
    }
}
