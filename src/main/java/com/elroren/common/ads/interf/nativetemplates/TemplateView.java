/*
 * A FrameLayout that inflates a native-ad template layout into itself and exposes the template's
 * child views as public fields. The constructor runs init, which reads the layout id from the XML
 * attribute, inflates that layout as a child, and hides the loading shimmer along with the
 * NativeAdView. onFinishInflate then looks up the headline, body, advertiser, rating,
 * call-to-action, icon and root views by id. setStyles stores a TemplateStyle and applies its
 * background and text colours to whichever of those views were found.
 */
package com.elroren.common.ads.interf.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.ralretix.sony.xperia.music.R;

public class TemplateView extends FrameLayout {

    /**
     * Resource id of the inflated template, set once in init before inflation.
     */
    public int layoutResId;

    public Button ctaButton;
    public TextView advertiserView;
    public ImageView iconView;
    public TextView headlineView;
    public RatingBar ratingBar;
    public TextView bodyView;
    public ConstraintLayout rootLayout;

    /**
     * Read by applyStyles, so it must be assigned before that method runs.
     */
    private TemplateStyle styles;

    public TemplateView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        init(context, attributeSet);
    }

    /**
     * Uses the template_layout attribute, falling back to R.layout.native_ad_template when the
     * XML leaves it unset.
     */
    protected int getLayoutResource(final TypedArray attributes) {
        return attributes.getResourceId(R.styleable.TemplateView_template_layout, R.layout.native_ad_template);
    }

    public void init(Context context, AttributeSet attributeSet) {
        // Reads only the TemplateView styleable set from the XML, with no default style attribute
        // or style resource.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);
        try {
            layoutResId = getLayoutResource(ta);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the id throws.
            ta.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the template a child of the FrameLayout, so findViewById on this
        // view reaches the template's ids.
        inflater.inflate(layoutResId, this);

        hideShimmer();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        headlineView = findViewById(R.id.template_headline);
        bodyView = findViewById(R.id.template_body);
        advertiserView = findViewById(R.id.template_advertiser);
        ratingBar = findViewById(R.id.template_rating_bar);
        // Disabled so the rating bar only shows a value and does not take touches.
        ratingBar.setEnabled(false);
        ctaButton = findViewById(R.id.template_cta);
        iconView = findViewById(R.id.template_icon);
        rootLayout = findViewById(R.id.template_root);
    }

    private void hideShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.template_shimmer);
        NativeAdView view = findViewById(R.id.template_native_ad_view);

        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.hideShimmer();
        }
        view.setVisibility(GONE);
    }

    // --------------------------------------------------
    /* Public Functions */
    // --------------------------------------------------

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
        // The field is set first because applyStyles reads it.
        this.applyStyles();
    }

    public void applyStyles() {
        // The views are null when the template was built in code, so each is checked.
        if (styles.backgroundColor != null && rootLayout != null) {
            rootLayout.setBackgroundColor(styles.backgroundColor);
        }
        if (styles.textColor != null) {
            // Button extends TextView, so the call-to-action takes the same text colour as the
            // plain text views.
            for (TextView view : new TextView[]{headlineView, bodyView, advertiserView, ctaButton}) {
                if (view != null) view.setTextColor(styles.textColor);
            }
        }
    }
}
