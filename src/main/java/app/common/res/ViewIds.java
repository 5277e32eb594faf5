package app.common.res;

import com.ralretix.sony.xperia.music.R;

/**
 * Ids of the views a TemplateView layout holds (res/layout/native_ad_template.xml).
 */
public final class ViewIds {

    public static final int headline = R.id.template_headline;
    public static final int body = R.id.template_body;
    public static final int advertiser = R.id.template_advertiser;
    public static final int ratingBar = R.id.template_rating_bar;
    public static final int cta = R.id.template_cta;
    public static final int icon = R.id.template_icon;
    public static final int rootLayout = R.id.template_root;
    public static final int shimmer = R.id.template_shimmer;
    public static final int nativeAdView = R.id.template_native_ad_view;
}
